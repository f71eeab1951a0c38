package tormeto.model;

/**
 * Gives the serializer for LatLng, the shared LatLngSerializer instance.
 */
public final class LatLngCompanion {
    public final K3.a_2 serializer() {
        return LatLngSerializer.INSTANCE;
    }
}
