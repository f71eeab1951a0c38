/*
 * Login screen that binds its layout by hand, checks the email and password fields, and enables
 * the login button only when both fields hold non-blank text. onCreate gives the same focus and
 * text listener classes to both fields and sets click listeners on the three buttons. It also
 * turns the terms and privacy phrases inside the agreement text into clickable spans. setLoading
 * shows an overlay and blocks touches, and a LoginSuccessEvent delivered on the main thread turns
 * loading off, then swaps this screen for MainActivity.
 */
package com.zenvabex.tormeto.ui.account;

import base.BaseActivity;

import app.ui.clicks.CheckedClickListener;

import app.person.LoginClickListener;

import databinding.LoginBinding;

import androidx.viewbinding.ViewBindings;

import app.tasks2.UiActionTask;

import app.coroutines.LoginFocusListener;
import app.coroutines.LoginLinkSpan;
import app.coroutines.LoginTextWatcher;

import insets.InsetsListener;

import handlers.ClickHandler;

import androidx.appcompat.app.ActionBar;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.main.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import androidx.core.view.ViewCompat;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.LoginSuccessEvent;

import kotlin.text.StringsKt;

public final class LoginActivity extends BaseActivity {
    /**
     * Set only after onCreate has found every required view; until then it is null.
     */
    public LoginBinding binding;


