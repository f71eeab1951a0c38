package tormeto.model;

/**
 * serializer() always returns the same shared UserRegisterResponseSerializer instance, never a new
 * one.
 */
public final class UserRegisterResponseCompanion {

    public final K3.a_2 serializer() {
        return UserRegisterResponseSerializer.INSTANCE;
    }
}
