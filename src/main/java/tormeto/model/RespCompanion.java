package tormeto.model;

/**
 * serializer() always returns the same shared RespSerializer instance, never a new one.
 */
public final class RespCompanion {

    public final K3.a_2 serializer() {
        return RespSerializer.INSTANCE;
    }
}
