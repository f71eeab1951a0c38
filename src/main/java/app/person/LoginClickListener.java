package app.person;

import android.view.View;

import com.zenvabex.tormeto.ui.account.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
   public final int index;

   public LoginClickListener(int index) {
      this.index = index;
   }

   private final void ignoreClick(View view) {
   }

   @Override
   public final void onClick(View view) {
      // With index 0 a click does nothing.
      if (this.index != 0) {
         int loginFlags = LoginActivity.NO_FLAGS;
      }
   }
}
