/*
 * Gives callers the single TripObdLogSerializer instance for TripObdLog.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripObdLogCompanion {
    public final KSerializer serializer() {
        return TripObdLogSerializer.INSTANCE;
    }
}
