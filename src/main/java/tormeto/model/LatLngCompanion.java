/*
 * Exposes LatLngSerializer.INSTANCE as the serializer for LatLng values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class LatLngCompanion {
    public final KSerializer serializer() {
        return LatLngSerializer.INSTANCE;
    }
}
