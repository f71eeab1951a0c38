package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class AppVersionDataSerializer implements O3.w_2 {
    public static final AppVersionDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        // A single element, index 0 "version", serialized with AppVersionSerializer.
        return new K3.a_2[]{AppVersionSerializer.INSTANCE};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        AppVersionData appVersionData = (AppVersionData) obj;
        s3.g.e("value", appVersionData);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        AppVersionData.writeSelf(appVersionData, output.composite, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        AppVersion appVersion = null;
        int step = 1;
        int flag = 0;
        // The loop ends on -1. Only index 0 is accepted, and anything else throws K3.d_2. flag bit
        // 0 marks the nested AppVersion as read.
        while (step != 0) {
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    break;
                }
                case 0: {
                    // The earlier appVersion, null on the first read, is passed back in with each
                    // read.
                    appVersion = (AppVersion) input.i(serialDescriptor, 0, AppVersionSerializer.INSTANCE, appVersion);
                    flag |= 1;
                    break;
                }
                default: {
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        return new AppVersionData(flag, appVersion);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        AppVersionDataSerializer serializer = new AppVersionDataSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.AppVersionData", serializer, 1);
        // false marks version as required. flag goes to the AppVersionData constructor along with
        // the value.
        pluginDescriptor.l("version", false);
        descriptor = pluginDescriptor;
    }
}
