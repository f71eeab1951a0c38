/*
 * Wraps one User as a single required element, and UserDataSerializer converts it to and from
 * encoded form. The constructor that takes a seen mask checks bit 0 before it stores the user.
 * writeSelf encodes the user as element 0 through UserSerializer. Equality and hashing delegate to
 * the wrapped User.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserData {
    public static final UserDataCompanion Companion = new UserDataCompanion();
    private final User user;

    /**
     * seen must have bit 0 set. A missing user element is rejected before the field is assigned.
     */
    public UserData(int seen, User user) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
    }

    public static final void writeSelf(UserData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The nested encoding uses UserSerializer, so the User's own element rules apply inside
        // element 0.
        output.encodeSerializableElement(serialDesc, 0, UserSerializer.INSTANCE, self.user);
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UserData) && Intrinsics.areEqual(this.user, ((UserData) other).user);
    }

    @Override
    public final int hashCode() {
        // Delegates to User.hashCode, which keeps it consistent with equals, since equals also
        // compares the wrapped users.
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "UserData(user=" + this.user + ")";
    }
}
