/*
 * Binds GameRecordActivity's close button, record list, empty-state layout and refresh layout into
 * the activity's fields, and routes close-button taps to onViewClicked. Views are looked up under
 * the given root, which is the decor view by default. A missing or wrongly typed view stops the
 * binding with the quoted description. The close view is kept here so unbind can remove its
 * listener. unbind may run only once and releases the superclass binding last.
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
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class GameRecordActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private GameRecordActivity target;

  private View closeActivityView;

  public GameRecordActivity_ViewBinding(GameRecordActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GameRecordActivity_ViewBinding(final GameRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameRecordActivity target = this.target;
    // A second unbind throws. After this the activity's view fields are null, which setfresh
    // checks before touching nullLayout and collectRecycler.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.collectRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;

    closeActivityView.setOnClickListener(null);
    closeActivityView = null;

    super.unbind();
  }
}
