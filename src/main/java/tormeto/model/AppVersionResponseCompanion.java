/*
 * Gives callers the shared serializer instance for AppVersionResponse values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class AppVersionResponseCompanion {

    public final KSerializer serializer() {
        return AppVersionResponseSerializer.INSTANCE;
    }
}
