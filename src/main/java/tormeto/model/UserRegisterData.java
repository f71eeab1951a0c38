/*
 * Holds one required boolean, enableEmail, which UserRegisterDataSerializer reads and writeSelf
 * writes as element 0. The constructor throws unless bit 0 of the seen mask is set. Equality,
 * hashing and toString depend only on that boolean.
 */
package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserRegisterData {
    public static final UserRegisterDataCompanion Companion = new UserRegisterDataCompanion();
    private final boolean enableEmail;

    /**
     * seenFields 0 means the key never arrived: 0 & 1 is 0, so a missing-field error is raised and
     * no default value is used.
     */
    public UserRegisterData(int seenFields, boolean enableEmail) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, UserRegisterDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enableEmail = enableEmail;
    }

    /**
     * The caller opens and closes the structure; this writes only the single boolean element.
     */
    public static final void writeSelf(UserRegisterData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.enableEmail);
    }

    public final boolean getEnableEmail() {
        return this.enableEmail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRegisterData)) {
            return false;
        }
        return this.enableEmail == ((UserRegisterData) obj).enableEmail;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only these two hash values
        // occur.
        return Boolean.hashCode(this.enableEmail);
    }

    @Override
    public final String toString() {
        return "UserRegisterData(enableEmail=" + this.enableEmail + ")";
    }
}
