/*
 * Exposes AppVersionSerializer through serializer() and holds no state.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class AppVersionCompanion {
    public final KSerializer serializer() {
        return AppVersionSerializer.INSTANCE;
    }
}
