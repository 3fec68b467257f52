/*
 * Connects the dialog's title, message and right button to its fields and sends the button's
 * clicks to onViewClicked; unbind clears them.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class NormalOneDialog_ViewBinding implements Unbinder {
  private NormalOneDialog target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View tvRightView;

  public NormalOneDialog_ViewBinding(final NormalOneDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The listener is debounced, so repeat clicks in quick succession do not call onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalOneDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagTv = null;
    target.tvRight = null;

    // Detaching the listener stops a late click from reaching the dialog after its fields were
    // cleared.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
