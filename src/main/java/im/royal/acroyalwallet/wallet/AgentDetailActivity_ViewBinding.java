/*
 * Connects AgentDetailActivity's annotated fields and its click handler to views in the layout.
 * The constructor looks up each id under a root view, casts the view to the field's type and
 * assigns it. unbind later nulls every field and detaches the close listener. Because it extends
 * the base activity's binding, super(...) binds the base views first and super.unbind() releases
 * them last. Each instance supports a single bind/unbind cycle.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class AgentDetailActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private AgentDetailActivity target;

  private View closeActivityView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs or every required lookup fails.
   */
  public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentDetailActivity_ViewBinding(final AgentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView. In both cases the description string names the member in the error message.
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    // Kept separately so unbind can still remove the listener after the activity's field has been
    // nulled.
    closeActivityView = view;
    // The debouncing listener ignores repeat clicks until its re-enable, posted to the main
    // thread, has run. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup binds a field only, with no listener, and fails the whole bind if its
    // id is missing or has a different view type.
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.imageLevel = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'imageLevel'", ImageView.class);
    target.userGain = Utils.findRequiredViewAsType(source, R.id.user_gain, "field 'userGain'", TextView.class);
    target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
    target.userGainValue = Utils.findRequiredViewAsType(source, R.id.user_gain_value, "field 'userGainValue'", TextView.class);
    target.washCodeNum = Utils.findRequiredViewAsType(source, R.id.wash_code_num, "field 'washCodeNum'", TextView.class);
    target.washCodeRate = Utils.findRequiredViewAsType(source, R.id.wash_code_rate, "field 'washCodeRate'", TextView.class);
    target.washBrokerage = Utils.findRequiredViewAsType(source, R.id.wash_brokerage, "field 'washBrokerage'", TextView.class);
    target.rebateInfo = Utils.findRequiredViewAsType(source, R.id.rebate_info, "field 'rebateInfo'", TextView.class);
    target.accountedFor = Utils.findRequiredViewAsType(source, R.id.accounted_for, "field 'accountedFor'", TextView.class);
    target.rebateAmount = Utils.findRequiredViewAsType(source, R.id.rebate_amount, "field 'rebateAmount'", TextView.class);
    target.billTotle = Utils.findRequiredViewAsType(source, R.id.bill_totle, "field 'billTotle'", TextView.class);
    target.rebateLayout = Utils.findRequiredViewAsType(source, R.id.rebate_layout, "field 'rebateLayout'", LinearLayout.class);
    target.accountedLayout = Utils.findRequiredViewAsType(source, R.id.accounted_layout, "field 'accountedLayout'", LinearLayout.class);
    target.realBill = Utils.findRequiredViewAsType(source, R.id.real_bill, "field 'realBill'", TextView.class);
    target.handleWash = Utils.findRequiredViewAsType(source, R.id.handle_wash, "field 'handleWash'", TextView.class);
    target.handleProportion = Utils.findRequiredViewAsType(source, R.id.handle_Proportion, "field 'handleProportion'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of working on fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.myInfo = null;
    target.userLevel = null;
    target.imageLevel = null;
    target.userGain = null;
    target.userLevelValue = null;
    target.userGainValue = null;
    target.washCodeNum = null;
    target.washCodeRate = null;
    target.washBrokerage = null;
    target.rebateInfo = null;
    target.accountedFor = null;
    target.rebateAmount = null;
    target.billTotle = null;
    target.rebateLayout = null;
    target.accountedLayout = null;
    target.realBill = null;
    target.handleWash = null;
    target.handleProportion = null;
    target.totalAmount = null;

    // The anonymous listener captures the activity, so detaching it keeps the view from holding
    // the activity after unbind.
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;

    // Called last, the reverse of the constructor, where the superclass binds first.
    super.unbind();
  }
}
