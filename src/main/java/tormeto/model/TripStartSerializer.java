/*
 * Converts TripStart to and from a structure of ten required elements, description through
 * engine_rpm, named in snake_case. serialize defers to TripStart.writeSelf inside one structure.
 * deserialize stores each element in a local as it arrives, in any order, and sets bit n for index
 * n. It then passes the ten-bit mask and the values to the TripStart mask constructor, which
 * throws unless all ten bits are set. The element order in the static block defines the indices
 * that writeSelf, childSerializers and the switch must all share.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TripStartSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor because the descriptor is constructed with this instance.
     */
    public static final TripStartSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Positions match descriptor indices. Indices 0 to 3 and 6 are strings; 4, 5 and 7 to 9
        // are doubles read with decodeDoubleElement.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, 
                DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripStart tripStart = (TripStart) obj;
        // Rejects null under the parameter name value, since a non-TripStart obj would already
        // have failed the cast above.
        Intrinsics.checkNotNullParameter(tripStart, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        TripStart.writeSelf(tripStart, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Zero and null are held only until each element arrives, and a TripStart is built from
        // these locals only when all ten came.
        double engineRpm = 0.0d;
        double fuelTank = 0.0d;
        double speed = 0.0d;
        double lng = 0.0d;
        double lat = 0.0d;
        String description = null;
        String obdUuid = null;
        String vin = null;
        String plateNo = null;
        String place = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            // Example: input with only description, lat and speed gives seen 1 | 0x10 | 0x80 =
            // 145, which the TripStart constructor rejects.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    description = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    obdUuid = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    vin = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    plateNo = input.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                }
                case 4: {
                    lat = input.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    lng = input.decodeDoubleElement(serialDescriptor, 5);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    // place is required here, though the direct TripStart constructor starts it
                    // empty. An empty string still sets bit 0x40.
                    place = input.decodeStringElement(serialDescriptor, 6);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    speed = input.decodeDoubleElement(serialDescriptor, 7);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    fuelTank = input.decodeDoubleElement(serialDescriptor, 8);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    // Bit 0x200 is the highest one, and with all ten elements the mask reaches
                    // 1023.
                    engineRpm = input.decodeDoubleElement(serialDescriptor, 9);
                    seen |= 0x200;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        return new TripStart(seen, description, obdUuid, vin, plateNo, lat, lng, place, speed, fuelTank, engineRpm);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TripStartSerializer serializer = new TripStartSerializer();
        INSTANCE = serializer;
        // 10 is the element count and matches the 1023 mask in TripStart.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripStart", serializer, 10);
        pluginDescriptor.addElement("description", false);
        // Serial names differ from field names, for example obd_uuid for obdUUID. The index, not
        // the name, is what ties each element to writeSelf and the switch.
        pluginDescriptor.addElement("obd_uuid", false);
        pluginDescriptor.addElement("vin", false);
        pluginDescriptor.addElement("plate_no", false);
        pluginDescriptor.addElement("lat", false);
        pluginDescriptor.addElement("lng", false);
        pluginDescriptor.addElement("place", false);
        pluginDescriptor.addElement("speed", false);
        pluginDescriptor.addElement("fuel_tank", false);
        pluginDescriptor.addElement("engine_rpm", false);
        descriptor = pluginDescriptor;
    }
}
