/*
 * Connects SearchUserActivity's fields to the views in its layout and sends clicks on the result
 * row and the back button to its onClick, then undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as the lookup root.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class SearchUserActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    private SearchUserActivity target;

    private View backFinishView;

    private View searchResultLayoutView;

    public SearchUserActivity_ViewBinding(SearchUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, and the
        // description string names the field in that error.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        // The result row is both a field and a click target, so it is looked up once, cast, and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout' and method 'onClick'");
        target.searchResultLayout = Utils.castView(view, R.id.search_result_layout, "field 'searchResultLayout'", LinearLayout.class);
        searchResultLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
        // The back button has no field, only a click handler, so only its listener and view
        // reference are kept.
        view = Utils.findRequiredView(source, R.id.back_finish, "method 'onClick'");
        backFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchUserActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.tvSearchResult = null;
        target.searchResultLayout = null;
        target.collectRecycler = null;
        target.nullLayout = null;
        target.collectRefresh = null;

        // Removing the listeners drops their references to the activity along with the view
        // references.
        searchResultLayoutView.setOnClickListener(null);
        searchResultLayoutView = null;
        backFinishView.setOnClickListener(null);
        backFinishView = null;

        super.unbind();
    }
}
