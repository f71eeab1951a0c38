/*
 * Returns the one shared UserRegisterResponseSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserRegisterResponseCompanion {

    public final KSerializer serializer() {
        return UserRegisterResponseSerializer.INSTANCE;
    }
}
