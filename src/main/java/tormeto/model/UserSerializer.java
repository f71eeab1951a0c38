/*
 * Converts User values to and from kotlinx.serialization formats using a nine-element descriptor.
 * serialize opens a structure and lets User.writeSelf write the fields. deserialize reads elements
 * in any order into locals, sets one mask bit per element received and hands the mask with all
 * values to the User constructor. Eight elements are declared required, and expired_at is optional
 * and nullable.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class UserSerializer implements GeneratedSerializer {

    public static final UserSerializer INSTANCE = new UserSerializer();

    static {
        // Element indexes follow this order. childSerializers, the switch below and User.writeSelf
        // must keep it.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.User", UserSerializer.INSTANCE, 9);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("created_at", false);
        pluginDescriptor.addElement("email", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("avatar", false);
        pluginDescriptor.addElement("tenant_id", false);
        pluginDescriptor.addElement("tenant_name", false);
        pluginDescriptor.addElement("is_verify_email", false);
        // expired_at is the only optional element, so input without it still decodes, leaving
        // expiredAt null and bit 0x100 clear.
        pluginDescriptor.addElement("expired_at", true);
        descriptor = pluginDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // expired_at is the only nullable element
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        // Nine serializers in element order: Int at indexes 0 and 5, Boolean at 7, the nullable
        // String at 8, and plain String everywhere else.
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, nullableString};
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // Rejects a null value before casting it to User.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = UserSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        User.writeSelf((User) value, output, desc);
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = UserSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Locals start at null, 0 or false. An element that never arrives keeps that value, and
        // its mask bit stays clear.
        String createdAt = null;
        String email = null;
        String name = null;
        String avatar = null;
        int id = 0;
        String tenantName = null;
        int tenantId = 0;
        boolean reading = true;
        String expiredAt = null;
        int mask = 0;
        boolean isVerifyEmail = false;
        while(reading) {
            // Returns -1 once every present element has been consumed. Any other negative code or
            // any index above 8 reaches the default branch.
            int index = input.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = input.decodeIntElement(desc, 0);
                    // Each element i sets bit 1 << i, so id sets 1 and expired_at sets 0x100. An
                    // input with every element yields mask 0x1FF.
                    mask |= 1;
                    break;
                }
                case 1: {
                    createdAt = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    email = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    name = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    avatar = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    tenantId = input.decodeIntElement(desc, 5);
                    // The hex bits continue the same pattern: 0x20 is 1 << 5 for tenant_id.
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    tenantName = input.decodeStringElement(desc, 6);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    // is_verify_email is decoded as a Boolean. If it is absent, the local stays
                    // false and bit 0x80 stays clear.
                    isVerifyEmail = input.decodeBooleanElement(desc, 7);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    // Decoded on the nullable path, so an explicit null in the input is accepted
                    // and still sets bit 0x100 because the element was present. null, not the
                    // earlier expiredAt, is passed as the previous value.
                    expiredAt = (String) input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, null);
                    mask |= 0x100;
                    break;
                }
                default: {
                    // Indexes outside 0 to 8 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        input.endStructure(desc);
        // Argument order must match the User constructor: the mask first, then the values in
        // element index order 0 to 8.
        return new User(mask, id, createdAt, email, name, avatar, tenantId, tenantName, isVerifyEmail, expiredAt);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return UserSerializer.descriptor;
    }
}
