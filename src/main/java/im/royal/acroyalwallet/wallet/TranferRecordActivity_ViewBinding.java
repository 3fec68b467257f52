/*
 * Fills the four view fields of TranferRecordActivity from the layout by id and clears them again
 * in unbind; it attaches no click listeners. A missing or differently typed view throws at bind
 * time. unbind nulls target and throws on a second call, so it may run only once.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;

public class TranferRecordActivity_ViewBinding implements Unbinder {
  private TranferRecordActivity target;

  public TranferRecordActivity_ViewBinding(TranferRecordActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TranferRecordActivity_ViewBinding(TranferRecordActivity target, View source) {
    this.target = target;

    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TranferRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.tvTitle = null;
  }
}
