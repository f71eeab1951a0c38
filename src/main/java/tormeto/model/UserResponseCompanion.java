package tormeto.model;

/**
 * serializer() always returns the same shared UserResponseSerializer instance, never a new one.
 */
public final class UserResponseCompanion {

    public final K3.a_2 serializer() {
        return UserResponseSerializer.INSTANCE;
    }
}
