package app.coroutines;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.LoginActivity;

/**
 * Clickable span on login text. Both kinds show the stored message as a toast on click, and draw
 * the link in blue with no underline.
 */
public final class LoginLinkSpan extends ClickableSpan {
    public final int kind;
    public final LoginActivity activity;
    public final String message;

    public LoginLinkSpan(LoginActivity loginActivity, String msg, int kind) {
        super();
        this.kind = kind;
        this.activity = loginActivity;
        this.message = msg;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                s3.g.e("widget", widget);
                LoginActivity loginActivity = this.activity;
                s3.g.e("context", loginActivity);
                String message = this.message;
                s3.g.e("msg", message);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(loginActivity, message, 0).show();
                break;

            default:
                s3.g.e("widget", widget);
                loginActivity = this.activity;
                s3.g.e("context", loginActivity);
                message = this.message;
                s3.g.e("msg", message);
                Toast.makeText(loginActivity, message, 0).show();
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                s3.g.e("ds", ds);
                // The base styling is applied first so that the colour and underline set after it
                // override the defaults.
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                break;

            default:
                s3.g.e("ds", ds);
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                break;
        }
    }
}
