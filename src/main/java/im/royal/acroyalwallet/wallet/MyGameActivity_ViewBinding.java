/*
 * Binds MyGameActivity's views into its fields from a given root view and routes taps on four of
 * them to onViewClicked through debounced listeners. The four clickable views are kept in fields
 * so unbind can detach their listeners later. unbind also nulls every bound field, which is why
 * the activity checks views for null before touching them, and it may run only once per binding.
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
import im.royal.acroyalwallet.wallet.widget.MyScrollView;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class MyGameActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MyGameActivity target;

  private View closeActivityView;
  private View myRecordView;
  private View historyRecordView;
  private View useSearchView;

  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyGameActivity_ViewBinding(final MyGameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description when the id is missing from the
    // layout, so a missing view fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    // Checks the found view against ImageView and names the field in the error on a mismatch.
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    closeActivityView = view;
    // After one tap this listener ignores further debounced taps until the main thread posts
    // again, so a double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_record, "field 'myRecord' and method 'onViewClicked'");
    target.myRecord = Utils.castView(view, R.id.my_record, "field 'myRecord'", ImageView.class);
    myRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.userGain = Utils.findRequiredViewAsType(source, R.id.user_gain, "field 'userGain'", TextView.class);
    target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
    target.userGainValue = Utils.findRequiredViewAsType(source, R.id.user_gain_value, "field 'userGainValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_record, "field 'historyRecord' and method 'onViewClicked'");
    target.historyRecord = Utils.castView(view, R.id.history_record, "field 'historyRecord'", TextView.class);
    historyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upWater = Utils.findRequiredViewAsType(source, R.id.up_water, "field 'upWater'", TextView.class);
    target.dataValue = Utils.findRequiredViewAsType(source, R.id.data_value, "field 'dataValue'", TextView.class);
    target.downWater = Utils.findRequiredViewAsType(source, R.id.down_water, "field 'downWater'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.totleWater = Utils.findRequiredViewAsType(source, R.id.totle_water, "field 'totleWater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_search, "field 'useSearch' and method 'onViewClicked'");
    target.useSearch = Utils.castView(view, R.id.use_search, "field 'useSearch'", TextView.class);
    useSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyFrist = Utils.findRequiredViewAsType(source, R.id.ly_frist, "field 'lyFrist'", LinearLayout.class);
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.collectScrollw = Utils.findRequiredViewAsType(source, R.id.collect_scrollw, "field 'collectScrollw'", MyScrollView.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views and makes its null checks
    // see the released state.
    target.closeActivity = null;
    target.myRecord = null;
    target.userLevel = null;
    target.userGain = null;
    target.userLevelValue = null;
    target.userGainValue = null;
    target.historyRecord = null;
    target.upWater = null;
    target.dataValue = null;
    target.downWater = null;
    target.dataTv = null;
    target.totleWater = null;
    target.useSearch = null;
    target.lyFrist = null;
    target.collectRecycler = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.nullLayout = null;
    target.collectScrollw = null;
    target.collectRefresh = null;

    // Detaching the listeners stops the views from holding the target through the anonymous click
    // listeners.
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    myRecordView.setOnClickListener(null);
    myRecordView = null;
    historyRecordView.setOnClickListener(null);
    historyRecordView = null;
    useSearchView.setOnClickListener(null);
    useSearchView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
