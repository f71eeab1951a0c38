package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class AppVersionSerializer implements O3.w_2 {
    public static final AppVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        // Entry order follows descriptor indices 0 to 6. Index 3 version_code is read as a long,
        // index 4 size as an int, and index 6 force_upgrade as a boolean.
        return new K3.a_2[]{O3.a0_2.a, O3.a0_2.a, O3.a0_2.a, O3.I_2.a, O3.C_2.a, O3.a0_2.a, O3.f.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        AppVersion appVersion = (AppVersion) obj;
        s3.g.e("value", appVersion);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        AppVersion.writeSelf(appVersion, output, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        boolean forceUpgrade = false;
        String updatedAt = null;
        String platform = null;
        String versionName = null;
        String description = null;
        long versionCode = 0L;
        int step = 1;
        int flag = 0;
        int size = 0;
        // Each element sets one bit, 1 through 0x40, and all seven together give 127. -1 ends the
        // loop and any index above 6 throws K3.d_2. continue and break act alike here because
        // nothing follows the switch.
        while (step != 0) {
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    continue;
                }
                case 0: {
                    updatedAt = input.f(serialDescriptor, 0);
                    flag |= 1;
                    continue;
                }
                case 1: {
                    platform = input.f(serialDescriptor, 1);
                    flag |= 2;
                    continue;
                }
                case 2: {
                    versionName = input.f(serialDescriptor, 2);
                    flag |= 4;
                    continue;
                }
                case 3: {
                    versionCode = input.m(serialDescriptor, 3);
                    flag |= 8;
                    continue;
                }
                case 4: {
                    size = input.r(serialDescriptor, 4);
                    flag |= 0x10;
                    continue;
                }
                case 5: {
                    description = input.f(serialDescriptor, 5);
                    flag |= 0x20;
                    continue;
                }
                case 6: {
                    forceUpgrade = input.d(serialDescriptor, 6);
                    flag |= 0x40;
                    continue;
                }
                default: {
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        // The constructor checks flag against 127, so a response missing any field fails there
        // rather than here.
        return new AppVersion(flag, updatedAt, platform, versionName, versionCode, size, description, forceUpgrade);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        AppVersionSerializer serializer = new AppVersionSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.AppVersion", serializer, 7);
        // Serialized names use snake_case and differ from the field names. false marks every
        // element as required.
        pluginDescriptor.l("updated_at", false);
        pluginDescriptor.l("platform", false);
        pluginDescriptor.l("version_name", false);
        pluginDescriptor.l("version_code", false);
        pluginDescriptor.l("size", false);
        pluginDescriptor.l("description", false);
        pluginDescriptor.l("force_upgrade", false);
        descriptor = pluginDescriptor;
    }
}
