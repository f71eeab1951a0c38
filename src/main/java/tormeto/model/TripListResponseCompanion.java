package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripListResponseCompanion {
    /**
     * Always returns the single shared serializer instance.
     */
    public final KSerializer serializer() {
        return TripListResponseSerializer.INSTANCE;
    }
}
