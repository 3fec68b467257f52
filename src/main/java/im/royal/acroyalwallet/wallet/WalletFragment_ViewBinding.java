/*
 * Connects WalletFragment's annotated view fields and its onClick method to the views in a layout,
 * and later undoes that connection. The constructor finds each id in source, casts it to the
 * field's type and assigns it. Seven ids get a DebouncingOnClickListener that forwards to
 * target.onClick, and two of them, action_exchange and btn_invite, get the listener but no field.
 * unbind may run only once; it nulls every bound field and removes every listener.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second call can be detected.
   */
  private WalletFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners without reading the
   * fragment's fields.
   */
  private View showBalanceView;

  private View checkDetailView;

  private View actionRechargeView;

  private View actionWithdrawView;

  private View useLevelView;

  private View actionExchangeView;

  private View btnInviteView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.show_balance, "field 'showBalance' and method 'onClick'");
    target.showBalance = Utils.castView(view, R.id.show_balance, "field 'showBalance'", ImageView.class);
    showBalanceView = view;
    // The debouncing base class suppresses rapid repeated clicks before forwarding. All seven
    // listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountSpc = Utils.findRequiredViewAsType(source, R.id.account_spc, "field 'accountSpc'", TextView.class);
    target.totleBlance = Utils.findRequiredViewAsType(source, R.id.totle_blance, "field 'totleBlance'", TextView.class);
    target.blanceRmb = Utils.findRequiredViewAsType(source, R.id.blance_rmb, "field 'blanceRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_detail, "field 'checkDetail' and method 'onClick'");
    target.checkDetail = Utils.castView(view, R.id.check_detail, "field 'checkDetail'", RelativeLayout.class);
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_recharge, "field 'actionRecharge' and method 'onClick'");
    target.actionRecharge = Utils.castView(view, R.id.action_recharge, "field 'actionRecharge'", LinearLayout.class);
    actionRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_withdraw, "field 'actionWithdraw' and method 'onClick'");
    target.actionWithdraw = Utils.castView(view, R.id.action_withdraw, "field 'actionWithdraw'", LinearLayout.class);
    actionWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.RecyassetList = Utils.findRequiredViewAsType(source, R.id.asset_list, "field 'RecyassetList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.isExchange = Utils.findRequiredViewAsType(source, R.id.is_exchange, "field 'isExchange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_level, "field 'useLevel' and method 'onClick'");
    target.useLevel = Utils.castView(view, R.id.use_level, "field 'useLevel'", ImageView.class);
    useLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the fragment, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.action_exchange, "method 'onClick'");
    actionExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks on refreshLayout, useLevel, isExchange,
    // totleBlance and blanceRmb detect that the view is gone.
    target.showBalance = null;
    target.accountSpc = null;
    target.totleBlance = null;
    target.blanceRmb = null;
    target.checkDetail = null;
    target.actionRecharge = null;
    target.actionWithdraw = null;
    target.RecyassetList = null;
    target.refreshLayout = null;
    target.isExchange = null;
    target.useLevel = null;

    // Each listener holds the fragment as its target, so it is removed before the stored view
    // reference is dropped.
    showBalanceView.setOnClickListener(null);
    showBalanceView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    actionRechargeView.setOnClickListener(null);
    actionRechargeView = null;
    actionWithdrawView.setOnClickListener(null);
    actionWithdrawView = null;
    useLevelView.setOnClickListener(null);
    useLevelView = null;
    actionExchangeView.setOnClickListener(null);
    actionExchangeView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
