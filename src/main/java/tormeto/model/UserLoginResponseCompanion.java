/*
 * Exposes UserLoginResponseSerializer.INSTANCE as the serializer for UserLoginResponse values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserLoginResponseCompanion {
    public final KSerializer serializer() {
        return UserLoginResponseSerializer.INSTANCE;
    }
}
