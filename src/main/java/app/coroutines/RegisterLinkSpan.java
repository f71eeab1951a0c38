/*
 * Styles a clickable run of text on the registration screen and reacts to taps on it. A tap shows
 * the stored message as a short toast, with the registration activity as its context. When drawn,
 * the text uses the app's blue and has no underline. The two kinds run identical code, so kind
 * does not change the behaviour.
 */
package app.coroutines;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.RegisterActivity;

public final class RegisterLinkSpan extends ClickableSpan {
    public final int kind;
    public final RegisterActivity activity;
    public final String message;

    public RegisterLinkSpan(RegisterActivity activity, String message, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                // A null widget, activity or message stops the click at its check, before any
                // toast is shown.
                Intrinsics.checkNotNullParameter(widget, "widget");
                RegisterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "context");
                String message = this.message;
                Intrinsics.checkNotNullParameter(message, "msg");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;

            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "context");
                message = this.message;
                Intrinsics.checkNotNullParameter(message, "msg");
                // show() must be called for the toast to appear; makeText alone only builds it.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // Calling the base styling first lets the blue colour and the removed underline
                // override what ClickableSpan sets.
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                return;

            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(this.activity.getColor(R.color.blue));
                ds.setUnderlineText(false);
                return;
        }
    }
}
