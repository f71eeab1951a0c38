/*
 * Gives callers the shared serializer instance for CarData values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class CarDataCompanion {

    public final KSerializer serializer() {
        return CarDataSerializer.INSTANCE;
    }
}
