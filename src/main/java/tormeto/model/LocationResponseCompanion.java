/*
 * Returns the one shared LocationResponseSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class LocationResponseCompanion {

    public final KSerializer serializer() {
        return LocationResponseSerializer.INSTANCE;
    }
}
