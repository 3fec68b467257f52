/*
 * Looks up the views an ExchangeActivity layout needs, stores them in the activity's fields, and
 * sends clicks on three of them to the activity's single onClick. unbind undoes both steps. The
 * constructor must run after the activity's content is in place, because every lookup is required
 * and fails if its id is absent or the view has another type. The three click views are also kept
 * here, so unbind can detach their listeners after the target's fields are cleared. unbind works
 * once per binding.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Raw views whose click listeners were set in the constructor, held only so unbind can remove
   * those listeners.
   */
  private View allBlanceClickView;
  private View completeExchangeClickView;
  private View chooseCoinClickView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Searches the window's decor view, so the layout must already be set with setContentView, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text ButterKnife's Utils puts in its error when the id is
    // missing or the view has another type.
    target.coinNameSpc = Utils.findRequiredViewAsType(source, R.id.coin_name_spc, "field 'coinNameSpc'", TextView.class);
    target.availableBlance = Utils.findRequiredViewAsType(source, R.id.available_blance, "field 'availableBlance'", TextView.class);
    target.coinName = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinName'", TextView.class);
    target.tatalNum = Utils.findRequiredViewAsType(source, R.id.tatal_num, "field 'tatalNum'", EditText.class);
    // The plain View is fetched first because it serves two roles: it is cast into the field and
    // it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.all_blance, "field 'allBlance' and method 'onClick'");
    target.allBlance = Utils.castView(view, R.id.all_blance, "field 'allBlance'", TextView.class);
    allBlanceClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell the clicks apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.feeNum = Utils.findRequiredViewAsType(source, R.id.fee_num, "field 'feeNum'", TextView.class);
    target.coinNameFee = Utils.findRequiredViewAsType(source, R.id.coin_name_fee, "field 'coinNameFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_exchange, "field 'completeExchange' and method 'onClick'");
    target.completeExchange = Utils.castView(view, R.id.complete_exchange, "field 'completeExchange'", TextView.class);
    completeExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseLogo = Utils.findRequiredViewAsType(source, R.id.choose_logo, "field 'chooseLogo'", ImageView.class);
    target.exchangeType = Utils.findRequiredViewAsType(source, R.id.exchange_type, "field 'exchangeType'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'feeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_coin, "field 'mChoosecoin' and method 'onClick'");
    target.mChoosecoin = Utils.castView(view, R.id.choose_coin, "field 'mChoosecoin'", LinearLayout.class);
    chooseCoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exchangeBlance = Utils.findRequiredViewAsType(source, R.id.exchange_blance, "field 'exchangeBlance'", TextView.class);
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'exchangeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind call throw instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNameSpc = null;
    target.availableBlance = null;
    target.coinName = null;
    target.tatalNum = null;
    target.allBlance = null;
    target.feeNum = null;
    target.coinNameFee = null;
    target.completeExchange = null;
    target.chooseLogo = null;
    target.exchangeType = null;
    target.imageLogo = null;
    target.feeLayout = null;
    target.mChoosecoin = null;
    target.exchangeBlance = null;
    target.exchangeLayout = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity through the captured target.
    allBlanceClickView.setOnClickListener(null);
    allBlanceClickView = null;
    completeExchangeClickView.setOnClickListener(null);
    completeExchangeClickView = null;
    chooseCoinClickView.setOnClickListener(null);
    chooseCoinClickView = null;
  }
}
