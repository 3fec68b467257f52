/*
 * Looks up the eight view fields of ExchangeDetailActivity by id in a root view and clears them
 * again in unbind. This binding sets no click listeners, so there is nothing to detach.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  private ExchangeDetailActivity target;

  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails the binding, and the
    // quoted field name appears in the error.
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", TextView.class);
    target.coinType = Utils.findRequiredViewAsType(source, R.id.coin_type, "field 'coinType'", TextView.class);
    target.coinState = Utils.findRequiredViewAsType(source, R.id.coin_state, "field 'coinState'", TextView.class);
    target.coinTarget = Utils.findRequiredViewAsType(source, R.id.coin_target, "field 'coinTarget'", TextView.class);
    target.exchangeQuatity = Utils.findRequiredViewAsType(source, R.id.exchange_quatity, "field 'exchangeQuatity'", TextView.class);
    target.exchangeFee = Utils.findRequiredViewAsType(source, R.id.exchange_fee, "field 'exchangeFee'", TextView.class);
    target.coinTime = Utils.findRequiredViewAsType(source, R.id.coin_time, "field 'coinTime'", TextView.class);
    target.exchangefeely = Utils.findRequiredViewAsType(source, R.id.exchange_fee_ly, "field 'exchangefeely'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    // Setting this.target to null after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeNum = null;
    target.coinType = null;
    target.coinState = null;
    target.coinTarget = null;
    target.exchangeQuatity = null;
    target.exchangeFee = null;
    target.coinTime = null;
    target.exchangefeely = null;
  }
}
