/*
 * Binds the views of GameHistoryActivity's layout into the activity's fields, routes taps on its
 * two clickable views to the activity's onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each id under a root view and stops with the quoted description if a view
 * is missing or has the wrong type. It also keeps its own references to the clickable views so
 * unbind can detach their listeners. The superclass binding is set up first and released last, and
 * unbind may run only once.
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

public class GameHistoryActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings were already cleared.
   */
  private GameHistoryActivity target;

  private View closeActivityView;

  private View useSearchView;

  public GameHistoryActivity_ViewBinding(GameHistoryActivity target) {
    // With no root given, the lookup searches the whole window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GameHistoryActivity_ViewBinding(final GameHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    closeActivityView = view;
    // The listener captures target, so it holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataValue = Utils.findRequiredViewAsType(source, R.id.data_value, "field 'dataValue'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_search, "field 'useSearch' and method 'onViewClicked'");
    target.useSearch = Utils.castView(view, R.id.use_search, "field 'useSearch'", TextView.class);
    useSearchView = view;
    // Both clickable views report to the same onViewClicked, which has to tell them apart by view
    // id.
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
    GameHistoryActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.dataValue = null;
    target.dataTv = null;
    target.useSearch = null;
    target.collectRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;

    // Listeners are removed so these views no longer keep the activity reachable through the
    // captured target.
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    useSearchView.setOnClickListener(null);
    useSearchView = null;

    super.unbind();
  }
}
