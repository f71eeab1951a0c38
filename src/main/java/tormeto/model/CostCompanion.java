/*
 * Exposes CostSerializer.INSTANCE as the serializer for Cost values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class CostCompanion {
    public final KSerializer serializer() {
        return CostSerializer.INSTANCE;
    }
}