    /**
     * Every call sets the overlay, the button and the touch-blocking flag together. Passing false
     * enables the button even when the fields are blank, until something checks them again.
     */
    public final void setLoading(boolean loading) {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while loading.
        if (loading) {
            this.binding.flLoading.setVisibility(View.VISIBLE);
            this.binding.btnLogin.setEnabled(false);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            this.binding.flLoading.setVisibility(View.GONE);
            this.binding.btnLogin.setEnabled(true);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public final boolean validateEmail() {
        String email = StringsKt.trim(String.valueOf(this.binding.etEmail.getText())).toString();
        this.binding.tilEmail.setError(email.length() == 0 ? this.getString(R.string.error_email_required) :
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? this.getString(R.string.error_email_format) : null);
        return this.binding.tilEmail.getError() == null;
    }

    /**
     * The password is not trimmed. It needs 8 or more characters with at least one letter, one
     * digit and one of @#$%^&+=!_.- ; "abc12345" fails for lacking a symbol, while "abc1234!"
     * passes.
     */
    public final boolean validatePassword() {
        String password = String.valueOf(this.binding.etPassword.getText());
        this.binding.tilPassword.setError(password.length() == 0 ? this.getString(R.string.error_password_required) : !Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!_.-]).{8,}$").matcher(password).matches() ? this.getString(R.string.error_password_format) : null);

        return this.binding.tilPassword.getError() == null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content can now draw behind the system bars; the insets listener set on main below
        // handles the insets.
        EdgeToEdge.enable(this);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        View root = this.getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Binds the layout; the first required view that is missing is reported below.
        int missingId;
        // Each id is stored before its lookup, so break bind leaves missingId naming the absent
        // view. If several are missing, the lookup order decides which one is reported.
        bind:
        {
            // Views that are not kept in the binding must still exist; several of them are looked
            // up again with findViewById later on.
            missingId = R.id.btn_forgot_password;
            if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_forgot_password) == null) {
                break bind;
            }
            missingId = R.id.btn_login;
            MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_login);
            if (btnLogin == null) {
                break bind;
            }
            missingId = R.id.btn_signup;
            if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_signup) == null) {
                break bind;
            }
            missingId = R.id.checkbox_terms;
            if ((CheckBox) ViewBindings.findChildViewById(root, R.id.checkbox_terms) == null) {
                break bind;
            }
            missingId = R.id.et_email;
            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_email);
            if (etEmail == null) {
                break bind;
            }
            missingId = R.id.et_password;
            TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_password);
            if (etPassword == null) {
                break bind;
            }
            missingId = R.id.fields_container;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.fields_container) == null) {
                break bind;
            }
            missingId = R.id.fl_loading;
            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_loading);
            if (flLoading == null) {
                break bind;
            }
            missingId = R.id.main;
            ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.main);
            if (main == null) {
                break bind;
            }
            missingId = R.id.overlay;
            if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.overlay) == null) {
                break bind;
            }
            missingId = R.id.til_email;
            TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_email);
            if (tilEmail == null) {
                break bind;
            }
            missingId = R.id.til_password;
            TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_password);
            if (tilPassword == null) {
                break bind;
            }
            missingId = R.id.tv_agreement;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_agreement) == null) {
                break bind;
            }
            // The cast needs the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException.
            FrameLayout rootLayout = (FrameLayout) root;
            this.binding = new LoginBinding(rootLayout, btnLogin, etEmail, etPassword, flLoading, main, tilEmail, tilPassword);
            this.setContentView(rootLayout);
            InsetsListener insetsListener = new InsetsListener(20);
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.main, insetsListener);
            this.binding.btnLogin.setEnabled(false);
            this.binding.etEmail.requestFocus();
            // The UiActionTask is posted through the view's handler, so it runs on the UI thread
            // 200 ms after focus is requested.
            this.binding.etEmail.postDelayed(new UiActionTask(2, this), 200L);
            // The second argument tells the two fields apart for each listener class: 0 for email,
            // 1 for password.
            this.binding.etEmail.setOnFocusChangeListener(new LoginFocusListener(this, 0));
            this.binding.etPassword.setOnFocusChangeListener(new LoginFocusListener(this, 1));
            this.binding.etEmail.addTextChangedListener(new LoginTextWatcher(this, 0));
            this.binding.etPassword.addTextChangedListener(new LoginTextWatcher(this, 1));
            CheckBox termsCheckBox = (CheckBox) this.findViewById(R.id.checkbox_terms);
            this.binding.btnLogin.setOnClickListener(new CheckedClickListener(this, 2, termsCheckBox));
            this.findViewById(R.id.btn_forgot_password).setOnClickListener(new LoginClickListener(1, this));
            this.findViewById(R.id.btn_signup).setOnClickListener(new ClickHandler(6, this));
            TextView termsAndPolicyText = (TextView) this.findViewById(R.id.tv_agreement);
            String completeText = termsAndPolicyText.getText().toString();
            SpannableString spannableString = new SpannableString(completeText);
            String termsText = this.getString(R.string.terms_of_use);
            // The agreement text must contain the terms string; if not, indexOf gives -1 and
            // setSpan throws. For a phrase at index 11 that is 12 characters long, the span covers
            // 11 to 23.
            int termsStart = completeText.indexOf(termsText);
            int termsEnd = termsStart + termsText.length();
            LoginLinkSpan termsClickable = new LoginLinkSpan(this, termsText, 0);
            // The flag is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not part of
            // the link.
            spannableString.setSpan(termsClickable, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the first match of each phrase is linked, since indexOf finds the earliest
            // occurrence.
            String privacyText = this.getString(R.string.privacy_policy);
            int privacyStart = completeText.indexOf(privacyText);
            int privacyEnd = privacyStart + privacyText.length();
            LoginLinkSpan privacyClickable = new LoginLinkSpan(this, privacyText, 1);
            spannableString.setSpan(privacyClickable, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndPolicyText.setText(spannableString);
            // The movement method lets the TextView deliver taps to the clickable spans set above.
            termsAndPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
            updateSubmitState(this);
            // The button follows what the fields hold at the end of setup. After that the text
            // watchers control it.
            return;
        }
        // Only a break bind reaches this point; the resource name of the missing id goes into the
        // exception, and creation fails.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventLogin(LoginSuccessEvent event) {
        // Loading is cleared first so the touch block is lifted. Finishing after startActivity
        // means back does not return to this screen.
        this.setLoading(false);
        String message = this.getString(R.string.login_success);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Both fields are trimmed here, the password too, unlike in validatePassword, so whitespace
     * alone keeps the button off. Email "  " with any password leaves it disabled. Only emptiness
     * is checked, not the format rules.
     */
    public static final void updateSubmitState(LoginActivity activity) {
        boolean emailNotEmpty = StringsKt.trim(String.valueOf(activity.binding.etEmail.getText())).toString().length() > 0;
        boolean passwordNotEmpty = StringsKt.trim(String.valueOf(activity.binding.etPassword.getText())).toString().length() > 0;
        activity.binding.btnLogin.setEnabled(emailNotEmpty && passwordNotEmpty);
    }
}
