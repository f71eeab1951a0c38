/*
 * Pairs a token string with a User, and UserLoginDataSerializer writes them as elements 0 and 1.
 * Decoding passes a seen mask to the constructor, which needs both elements before it assigns any
 * field. getEmail reads the email from the stored User. Equality and hashing cover both fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserLoginData {
    public static final UserLoginDataCompanion Companion = new UserLoginDataCompanion();
    private final String token;
    private final User user;

    /**
     * seen must include bit 1 for token and bit 2 for user (mask 3). For example, seen = 1 means
     * user is missing and is rejected.
     */
    public UserLoginData(int seen, String token, User user) {
        // The mask values are 1 for token at index 0 and 2 for user at index 1, and seen & 3 must
        // equal 3, so both elements must be present.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserLoginDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.user = user;
    }

    public static final void writeSelf(UserLoginData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.token);
        // UserSerializer writes the user as a nested structure.
        output.encodeSerializableElement(serialDesc, 1, UserSerializer.INSTANCE, self.user);
    }

    public final String getToken() {
        return this.token;
    }

    public final User getUser() {
        return this.user;
    }

    /** The signed-in user's email. */
    public final String getEmail() {
        // Forwards to the email of the stored User and keeps no separate copy.
        return this.user.getEmail();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserLoginData) {
            UserLoginData userLoginData = (UserLoginData) other;
            return Intrinsics.areEqual(this.token, userLoginData.token) && Intrinsics.areEqual(this.user, userLoginData.user);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.token.hashCode() * 31) + this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "UserLoginData(token=" + this.token + ", user=" + this.user + ")";
    }
}
