/*
 * Returns the one shared RespSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class RespCompanion {

    public final KSerializer serializer() {
        return RespSerializer.INSTANCE;
    }
}
