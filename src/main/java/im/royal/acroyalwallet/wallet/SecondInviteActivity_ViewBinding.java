/*
 * Connects SecondInviteActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and assigns it to the matching field, and unbind sets them
 * back to null. Three views send their clicks to onViewClicked through debouncing listeners. After
 * unbind the activity's view fields are null, which setfresh and the message handler check before
 * using them.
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

public class SecondInviteActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private SecondInviteActivity target;

  private View inviteRecordView;

  private View closeActivityView;

  private View setLevelView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public SecondInviteActivity_ViewBinding(SecondInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondInviteActivity_ViewBinding(final SecondInviteActivity target, View source) {
    // The parent class binds its own views before these.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has a different view type. The quoted text names
    // the field in that error.
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.imageLevel = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'imageLevel'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.userGain = Utils.findRequiredViewAsType(source, R.id.user_gain, "field 'userGain'", TextView.class);
    target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
    target.userGainValue = Utils.findRequiredViewAsType(source, R.id.user_gain_value, "field 'userGainValue'", TextView.class);
    target.Settinglayout = Utils.findRequiredViewAsType(source, R.id.Setting_layout, "field 'Settinglayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_record, "method 'onViewClicked'");
    // Click views are kept in fields so unbind can remove their listeners later.
    inviteRecordView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_activity, "method 'onViewClicked'");
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_level, "method 'onViewClicked'");
    setLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SecondInviteActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteNum = null;
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.userPhone = null;
    target.userTime = null;
    target.imageLevel = null;
    target.userLevel = null;
    target.userGain = null;
    target.userLevelValue = null;
    target.userGainValue = null;
    target.Settinglayout = null;

    // Removing the listeners stops the views from calling into the activity once it is unbound.
    inviteRecordView.setOnClickListener(null);
    inviteRecordView = null;
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    setLevelView.setOnClickListener(null);
    setLevelView = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
