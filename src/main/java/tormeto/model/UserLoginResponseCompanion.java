package tormeto.model;

/**
 * Gives the serializer for UserLoginResponse, the shared UserLoginResponseSerializer instance.
 */
public final class UserLoginResponseCompanion {
    public final K3.a_2 serializer() {
        return UserLoginResponseSerializer.INSTANCE;
    }
}
