package k4;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the shrinker's renamed org.greenrobot.eventbus.EventBus: b() is getDefault() and e posts.
 */
public final class d_2 {
    private static final d_2 DEFAULT = new d_2();

    private d_2() {
    }

    public static d_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
