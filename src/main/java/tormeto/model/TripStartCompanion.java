/*
 * Exposes TripStartSerializer through serializer() and holds no state.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripStartCompanion {
    public final KSerializer serializer() {
        return TripStartSerializer.INSTANCE;
    }
}
