/*
 * Runs a sign-up screen. onCreate checks every required view and builds the binding. It then
 * attaches focus listeners and text watchers to the three fields, wires the submit and sign-in
 * buttons, and turns two phrases of the terms text into clickable spans. Each validate method
 * writes an error, or null, onto its TextInputLayout and reports success by reading that error
 * back, so the layout's error state is the result. updateSubmitState enables submit only while all
 * three fields hold non-blank text. setLoading shows an overlay and blocks touches while work
 * runs. The methods that read binding must not run before onCreate assigns it.
 */
package com.zenvabex.tormeto.ui.account;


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

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.ActionBar;

import app.coroutines.RegisterFocusListener;
import app.coroutines.RegisterLinkSpan;
import app.coroutines.RegisterTextWatcher;

import base.BaseActivity;

import com.zenvabex.tormeto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.RegisterBinding;

import org.greenrobot.eventbus.Subscribe;

import events.TripAdapter;

import insets.WindowInsetsListener;

import java.util.regex.Pattern;

import listeners.RegisterClickListener;

import org.greenrobot.eventbus.ThreadMode;

import app.tasks2.UiActionTask;
import app.ui.clicks.CheckedClickListener;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import androidx.core.view.ViewCompat;

public final class RegisterActivity extends BaseActivity {
    /**
     * Assigned once in onCreate and null before that, so any method that reads it needs onCreate
     * to have finished.
     */
    public RegisterBinding binding;

    /**
     * Static and given the activity explicitly. Each field is trimmed before its length is tested,
     * so whitespace-only input counts as empty: an email of three spaces trims to length 0 and
     * keeps the button disabled even when both passwords are filled. The terms checkbox plays no
     * part here.
     */
    public static final void updateSubmitState(RegisterActivity activity) {
        boolean hasEmail = StringsKt.trim(String.valueOf(activity.binding.emailInput.getText())).toString().length() > 0;
        boolean hasPassword = StringsKt.trim(String.valueOf(activity.binding.passwordInput.getText())).toString().length() > 0;
        boolean hasConfirmPassword = StringsKt.trim(String.valueOf(activity.binding.confirmPasswordInput.getText())).toString().length() > 0;
        activity.binding.submitButton.setEnabled(hasEmail && hasPassword && hasConfirmPassword);
    }

    /**
     * The loading and idle states are exact mirrors. Passing false enables submit unconditionally,
     * whatever the fields hold, and clears the touch-blocking flag set by the true branch.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.binding.loadingView.setVisibility(View.VISIBLE);
            this.binding.submitButton.setEnabled(false);
            // Block touches while loading
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.submitButton.setEnabled(true);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Unlike the email, neither password is trimmed, so "secret1!" and "secret1! " count as a
     * mismatch. The empty check comes first, so a blank confirmation reports the empty hint rather
     * than the mismatch hint.
     */
    public final boolean validateConfirmPassword() {
        String password = String.valueOf(this.binding.passwordInput.getText());
        CharSequence confirmPassword = String.valueOf(this.binding.confirmPasswordInput.getText());
        this.binding.confirmPasswordLayout.setError(confirmPassword.length() == 0
                ? this.getString(R.string.register_confirm_password_empty_hint)
                : !password.equals(confirmPassword) ? this.getString(R.string.register_confirm_password_mismatch_hint) : null);
        // setError(null) clears any error, so a null error read back here means the field passed.
        return this.binding.confirmPasswordLayout.getError() == null;
    }

    public final boolean validateEmail() {
        String email = StringsKt.trim(String.valueOf(this.binding.emailInput.getText())).toString();
        this.binding.emailLayout.setError(email.length() == 0
                ? this.getString(R.string.register_email_empty_hint)
                : !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? this.getString(R.string.register_email_invalid_hint) : null);
        return this.binding.emailLayout.getError() == null;
    }

