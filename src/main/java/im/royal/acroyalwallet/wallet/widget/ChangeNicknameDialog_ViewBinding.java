/*
 * Binds ChangeNicknameDialog's input field, confirm text, cancel image and title from an inflated
 * layout. Clicks on confirm and cancel are routed to the dialog's onClick, and unbind undoes this
 * exactly once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ChangeNicknameDialog_ViewBinding implements Unbinder {
  private ChangeNicknameDialog target;

  private View mbSureView;

  private View tvCancelView;

  public ChangeNicknameDialog_ViewBinding(final ChangeNicknameDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent, and the quoted text names the field in the
    // message.
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'mEtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mbSure, "field 'mMbSure' and method 'onClick'");
    target.mMbSure = Utils.castView(view, R.id.mbSure, "field 'mMbSure'", TextView.class);
    mbSureView = view;
    // The debouncing wrapper drops a repeat click that arrives before the first is handled, so one
    // double tap cannot submit the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view gets no listener, so unbind only nulls its field.
    target.tvInputTitel = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNicknameDialog target = this.target;
    // target is nulled before anything else, so a repeated unbind throws. The two listeners are
    // removed afterwards, so the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNick = null;
    target.mMbSure = null;
    target.tvCancel = null;
    target.tvInputTitel = null;

    mbSureView.setOnClickListener(null);
    mbSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
