/*
 * Styles a clickable run of text on the login screen and reacts to taps on it. A tap shows the
 * stored message as a short toast, with the login activity as its context. When drawn, the text is
 * painted in the app's blue without an underline. Both kinds run identical code, so kind does not
 * change the behaviour.
 */
package app.coroutines;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.LoginActivity;

public final class LoginLinkSpan extends ClickableSpan {
    public final int kind;
    public final LoginActivity activity;
    public final String message;

    public LoginLinkSpan(LoginActivity loginActivity, String message, int kind) {
        super();
        this.kind = kind;
        this.activity = loginActivity;
        this.message = message;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                // Each Intrinsics check stops the click if its value is null, before the toast is
                // built.
                Intrinsics.checkNotNullParameter(widget, "widget");
                LoginActivity loginActivity = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "context");
                String message = this.message;
                Intrinsics.checkNotNullParameter(message, "msg");
                Toast.makeText(loginActivity, message, Toast.LENGTH_SHORT).show();
                break;

            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                loginActivity = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "context");
                message = this.message;
                Intrinsics.checkNotNullParameter(message, "msg");
                Toast.makeText(loginActivity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // The default span styling is applied first and then overridden, so the colour and
                // underline set below take precedence over it.
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                break;

            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                break;
        }
    }
}
