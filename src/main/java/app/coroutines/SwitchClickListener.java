/*
 * Dismisses the given Snackbar when the view it is attached to is clicked. Both kinds run the same
 * dismiss call, so kind does not change the outcome.
 */
package app.coroutines;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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
                this.target.dismiss();
                break;

            default:
                this.target.dismiss();
                break;
        }
    }
}
