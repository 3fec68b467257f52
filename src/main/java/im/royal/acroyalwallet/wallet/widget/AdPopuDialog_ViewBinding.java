/*
 * Binds AdPopuDialog's views from an inflated layout. The three clickable views are stored both on
 * the dialog and here, and each forwards its clicks to the dialog's onClick. time_msg is assigned
 * as a field only.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import im.royal.R;

public class AdPopuDialog_ViewBinding implements Unbinder {
  private AdPopuDialog target;

  private View adImageView;

  private View closePopuView;

  private View noShowView;

  public AdPopuDialog_ViewBinding(final AdPopuDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this text in the message. castView then
    // requires a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.ad_image, "field 'adImage' and method 'onClick'");
    target.adImage = Utils.castView(view, R.id.ad_image, "field 'adImage'", SimpleDraweeView.class);
    adImageView = view;
    // The debouncing wrapper drops a repeat click that arrives before the first is handled, so
    // startDetail is not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_popu, "field 'closePopu' and method 'onClick'");
    target.closePopu = Utils.castView(view, R.id.close_popu, "field 'closePopu'", ImageView.class);
    closePopuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_show, "field 'noShow' and method 'onClick'");
    target.noShow = Utils.castView(view, R.id.no_show, "field 'noShow'", TextView.class);
    noShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // time_msg gets no click listener, so unbind only has to null its field.
    target.timeMsg = Utils.findRequiredViewAsType(source, R.id.time_msg, "field 'timeMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    AdPopuDialog target = this.target;
    // Clearing target first makes a second unbind throw. The three listeners are removed next, so
    // the views no longer call back into this dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.closePopu = null;
    target.noShow = null;
    target.timeMsg = null;

    adImageView.setOnClickListener(null);
    adImageView = null;
    closePopuView.setOnClickListener(null);
    closePopuView = null;
    noShowView.setOnClickListener(null);
    noShowView = null;
  }
}
