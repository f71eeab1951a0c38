/*
 * Exposes the typed TripObdLogResponseSerializer through serializer() and holds no state.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripObdLogResponseCompanion {
    public final KSerializer<TripObdLogResponse> serializer() {
        return TripObdLogResponseSerializer.INSTANCE;
    }
}
