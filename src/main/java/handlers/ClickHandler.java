package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvabex.tormeto.ui.account.RegisterActivity;

/**
 * "Sign up" on the login screen (kind 6): opens the register screen above it, so Back or "Sign in"
 * there returns to the login screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
    }
}
