package tormeto.model;

public final class TripListResponseCompanion {
    /**
     * Always returns the single shared serializer instance.
     */
    public final K3.a_2 serializer() {
        return TripListResponseSerializer.INSTANCE;
    }
}