    public final boolean validatePassword() {
        CharSequence password = String.valueOf(this.binding.passwordInput.getText());
        TextInputLayout passwordLayout = this.binding.passwordLayout;
        String error;
        if (password.length() == 0) {
            error = this.getString(R.string.register_password_empty_hint);
        } else {
            // At least 8 characters with a letter, a digit and a special character
            Pattern pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!_.-]).{8,}$");
            error = !pattern.matcher(password).matches() ? this.getString(R.string.register_password_invalid_hint) : null;
        }
        passwordLayout.setError(error);
        return this.binding.passwordLayout.getError() == null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The screen draws without the default action bar.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Inflated with no parent; setContentView below attaches it to the window.
        View root = this.getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Each required view is looked up in turn; missingId names the one not found
        int missingId = R.id.button_signin;
        // The lookups nest, so the first absent view stops the chain. Because missingId is updated
        // just before each lookup, the exception at the end names exactly that view. Some views
        // are only checked for presence here and are not passed to RegisterBinding: the sign-in
        // button, the checkbox, the fields container, the overlay and the terms text. They are
        // fetched again later with findViewById.
        if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.button_signin) != null) {
            missingId = R.id.btn_register;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_register);
            if (submitButton != null) {
                missingId = R.id.checkbox_terms;
                if ((CheckBox) ViewBindings.findChildViewById(root, R.id.checkbox_terms) != null) {
                    missingId = R.id.et_confirm_password;
                    TextInputEditText confirmPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_confirm_password);
                    if (confirmPasswordInput != null) {
                        missingId = R.id.et_email;
                        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_email);
                        if (emailInput != null) {
                            missingId = R.id.et_password;
                            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_password);
                            if (passwordInput != null) {
                                missingId = R.id.fields_container;
                                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.fields_container) != null) {
                                    missingId = R.id.fl_loading;
                                    FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_loading);
                                    if (loadingView != null) {
                                        missingId = R.id.main;
                                        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.main);
                                        if (container != null) {
                                            missingId = R.id.overlay;
                                            if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.overlay) != null) {
                                                missingId = R.id.til_confirm_password;
                                                TextInputLayout confirmPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_confirm_password);
                                                if (confirmPasswordLayout != null) {
                                                    missingId = R.id.til_email;
                                                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_email);
                                                    if (emailLayout != null) {
                                                        missingId = R.id.til_password;
                                                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_password);
                                                        if (passwordLayout != null) {
                                                            missingId = R.id.tv_terms;
                                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_terms) != null) {
                                                                // The layout's root must be a FrameLayout; any other
                                                                // root type throws ClassCastException at this cast.
                                                                FrameLayout rootLayout = (FrameLayout) root;
                                                                this.binding = new RegisterBinding(rootLayout, submitButton,
                                                                        confirmPasswordInput, emailInput, passwordInput,
                                                                        loadingView, container, confirmPasswordLayout,
                                                                        emailLayout, passwordLayout);
                                                                // Must come before the findViewById calls below,
                                                                // which search the content view set here.
                                                                this.setContentView(rootLayout);
                                                                // EdgeToEdge lets content extend under the system
                                                                // bars. The insets are delivered to this listener on
                                                                // container, not on the root.
                                                                WindowInsetsListener insetsListener = new WindowInsetsListener(21);
                                                                ViewCompat.setOnApplyWindowInsetsListener(this.binding.container, insetsListener);
                                                                // Starts disabled because all fields start empty,
                                                                // which matches what updateSubmitState would decide.
                                                                this.binding.submitButton.setEnabled(false);
                                                                this.binding.emailInput.requestFocus();
                                                                this.binding.emailInput.postDelayed(new UiActionTask(3, this), 200L);
                                                                // Each field gets its own focus listener and text
                                                                // watcher. Both take this activity and the same
                                                                // selector, 0, 1 and 2 in the order email, password,
                                                                // confirm.
                                                                this.binding.emailInput.setOnFocusChangeListener(new RegisterFocusListener(this, 0));
                                                                this.binding.passwordInput.setOnFocusChangeListener(new RegisterFocusListener(this, 1));
                                                                this.binding.confirmPasswordInput.setOnFocusChangeListener(new RegisterFocusListener(this, 2));
                                                                this.binding.emailInput.addTextChangedListener(new RegisterTextWatcher(this, 0));
                                                                this.binding.passwordInput.addTextChangedListener(new RegisterTextWatcher(this, 1));

                                                                this.binding.confirmPasswordInput.addTextChangedListener(new RegisterTextWatcher(this, 2));

                                                                // The checkbox is passed to the submit button's
                                                                // click listener together with selector 3.
                                                                final CheckBox termsCheckBox = (CheckBox) findViewById(R.id.checkbox_terms);

                                                                this.binding.submitButton.setOnClickListener(new CheckedClickListener(this, 3, termsCheckBox));

                                                                ((MaterialButton) findViewById(R.id.button_signin)).setOnClickListener(new RegisterClickListener(7, this));

                                                                TextView tvTerms = (TextView) findViewById(R.id.tv_terms);
                                                                String text = tvTerms.getText().toString();
                                                                SpannableString spannable = new SpannableString(text);
                                                                String termsLabel = getString(R.string.register_terms_of_use_label);
                                                                // indexOf finds the first occurrence of the label.
                                                                // The span end is start plus label length: a
                                                                // 12-character label found at index 20 yields the
                                                                // span [20, 32).
                                                                int termsStart = text.indexOf(termsLabel);
                                                                int termsEnd = termsLabel.length() + termsStart;
                                                                // SPAN_EXCLUSIVE_EXCLUSIVE means text typed at
                                                                // either edge of the span is not drawn into it.
                                                                spannable.setSpan(new RegisterLinkSpan(this, termsLabel, 0), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                String privacyLabel = getString(R.string.register_terms_privacy_policy_label);
                                                                int privacyStart = text.indexOf(privacyLabel);
                                                                int privacyEnd = privacyLabel.length() + privacyStart;
                                                                // Placed the same way as the terms span, using the
                                                                // privacy label's own first occurrence.
                                                                spannable.setSpan(new RegisterLinkSpan(this, privacyLabel, 1), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                tvTerms.setText(spannable);
                                                                // A TextView does not pass taps to ClickableSpans it
                                                                // holds unless it has a LinkMovementMethod.
                                                                tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of the missing id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(TripAdapter event) {
    }
}
