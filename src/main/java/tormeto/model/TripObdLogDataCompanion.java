package tormeto.model;

public final class TripObdLogDataCompanion {
    /**
     * Returns the shared singleton built in the static block of TripObdLogDataSerializer.
     */
    public final K3.a_2 serializer() {
        return TripObdLogDataSerializer.INSTANCE;
    }
}
