/*
 * Gives callers the shared serializer instance for User values.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {

    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
