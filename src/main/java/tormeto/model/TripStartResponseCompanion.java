/*
 * Gives callers the shared serializer instance for TripStartResponse values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripStartResponseCompanion {

    public final KSerializer serializer() {
        return TripStartResponseSerializer.INSTANCE;
    }
}
