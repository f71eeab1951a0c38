package tormeto.model;

public final class TripObdLogCompanion {
    public final K3.a_2 serializer() {
        // Always returns the single shared serializer instance.
        return TripObdLogSerializer.INSTANCE;
    }
}
