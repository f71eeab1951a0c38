package tormeto.model;

/**
 * Gives the serializer for Cost, the shared CostSerializer instance.
 */
public final class CostCompanion {
    public final K3.a_2 serializer() {
        return CostSerializer.INSTANCE;
    }
}
