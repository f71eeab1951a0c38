/*
 * Runs a code-entry screen reached with email, password and action extras. onCreate checks and
 * binds the views, shows the address the code went to, focuses a numeric PinView, and wires a
 * resend link and a verify button. The resend countdown runs as a coroutine in the activity's
 * lifecycle scope. Its Job is kept in countdownJob so startCountdown and onDestroy can cancel it.
 * setLoading and showError give feedback while requests run. A RegisterVerifiedEvent handled on
 * the main thread ends the screen by opening MainActivity.
 */
package com.zenvabex.tormeto.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.ActionBar;

import app.coroutines.LoginTextWatcher;
import app.coroutines.ResendCountdownCoroutineKt;
import app.coroutines.VerifyClickListener;
import app.coroutines.VerifyStartCoroutineKt;

import base.BaseActivity;

import databinding.VerifyBinding;

import com.chaos.view.PinView;
import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.main.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.greenrobot.eventbus.Subscribe;

import events.RegisterVerifiedEvent;

import java.util.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.ThreadMode;

import app.tasks2.UiActionTask;

import androidx.viewbinding.ViewBindings;

public final class VerifyActivity extends BaseActivity {

    /**
     * Null until onCreate assigns it. Every method here except the event handler reads it.
     */
    public VerifyBinding binding;
    public final Logger logger = Logger.getLogger("VerifyActivity");
    /**
     * Null until the first startCountdown. Each later call cancels the job held here, then
     * replaces it.
     */
    public Job countdownJob;

    public int countdownSeconds;

    public String email;

    public String password;

    public String action;

    /**
     * Every string field starts as "", so none is ever null, even before onCreate copies the
     * intent extras over them.
     */
    public VerifyActivity() {
        this.countdownSeconds = 60;
        this.email = "";
        this.password = "";
        this.action = "";
    }

