/*
 * Returns the one shared UserRegisterDataSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserRegisterDataCompanion {

    public final KSerializer serializer() {
        return UserRegisterDataSerializer.INSTANCE;
    }
}
