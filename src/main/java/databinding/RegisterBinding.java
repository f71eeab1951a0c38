/*
 * Holds the views of the register layout as public final fields for RegisterActivity, which builds
 * it once and reads each view from it. The constructor only stores what it receives, and getRoot
 * returns the outer FrameLayout as the screen's content.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout activity_register; RegisterActivity looks the views up and builds it.
 */
public final class RegisterBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton submitButton;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    /**
     * A second FrameLayout besides rootView; the two are passed separately, so their order in the
     * constructor call matters.
     */
    public final FrameLayout loadingView;
    public final ConstraintLayout container;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;

    /**
     * Arguments are matched by position: the three TextInputEditText and the three TextInputLayout
     * arguments each share a type, so swapping two of them still compiles.
     */
    public RegisterBinding(FrameLayout rootView, MaterialButton submitButton,
                           TextInputEditText confirmPasswordInput, TextInputEditText emailInput,
                           TextInputEditText passwordInput, FrameLayout loadingView,
                           ConstraintLayout container, TextInputLayout confirmPasswordLayout,
                           TextInputLayout emailLayout, TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loadingView = loadingView;
        this.container = container;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
