package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for LocationData: distance_meter (0) as a double and place (1) as a string, both
 * required.
 */
public final class LocationDataSerializer implements O3.w_2 {
    public static final LocationDataSerializer INSTANCE = new LocationDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.LocationData", INSTANCE, 2);
        // distance_meter is the element name that input must use. Changing it here changes which
        // input is accepted.
        serialDesc.l("distance_meter", false);
        serialDesc.l("place", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.q_2.a, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        LocationData value = (LocationData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        LocationData.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * -1 ends the loop. distance_meter sets bit 1 and place sets bit 2, and any other index
     * throws. LocationData receives the mask to check, so the 0.0 default is never relied on when
     * its bit is missing.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        double distanceMeter = 0.0d;
        String place = null;
        boolean decodeElementIndex = true;
        int seen = 0;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index == 0) {
                distanceMeter = beginStructure.p(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new K3.d_2(index);
            } else {
                place = beginStructure.f(serialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.n(serialDescriptor);
        return new LocationData(seen, distanceMeter, place);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
