package tormeto.model;

/**
 * Gives the serializer for LocationData, the shared LocationDataSerializer instance.
 */
public final class LocationDataCompanion {
    public final K3.a_2 serializer() {
        return LocationDataSerializer.INSTANCE;
    }
}
