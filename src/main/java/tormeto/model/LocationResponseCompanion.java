package tormeto.model;

/**
 * serializer() always returns the same shared LocationResponseSerializer instance, never a new
 * one.
 */
public final class LocationResponseCompanion {

    public final K3.a_2 serializer() {
        return LocationResponseSerializer.INSTANCE;
    }
}
