package tormeto.model;

/**
 * serializer() always returns the same shared TripSerializer instance, never a new one.
 */
public final class TripCompanion {

    public final K3.a_2 serializer() {
        return TripSerializer.INSTANCE;
    }
}
