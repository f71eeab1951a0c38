package app.person;

import android.content.Intent;
import android.view.View;

import com.zenvabex.tormeto.ui.account.LoginActivity;
import com.zenvabex.tormeto.ui.account.VerifyActivity;

public final class LoginClickListener implements View.OnClickListener {
   public final int index;
   public final LoginActivity activity;

   public LoginClickListener(int index, LoginActivity activity) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // With index 0 a click does nothing.
      if (this.index != 0) {
         // Forgot password: the email and the new password typed here, checked by the same rules,
         // go to VerifyActivity, which sends the reset code and checks it with the new password.
         if (this.activity.validateEmail() & this.activity.validatePassword()) {
            this.activity.startActivity(new Intent(this.activity, VerifyActivity.class)
                    .putExtra("email", String.valueOf(this.activity.binding.etEmail.getText()).trim())
                    .putExtra("password", String.valueOf(this.activity.binding.etPassword.getText()))
                    .putExtra("action", "reset_psd"));
         }
      }
   }
}
