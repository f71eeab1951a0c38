/*
 * Gives callers the shared serializer instance for TripStartData values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripStartDataCompanion {

    public final KSerializer serializer() {
        return TripStartDataSerializer.INSTANCE;
    }
}
