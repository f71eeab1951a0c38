/*
 * Holds an immutable record of nine fields: id, createdAt, email, name, avatar, tenantId,
 * tenantName, isVerifyEmail and expiredAt. Decoding goes through the constructor that takes a seen
 * mask. In that mask the first eight elements are required, and expiredAt falls back to null when
 * its bit is clear. writeSelf writes the fields as elements 0 to 8 and skips a null expiredAt
 * unless the encoder asks for defaults. Equality, hashing and toString cover all nine fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class User {
    public static final UserCompanion Companion = new UserCompanion();
    private final String avatar;
    private final String createdAt;
    private final String email;
    /**
     * This is the only field that can be null by design, and it is null whenever bit 8 of seen was
     * clear at construction.
     */
    private final String expiredAt;
    private final int id;
    private final boolean isVerifyEmail;
    private final String name;
    private final int tenantId;
    private final String tenantName;

    /**
     * seen is a mask of the elements that were read, with bit i standing for index i. Bits 0 to 7
     * (mask 255) must all be set. For example, seen = 255 leaves expiredAt null and 511 keeps the
     * value passed in.
     */
    public User(int seen, int id, String createdAt, String email, String name, String avatar, int tenantId, String tenantName, boolean isVerifyEmail, String expiredAt) {
        // Mask 255 covers indexes 0 to 7 and leaves bit 8 (value 256) for expiredAt out of the
        // check. Example: seen = 127 lacks isVerifyEmail at index 7, so the check throws.
        if (255 != (seen & 255)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 255, UserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.email = email;
        this.name = name;
        this.avatar = avatar;
        this.tenantId = tenantId;
        this.tenantName = tenantName;
        this.isVerifyEmail = isVerifyEmail;
        // expiredAt is optional and defaults to null when absent
        if ((seen & 256) == 0) {
            this.expiredAt = null;
        } else {
            this.expiredAt = expiredAt;
        }
    }

    /**
     * Indexes here must match the descriptor order used when reading. expiredAt is written only
     * when shouldEncodeElementDefault reports true or the value is non-null, so a null expiredAt is otherwise left out.
     */
    public static final void writeSelf(User self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.createdAt);
        output.encodeStringElement(serialDesc, 2, self.email);
        output.encodeStringElement(serialDesc, 3, self.name);
        output.encodeStringElement(serialDesc, 4, self.avatar);
        output.encodeIntElement(serialDesc, 5, self.tenantId);
        output.encodeStringElement(serialDesc, 6, self.tenantName);
        output.encodeBooleanElement(serialDesc, 7, self.isVerifyEmail);
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.expiredAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.expiredAt);
        }
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof User) {
            User user = (User) other;
            // Compares every field, and areEqual handles a null expiredAt on either side.
            if (this.id != user.id || !Intrinsics.areEqual(this.createdAt, user.createdAt) || !Intrinsics.areEqual(this.email, user.email) || !Intrinsics.areEqual(this.name, user.name) || !Intrinsics.areEqual(this.avatar, user.avatar) || this.tenantId != user.tenantId || !Intrinsics.areEqual(this.tenantName, user.tenantName) || this.isVerifyEmail != user.isVerifyEmail || !Intrinsics.areEqual(this.expiredAt, user.expiredAt)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a factor of 31 in the same order that equals compares them, and a
        // null expiredAt contributes 0.
        return (((((((((((((((Integer.hashCode(this.id) * 31) + this.createdAt.hashCode()) * 31) + this.email.hashCode()) * 31) + this.name.hashCode()) * 31) + this.avatar.hashCode()) * 31) + Integer.hashCode(this.tenantId)) * 31) + this.tenantName.hashCode()) * 31) + Boolean.hashCode(this.isVerifyEmail)) * 31) + (this.expiredAt == null ? 0 : this.expiredAt.hashCode());
    }

    @Override
    public final String toString() {
        return "User(id=" + this.id + ", createdAt=" + this.createdAt + ", email=" + this.email + ", name=" + this.name + ", avatar=" + this.avatar + ", tenantId=" + this.tenantId + ", tenantName=" + this.tenantName + ", isVerifyEmail=" + this.isVerifyEmail + ", expiredAt=" + this.expiredAt + ")";
    }
}
