/*
 * Exposes UserLoginDataSerializer.INSTANCE as the serializer for UserLoginData values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserLoginDataCompanion {
    public final KSerializer serializer() {
        return UserLoginDataSerializer.INSTANCE;
    }
}
