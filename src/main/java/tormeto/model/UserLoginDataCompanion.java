package tormeto.model;

/**
 * Gives the serializer for UserLoginData, the shared UserLoginDataSerializer instance.
 */
public final class UserLoginDataCompanion {
    public final K3.a_2 serializer() {
        return UserLoginDataSerializer.INSTANCE;
    }
}
