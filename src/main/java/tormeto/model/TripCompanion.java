/*
 * Returns the one shared TripSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripCompanion {

    public final KSerializer serializer() {
        return TripSerializer.INSTANCE;
    }
}
