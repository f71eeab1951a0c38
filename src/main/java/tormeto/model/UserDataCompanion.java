/*
 * Exposes UserDataSerializer.INSTANCE as the serializer for UserData values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserDataCompanion {
    public final KSerializer serializer() {
        return UserDataSerializer.INSTANCE;
    }
}
