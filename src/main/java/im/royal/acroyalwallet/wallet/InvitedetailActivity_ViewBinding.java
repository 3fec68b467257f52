/*
 * Wires the InvitedetailActivity fields to views in the layout and routes two click targets to its
 * onViewClicked. Each required lookup throws if the id is missing or has the wrong type, so a
 * layout change that drops one of these ids fails at bind time. The one-argument constructor binds
 * against the window's decor view. unbind nulls every bound field and detaches both listeners, and
 * a second call throws.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class InvitedetailActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private InvitedetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners it installed.
   */
  private View myAgentView;

  private View closeActivityView;

  public InvitedetailActivity_ViewBinding(InvitedetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitedetailActivity_ViewBinding(final InvitedetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
    target.gainNum = Utils.findRequiredViewAsType(source, R.id.gain_num, "field 'gainNum'", TextView.class);
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.imageLevel = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'imageLevel'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.userGain = Utils.findRequiredViewAsType(source, R.id.user_gain, "field 'userGain'", TextView.class);
    target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
    target.userGainValue = Utils.findRequiredViewAsType(source, R.id.user_gain_value, "field 'userGainValue'", TextView.class);
    target.Settinglayout = Utils.findRequiredViewAsType(source, R.id.Setting_layout, "field 'Settinglayout'", LinearLayout.class);
    // my_agent is both a bound field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.my_agent, "field 'myAgent' and method 'onViewClicked'");
    target.myAgent = Utils.castView(view, R.id.my_agent, "field 'myAgent'", TextView.class);
    myAgentView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // close_activity has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.close_activity, "method 'onViewClicked'");
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitedetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, not on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteNum = null;
    target.gainNum = null;
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.imageLevel = null;
    target.userLevel = null;
    target.userGain = null;
    target.userLevelValue = null;
    target.userGainValue = null;
    target.Settinglayout = null;
    target.myAgent = null;

    myAgentView.setOnClickListener(null);
    myAgentView = null;
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;

    // The parent's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
