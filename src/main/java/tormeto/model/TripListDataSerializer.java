package tormeto.model;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for TripListData, with three elements: trips, sum_cost and sum_mileage.
 */
public final class TripListDataSerializer implements O3.w_2 {
    public static final TripListDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public K3.a_2[] a() {
        // Serializers are returned in element order. Index 0 reuses the lazily created list
        // serializer held by TripListData.
        K3.a_2[] serializers = new K3.a_2[3];
        serializers[0] = K3.a_2.wrap(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((K3.a_2) TripListData.getChildSerializers()[0].getValue()));
        serializers[2] = serializers[1] = O3.q_2.a;
        return serializers;
    }

    @Override
    public void b(Q3.t_2 encoder, Object value) {
        s3.g.e("value", value);
        SerialDescriptor desc = d();
        Q3.t_2 composite = encoder.a(desc);
        TripListData.writeSelf((TripListData) value, composite, desc);
        composite.v(desc);
    }

    @Override
    public Object c(N3.b_2 decoder) {
        SerialDescriptor desc = d();
        N3.a_2 composite = decoder.a(desc);
        e3.d_2[] childSerializers = TripListData.getChildSerializers();
        int index;
        int bitMask0 = 0;
        List trips = null;
        double sumCost = 0.0;
        double sumMileage = 0.0;
        boolean reading = true;
        // Reads until the index is -1, and any other index outside 0 to 2 throws. Each case sets
        // the bit for its index so the constructor can tell which fields arrived.
        while (reading) {
            index = composite.l(desc);
            switch (index) {
                case 0:
                    trips = (List) composite.j(desc, 0, (K3.a_2) childSerializers[0].getValue());
                    bitMask0 |= 0x00000001;
                    break;
                case 1:
                    sumCost = composite.p(desc, 1);
                    bitMask0 |= 0x00000002;
                    break;
                case 2:
                    sumMileage = composite.p(desc, 2);
                    bitMask0 |= 0x00000004;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new K3.d_2(index);
            }
        }
        composite.n(desc);
        return new TripListData(bitMask0, trips, sumCost, sumMileage);
    }

    @Override
    public SerialDescriptor d() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned first because the descriptor is built with it.
        INSTANCE = new TripListDataSerializer();
        O3.P_2 pluginClassDesc = new O3.P_2("com.zenvabex.tormeto.model.TripListData", INSTANCE, 3);
        // Only trips is optional; sum_cost and sum_mileage must be present.
        pluginClassDesc.l("trips", true);
        pluginClassDesc.l("sum_cost", false);
        pluginClassDesc.l("sum_mileage", false);
        descriptor = pluginClassDesc;
    }
}
