/*
 * Returns the one shared UserResponseSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserResponseCompanion {

    public final KSerializer serializer() {
        return UserResponseSerializer.INSTANCE;
    }
}
