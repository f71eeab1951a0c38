/*
 * Gives callers the shared serializer instance for CarResponse values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class CarResponseCompanion {

    public final KSerializer serializer() {
        return CarResponseSerializer.INSTANCE;
    }
}