    /**
     * ThreadMode.MAIN makes EventBus invoke this on the main thread, as the Toast and
     * startActivity need. finish removes this screen, so going back from MainActivity does not
     * return to code entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(RegisterVerifiedEvent event) {
        String message = getString(R.string.verify_success_hint);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Replaces any earlier message and makes the error line visible.
     */
    public final void showError(String message) {
        this.binding.errorView.setText(message);
        this.binding.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as RegisterActivity. Passing false re-enables verify whatever the pin holds and
     * clears the touch block.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.binding.loadingView.setVisibility(View.VISIBLE);
            this.binding.verifyButton.setEnabled(false);
            // Block touches while loading
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            this.binding.loadingView.setVisibility(View.GONE);
            this.binding.verifyButton.setEnabled(true);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public final void startCountdown() {

        // The previous job, if any, is cancelled before countdownJob is overwritten, so a repeated
        // resend does not leave an earlier countdown running.
        Job currentJob = this.countdownJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        // The resend link is disabled and recoloured for the countdown; nothing in this method
        // re-enables it.
        this.binding.resendView.setEnabled(false);

        this.binding.resendView
                .setTextColor(
                        this.getColor(R.color.color_code_B400D3)
                );

        // Launched in lifecycleScope with DEFAULT start, so it is scheduled at once and stops with
        // the activity's lifecycle. The returned Job is stored so the next call or onDestroy can
        // cancel it.
        this.countdownJob = BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResendCountdownCoroutineKt.ResendCountdownCoroutine(this, continuation)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // Inflated with no parent; setContentView below attaches it.
        View root = this.getLayoutInflater().inflate(R.layout.activity_verify, null, false);
        // Each required view is looked up in turn; missingId names the one not found
        int missingId = R.id.btn_verify;
        // Nested lookups as in RegisterActivity. The main container and toolbar are checked only
        // for presence, and the toolbar is fetched again after setContentView.
        MaterialButton verifyButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_verify);
        if (verifyButton != null) {
            missingId = R.id.fl_loading;
            FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_loading);
            if (loadingView != null) {
                missingId = R.id.main;
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.main) != null) {
                    missingId = R.id.pin_view;
                    PinView pinView = (PinView) ViewBindings.findChildViewById(root, R.id.pin_view);
                    if (pinView != null) {
                        missingId = R.id.toolbar;
                        if ((MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
                            missingId = R.id.tv_description;
                            TextView messageView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_description);
                            if (messageView != null) {
                                missingId = R.id.tv_error;
                                TextView errorView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_error);
                                if (errorView != null) {
                                    missingId = R.id.tv_resend;
                                    TextView resendView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_resend);
                                    if (resendView != null) {
                                        // The layout's root must be a CoordinatorLayout or this
                                        // cast throws.
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) root;

                                        // 绑定布局到当前 Activity
                                        this.binding = new VerifyBinding(rootLayout, verifyButton, loadingView,
                                                pinView, messageView, errorView, resendView);


                                        // Must precede findViewById for the toolbar, which
                                        // searches the content view.
                                        this.setContentView(rootLayout);

                                        // 设置支持 Toolbar
                                        this.setSupportActionBar(
                                                (MaterialToolbar) this.findViewById(R.id.toolbar)
                                        );

                                        // 获取 ActionBar
                                        ActionBar actionBar = this.getSupportActionBar();

                                        // Shows the up arrow on the toolbar just installed as the
                                        // action bar.
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }

                                        this.setupActionBar();

                                        // 从 Intent 中获取邮箱
                                        String intentEmail =
                                                this.getIntent().getStringExtra("email");

                                        // A missing extra becomes "". The email is then formatted
                                        // into the sent hint, so a screen opened without one shows
                                        // an empty address.
                                        this.email =
                                                intentEmail != null ? intentEmail : "";

                                        // 从 Intent 中获取密码
                                        String intentPassword =
                                                this.getIntent().getStringExtra("password");

                                        this.password =
                                                intentPassword != null ? intentPassword : "";

                                        // 从 Intent 中获取 action
                                        String intentAction =
                                                this.getIntent().getStringExtra("action");

                                        this.action =
                                                intentAction != null ? intentAction : "";

                                        // 设置提示信息
                                        this.binding.messageView
                                                .setText(
                                                        this.getString(
                                                                R.string.verify_sent_hint,
                                                                this.email
                                                        )
                                                );

                                        // 给 PinView 获取焦点
                                        this.binding.pinView.requestFocus();

                                        // Posted 200 ms after focus is requested; the task gets
                                        // selector 4 and this activity.
                                        this.binding.pinView
                                                .postDelayed(
                                                        new UiActionTask(4, this),
                                                        200L
                                                );

                                        // 监听输入变化
                                        this.binding.pinView
                                                .addTextChangedListener(
                                                        new LoginTextWatcher(this, 2)
                                                );

                                        PinView pin = this.binding.pinView;
                                        pin.setFocusable(true);
                                        pin.setFocusableInTouchMode(true);
                                        // TYPE_CLASS_NUMBER gives the pin a numeric keyboard.
                                        pin.setInputType(InputType.TYPE_CLASS_NUMBER);

                                        // 再次请求焦点
                                        pin.requestFocus();

                                        // A second delayed task, selector 5, given the pin view
                                        // itself rather than the activity.
                                        pin.postDelayed(
                                                new UiActionTask(5, pin),
                                                200L
                                        );

                                        // Called only after binding exists, because startCountdown
                                        // writes to resendView. A password reset has no code yet:
                                        // VerifyStartCoroutine sends it, then starts the countdown.
                                        if (Intrinsics.areEqual(this.action, "reset_psd")) {
                                            // Intrinsics.areEqual is a null-tolerant equals.
                                            // action is never null here in any case, because of
                                            // the "" default.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyStartCoroutineKt.VerifyStartCoroutine(this, continuation));
                                        } else {
                                            this.startCountdown();
                                        }

                                        // Resend 点击事件
                                        this.binding.resendView
                                                .setOnClickListener(
                                                        new VerifyClickListener(this, 0)
                                                );

                                        // Verify 按钮点击事件
                                        this.binding.verifyButton
                                                .setOnClickListener(
                                                        new VerifyClickListener(this, 1)
                                                );

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Any countdown job still held is cancelled when the screen is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancelling a Job that has already finished or been cancelled has no effect, so this
        // works whether or not a countdown is still running.
        Job currentJob = this.countdownJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
    }

}
