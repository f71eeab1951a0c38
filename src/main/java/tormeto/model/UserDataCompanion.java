package tormeto.model;

/**
 * Gives the serializer for UserData, the shared UserDataSerializer instance.
 */
public final class UserDataCompanion {
    public final K3.a_2 serializer() {
        return UserDataSerializer.INSTANCE;
    }
}
