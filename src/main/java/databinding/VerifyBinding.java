/*
 * Holds the views of the verification layout, including a PinView for the code, as fields that
 * VerifyActivity reads after building it once; getRoot returns the outer CoordinatorLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout activity_verify; VerifyActivity looks the views up and builds it.
 */
public final class VerifyBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton verifyButton;
    public final FrameLayout loadingView;
    public final PinView pinView;
    public final TextView messageView;
    public final TextView errorView;
    public final TextView resendView;

    /**
     * messageView, errorView and resendView are all TextView and matched by position, so a swapped
     * pair compiles and puts text in the wrong view.
     */
    public VerifyBinding(CoordinatorLayout rootView, MaterialButton verifyButton, FrameLayout loadingView,
                         PinView pinView, TextView messageView, TextView errorView, TextView resendView) {
        this.rootView = rootView;
        this.verifyButton = verifyButton;
        this.loadingView = loadingView;
        this.pinView = pinView;
        this.messageView = messageView;
        this.errorView = errorView;
        this.resendView = resendView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
