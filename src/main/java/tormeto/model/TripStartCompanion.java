package tormeto.model;

public final class TripStartCompanion {
    public final K3.a_2 serializer() {
        // Returns the shared singleton built in the static block of TripStartSerializer.
        return TripStartSerializer.INSTANCE;
    }
}
