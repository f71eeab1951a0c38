/*
 * Exposes LocationDataSerializer.INSTANCE as the serializer for LocationData values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class LocationDataCompanion {
    public final KSerializer serializer() {
        return LocationDataSerializer.INSTANCE;
    }
}
