/*
 * Binds the verify-login screen's two input fields, their two input layouts and the login button
 * to the activity's fields. The button is wired, through a debounced listener, to the activity's
 * no-argument onClick. unbind clears those fields and the button's listener, and it may run only
 * once, since a second call finds target null and throws.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.royal.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
  private VerifyLoginActivity target;

  private View buttonLoginView;

  public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
    // Roots the lookup at the decor view, which needs the content view to be set first.
    // VerifyLoginActivity does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginEmailTextView = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'mLoginEmailTextView'", TextInputEditText.class);
    target.mLoginEmailTextViewTil = Utils.findRequiredViewAsType(source, R.id.login_user_name_til, "field 'mLoginEmailTextViewTil'", TextInputLayout.class);
    target.mLoginPasswordTextView = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPasswordTextView'", TextInputEditText.class);
    target.mLoginPasswordTextViewTil = Utils.findRequiredViewAsType(source, R.id.login_password_til, "field 'mLoginPasswordTextViewTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick takes no view, so the clicked argument is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginEmailTextView = null;
    target.mLoginEmailTextViewTil = null;
    target.mLoginPasswordTextView = null;
    target.mLoginPasswordTextViewTil = null;
    target.buttonLogin = null;

    // Removing the listener keeps the button from invoking the released activity.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
