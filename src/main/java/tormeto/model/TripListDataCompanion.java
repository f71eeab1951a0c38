/*
 * Gives callers the single TripListDataSerializer instance for TripListData.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class TripListDataCompanion {
    public final KSerializer serializer() {
        return TripListDataSerializer.INSTANCE;
    }
}
