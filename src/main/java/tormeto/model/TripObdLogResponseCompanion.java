package tormeto.model;

public final class TripObdLogResponseCompanion {
    public final K3.a_2<TripObdLogResponse> serializer() {
        // Returns the shared singleton built in the static block of TripObdLogResponseSerializer.
        return TripObdLogResponseSerializer.INSTANCE;
    }
}
