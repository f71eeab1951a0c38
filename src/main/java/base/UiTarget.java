package base;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the main screen's tabs. Like BaseActivity, a tab is registered with EventBus while it is
 * started, so its {@code @Subscribe} methods receive the events posted meanwhile; every subclass
 * must therefore declare at least one such method.
 */
public abstract class UiTarget extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
