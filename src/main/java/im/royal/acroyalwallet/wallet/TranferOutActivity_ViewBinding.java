/*
 * Connects a TranferOutActivity to its layout. The constructor looks up nineteen views by id and
 * stores them in the activity's fields, and attaches click listeners to six of them that all
 * forward to the activity's onViewClicked. Those six views are also kept in this object's own
 * fields, so unbind can detach their listeners after it clears every view field on the activity.
 * unbind may run only once; a second call throws.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class TranferOutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TranferOutActivity target;

  /**
   * The six view fields that follow hold the views given click listeners, so unbind can remove
   * those listeners without looking the views up again.
   */
  private View viewChooseCoin;

  private View viewScanIt;

  private View viewAddressBook;

  private View viewAllBlance;

  private View viewSend;

  private View viewFeeLayout;

  public TranferOutActivity_ViewBinding(TranferOutActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing from source, with
   * the quoted description in the message. castView and the AsType variant also throw when the
   * view is of another class. A layout change that drops or retypes a view therefore fails here at
   * bind time rather than later with a null.
   */
  public TranferOutActivity_ViewBinding(final TranferOutActivity target, View source) {
    this.target = target;

    View view;
    target.coinName = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinName'", TextView.class);
    // A view with both a field and a click handler is fetched once as a plain View and then cast
    // for the field. The same instance is stored on the activity, kept locally and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.choose_coin, "field 'chooseCoin' and method 'onViewClicked'");
    target.chooseCoin = Utils.castView(view, R.id.choose_coin, "field 'chooseCoin'", RelativeLayout.class);
    viewChooseCoin = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled on the main thread. All six handlers pass the clicked view on, so onViewClicked
    // has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.adressDetail = Utils.findRequiredViewAsType(source, R.id.adress_detail, "field 'adressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_it, "field 'scanIt' and method 'onViewClicked'");
    target.scanIt = Utils.castView(view, R.id.scan_it, "field 'scanIt'", ImageView.class);
    viewScanIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book, "field 'addressBook' and method 'onViewClicked'");
    target.addressBook = Utils.castView(view, R.id.address_book, "field 'addressBook'", ImageView.class);
    viewAddressBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tatalNum = Utils.findRequiredViewAsType(source, R.id.tatal_num, "field 'tatalNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_blance, "field 'allBlance' and method 'onViewClicked'");
    target.allBlance = Utils.castView(view, R.id.all_blance, "field 'allBlance'", TextView.class);
    viewAllBlance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.availableBlance = Utils.findRequiredViewAsType(source, R.id.available_blance, "field 'availableBlance'", TextView.class);
    target.feeNum = Utils.findRequiredViewAsType(source, R.id.fee_num, "field 'feeNum'", TextView.class);
    target.coinNameFee = Utils.findRequiredViewAsType(source, R.id.coin_name_fee, "field 'coinNameFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.coinLogo = Utils.findRequiredViewAsType(source, R.id.coin_logo, "field 'coinLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fee_layout, "field 'feeLayout' and method 'onViewClicked'");
    target.feeLayout = Utils.castView(view, R.id.fee_layout, "field 'feeLayout'", LinearLayout.class);
    viewFeeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.usdtPrice = Utils.findRequiredViewAsType(source, R.id.usdt_price, "field 'usdtPrice'", TextView.class);
    target.currentLayout = Utils.findRequiredViewAsType(source, R.id.current_layout, "field 'currentLayout'", LinearLayout.class);
    target.singlePrice = Utils.findRequiredViewAsType(source, R.id.single_price, "field 'singlePrice'", TextView.class);
    target.feeSpeed = Utils.findRequiredViewAsType(source, R.id.fee_speed, "field 'feeSpeed'", TextView.class);
    target.feeTime = Utils.findRequiredViewAsType(source, R.id.fee_time, "field 'feeTime'", TextView.class);
    target.chooseFee = Utils.findRequiredViewAsType(source, R.id.choose_fee, "field 'chooseFee'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the fields be cleared through it after this.target is nulled.
    // Nulling first makes a second unbind throw instead of clearing again.
    TranferOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinName = null;
    target.chooseCoin = null;
    target.adressDetail = null;
    target.scanIt = null;
    target.addressBook = null;
    target.tatalNum = null;
    target.allBlance = null;
    target.availableBlance = null;
    target.feeNum = null;
    target.coinNameFee = null;
    target.send = null;
    target.coinLogo = null;
    target.feeLayout = null;
    target.usdtPrice = null;
    target.currentLayout = null;
    target.singlePrice = null;
    target.feeSpeed = null;
    target.feeTime = null;
    target.chooseFee = null;

    // Listeners are removed as well as references dropped because each anonymous listener captures
    // the activity. Detaching them stops the views from referring back to it.
    viewChooseCoin.setOnClickListener(null);
    viewChooseCoin = null;
    viewScanIt.setOnClickListener(null);
    viewScanIt = null;
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewAllBlance.setOnClickListener(null);
    viewAllBlance = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewFeeLayout.setOnClickListener(null);
    viewFeeLayout = null;
  }
}
