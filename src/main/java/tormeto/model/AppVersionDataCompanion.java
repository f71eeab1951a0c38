/*
 * Exposes AppVersionDataSerializer through serializer() and holds no state.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class AppVersionDataCompanion {
    public final KSerializer serializer() {
        return AppVersionDataSerializer.INSTANCE;
    }
}
