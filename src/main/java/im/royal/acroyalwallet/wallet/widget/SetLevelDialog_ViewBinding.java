/*
 * Binds SetLevelDialog's views by id and sends clicks on five of them to onViewClicked; unbind
 * reverses both steps. Each required view is looked up in source, cast to the field's type and
 * stored on the target. The description string names the field in the error ButterKnife raises
 * when the id is missing or the type does not match. The clickable views are also kept here, so
 * unbind can detach their listeners after the target's fields are cleared.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class SetLevelDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private SetLevelDialog target;

  private View chooseLevelView;
  private View mbSureView;
  private View actionMoneyView;
  private View actionNumView;
  private View chooseSideView;

  public SetLevelDialog_ViewBinding(SetLevelDialog target, View source) {
    this.target = target;

    target.imageLevel = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'imageLevel'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, as the description says.
    view = Utils.findRequiredView(source, R.id.choose_level, "field 'chooseLevel' and method 'onViewClicked'");
    target.chooseLevel = Utils.castView(view, R.id.choose_level, "field 'chooseLevel'", LinearLayout.class);
    chooseLevelView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.levelValue = Utils.findRequiredViewAsType(source, R.id.level_value, "field 'levelValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mbSure, "field 'mbSure' and method 'onViewClicked'");
    target.mbSure = Utils.castView(view, R.id.mbSure, "field 'mbSure'", TextView.class);
    mbSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_money, "field 'actionMoney' and method 'onViewClicked'");
    target.actionMoney = Utils.castView(view, R.id.action_money, "field 'actionMoney'", TextView.class);
    actionMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_num, "field 'actionNum' and method 'onViewClicked'");
    target.actionNum = Utils.castView(view, R.id.action_num, "field 'actionNum'", TextView.class);
    actionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionMoneyLine = Utils.findRequiredViewAsType(source, R.id.action_money_line, "field 'actionMoneyLine'", TextView.class);
    target.actionNumLine = Utils.findRequiredViewAsType(source, R.id.action_num_line, "field 'actionNumLine'", TextView.class);
    target.userSide = Utils.findRequiredViewAsType(source, R.id.user_side, "field 'userSide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_side, "field 'chooseSide' and method 'onViewClicked'");
    target.chooseSide = Utils.castView(view, R.id.choose_side, "field 'chooseSide'", LinearLayout.class);
    chooseSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteValue = Utils.findRequiredViewAsType(source, R.id.site_value, "field 'siteValue'", EditText.class);
  }

  @Override
  public void unbind() {
    SetLevelDialog target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLevel = null;
    target.userLevel = null;
    target.chooseLevel = null;
    target.levelValue = null;
    target.mbSure = null;
    target.actionMoney = null;
    target.actionNum = null;
    target.actionMoneyLine = null;
    target.actionNumLine = null;
    target.userSide = null;
    target.chooseSide = null;
    target.siteValue = null;

    // Listeners are removed through the views stored here, which are still reachable although the
    // target's fields are already null.
    chooseLevelView.setOnClickListener(null);
    chooseLevelView = null;
    mbSureView.setOnClickListener(null);
    mbSureView = null;
    actionMoneyView.setOnClickListener(null);
    actionMoneyView = null;
    actionNumView.setOnClickListener(null);
    actionNumView = null;
    chooseSideView.setOnClickListener(null);
    chooseSideView = null;
  }
}
