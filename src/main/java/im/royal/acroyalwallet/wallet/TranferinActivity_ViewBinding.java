/*
 * Connects the transfer-in screen's views to fields of its activity, routes clicks on three of
 * them to the activity's single onClick handler, and undoes all of it in unbind. The constructor
 * looks up each view under the given root, and ButterKnife throws if one is missing or has the
 * wrong type. The three clickable views are kept in this object's own fields so unbind can remove
 * their listeners. unbind may run only once, because a second call throws.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class TranferinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private TranferinActivity target;

  private View viewQrType;

  private View viewCopyLyout;

  private View viewChooseCoin;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public TranferinActivity_ViewBinding(TranferinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranferinActivity_ViewBinding(final TranferinActivity target, View source) {
    this.target = target;

    View view;
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qrImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qr_type, "field 'qrType' and method 'onClick'");
    target.qrType = Utils.castView(view, R.id.qr_type, "field 'qrType'", TextView.class);
    viewQrType = view;
    // Each listener passes the clicked view to onClick, so the activity tells the three sources
    // apart by id. The debouncing listener ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addressValue = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'addressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_lyout, "field 'copyLyout' and method 'onClick'");
    target.copyLyout = Utils.castView(view, R.id.copy_lyout, "field 'copyLyout'", LinearLayout.class);
    viewCopyLyout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coinName = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_coin, "field 'chooseCoin' and method 'onClick'");
    target.chooseCoin = Utils.castView(view, R.id.choose_coin, "field 'chooseCoin'", LinearLayout.class);
    viewChooseCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coinLogo = Utils.findRequiredViewAsType(source, R.id.coin_logo, "field 'coinLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TranferinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImage = null;
    target.qrType = null;
    target.addressValue = null;
    target.copyLyout = null;
    target.coinName = null;
    target.chooseCoin = null;
    target.coinLogo = null;

    // Detaching the listeners stops the released views from calling back into the activity after
    // unbind.
    viewQrType.setOnClickListener(null);
    viewQrType = null;
    viewCopyLyout.setOnClickListener(null);
    viewCopyLyout = null;
    viewChooseCoin.setOnClickListener(null);
    viewChooseCoin = null;
  }
}
