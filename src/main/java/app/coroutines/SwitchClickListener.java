package app.coroutines;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.zenvabex.tormeto.ui.account.LoginActivity;
import com.zenvabex.tormeto.ui.account.RegisterActivity;

/**
 * Every kind does the same thing: a click dismisses the target snackbar with code 3, whatever the
 * kind value is.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Snackbar target;

    public SwitchClickListener(Snackbar snackbar, int kind) {
        this.kind = kind;
        this.target = snackbar;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int flags = LoginActivity.NO_FLAGS;
                this.target.dismiss();
                break;

            default:
                flags = RegisterActivity.DEFAULT_FLAG;
                this.target.dismiss();
                break;
        }
    }
}
