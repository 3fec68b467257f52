/*
 * Connects MyGameRecordActivity to its layout. The constructor finds each bound view by id, stores
 * it in the activity's matching field, and routes taps on the close button to onViewClicked;
 * unbind undoes all of this.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.acroyalwallet.wallet.widget.MyScrollView;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class MyGameRecordActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private MyGameRecordActivity target;

  private View closeActivityView;

  public MyGameRecordActivity_ViewBinding(MyGameRecordActivity target) {
    // With no source given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyGameRecordActivity_ViewBinding(final MyGameRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and method for the error raised if the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    // Kept so unbind can detach the click listener.
    closeActivityView = view;
    // Filters out repeated rapid taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.collectScrollw = Utils.findRequiredViewAsType(source, R.id.collect_scrollw, "field 'collectScrollw'", MyScrollView.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGameRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.collectRecycler = null;
    target.nullLayout = null;
    target.collectScrollw = null;
    target.collectRefresh = null;

    closeActivityView.setOnClickListener(null);
    closeActivityView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
