package listeners;

import android.app.Activity;
import android.view.View;

/**
 * "Sign in" on the register screen (kind 7): closes the screen, which returns to the login screen
 * that opened it.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public RegisterClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
