package tormeto.model;

/**
 * serializer() always returns the same shared UserRegisterDataSerializer instance, never a new
 * one.
 */
public final class UserRegisterDataCompanion {

    public final K3.a_2 serializer() {
        return UserRegisterDataSerializer.INSTANCE;
    }
}
