package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for LatLng: lat (0) and lng (1) as doubles and place (2) as a string, all three
 * required.
 */
public final class LatLngSerializer implements O3.w_2 {
    public static final LatLngSerializer INSTANCE = new LatLngSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.LatLng", INSTANCE, 3);
        serialDesc.l("lat", false);
        serialDesc.l("lng", false);
        serialDesc.l("place", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        // Array position must equal the element index. Indexes 0 and 1 share the same double
        // serializer.
        K3.a_2[] serializers = new K3.a_2[3];
        serializers[1] = serializers[0] = O3.q_2.a;
        serializers[2] = O3.a0_2.a;
        return serializers;
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        LatLng value = (LatLng) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        LatLng.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * lat sets bit 1, lng bit 2 and place bit 4, so reading all three gives 7. The 0.0 starting
     * values never survive, because the constructor rejects a mask missing either coordinate bit.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        int seen = 0;
        double lat = 0.0d;
        double lng = 0.0d;
        String place = null;
        boolean decodeElementIndex = true;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index == 0) {
                lat = beginStructure.p(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                lng = beginStructure.p(serialDescriptor, 1);
                seen |= 2;
            } else if (index != 2) {
                throw new K3.d_2(index);
            } else {
                place = beginStructure.f(serialDescriptor, 2);
                seen |= 4;
            }
        }
        beginStructure.n(serialDescriptor);
        return new LatLng(seen, lat, lng, place);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
