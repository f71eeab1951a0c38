package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads and writes Cost as two required elements: amount at index 0 and symbol at index 1.
 */
public final class CostSerializer implements O3.w_2 {
    public static final CostSerializer INSTANCE = new CostSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element order fix the format. Cost.write and the decode loop below
        // use these indexes.
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.Cost", INSTANCE, 2);
        serialDesc.l("amount", false);
        serialDesc.l("symbol", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.q_2.a, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        Cost value = (Cost) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        Cost.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * Elements may arrive in any order until index -1, and each one sets its bit in seen. Any
     * other index throws. A missing element is rejected by the Cost constructor's mask check.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        double amount = 0.0d;
        String symbol = null;
        boolean decodeElementIndex = true;
        int seen = 0;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index == 0) {
                amount = beginStructure.p(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new K3.d_2(index);
            } else {
                symbol = beginStructure.f(serialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.n(serialDescriptor);
        return new Cost(seen, amount, symbol);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
