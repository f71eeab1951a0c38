/*
 * Returns the one shared PageSerializer instance to callers needing a KSerializer.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class PageCompanion {
    public final KSerializer serializer() {
        return PageSerializer.INSTANCE;
    }
}
