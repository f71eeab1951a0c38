package tormeto.model;

public final class TripListDataCompanion {
    /**
     * Always returns the single shared serializer instance.
     */
    public final K3.a_2 serializer() {
        return TripListDataSerializer.INSTANCE;
    }
}
