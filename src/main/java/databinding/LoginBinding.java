/*
 * Holds the views of the login layout as public final fields, so LoginActivity reaches each one
 * directly after building it once. The constructor only stores the references it is given, and
 * getRoot hands back the outer FrameLayout for the activity to show.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout activity_login; LoginActivity looks the views up and builds it.
 */
public final class LoginBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton btnLogin;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final FrameLayout flLoading;
    public final ConstraintLayout main;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilPassword;

    /**
     * Arguments are matched by position; etEmail and etPassword share a type, as do tilEmail and
     * tilPassword, so a swapped pair still compiles.
     */
    public LoginBinding(FrameLayout rootView, MaterialButton btnLogin, TextInputEditText etEmail,
                        TextInputEditText etPassword, FrameLayout flLoading, ConstraintLayout main,
                        TextInputLayout tilEmail, TextInputLayout tilPassword) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.flLoading = flLoading;
        this.main = main;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
