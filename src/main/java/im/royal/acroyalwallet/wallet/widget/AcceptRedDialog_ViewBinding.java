/*
 * Binds AcceptRedDialog's views from an inflated layout. It assigns the image and text fields by
 * id and routes clicks on open_red_bag and no_show to the dialog's onClick. unbind undoes all of
 * this exactly once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class AcceptRedDialog_ViewBinding implements Unbinder {
  private AcceptRedDialog target;

  private View openRedBagView;

  private View noShowView;

  public AcceptRedDialog_ViewBinding(final AcceptRedDialog target, View source) {
    this.target = target;

    View view;
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.redBagUsername = Utils.findRequiredViewAsType(source, R.id.red_bag_username, "field 'redBagUsername'", TextView.class);
    target.redSpc = Utils.findRequiredViewAsType(source, R.id.red_spc, "field 'redSpc'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in the error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.open_red_bag, "field 'openRedBag' and method 'onClick'");
    target.openRedBag = Utils.castView(view, R.id.open_red_bag, "field 'openRedBag'", ImageView.class);
    openRedBagView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not open the packet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // no_show has no field on the dialog, so the view is kept here only so that its listener can
    // be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.no_show, "method 'onClick'");
    noShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptRedDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.redBagUsername = null;
    target.redSpc = null;
    target.openRedBag = null;

    openRedBagView.setOnClickListener(null);
    openRedBagView = null;
    noShowView.setOnClickListener(null);
    noShowView = null;
  }
}
