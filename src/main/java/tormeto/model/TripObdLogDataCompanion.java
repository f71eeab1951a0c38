/*
 * Exposes TripObdLogDataSerializer through serializer() and holds no state.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripObdLogDataCompanion {
    public final KSerializer serializer() {
        return TripObdLogDataSerializer.INSTANCE;
    }
}
