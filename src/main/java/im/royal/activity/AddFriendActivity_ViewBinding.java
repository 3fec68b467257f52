/*
 * Binds AddFriendActivity's views and routes clicks on the search-result row and the back button
 * to its onClick; unbind undoes this. The constructor must run after the layout is set, because
 * each required lookup fails when its view is missing.
 */
package im.royal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class AddFriendActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    private AddFriendActivity target;

    private View backFinishView;

    private View searchResultLayoutView;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        // The result row is both a bound field and a click target, so the view is kept for
        // clearing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout' and method 'onClick'");
        target.searchResultLayout = Utils.castView(view, R.id.search_result_layout, "field 'searchResultLayout'", LinearLayout.class);
        searchResultLayoutView = view;
        // Debounced, so a rapid double tap results in a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.usernofound = Utils.findRequiredViewAsType(source, R.id.user_nofound, "field 'usernofound'", TextView.class);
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
        AddFriendActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.tvSearchResult = null;
        target.searchResultLayout = null;
        target.usernofound = null;

        // Listeners are removed so these views no longer reference the activity.
        searchResultLayoutView.setOnClickListener(null);
        searchResultLayoutView = null;
        backFinishView.setOnClickListener(null);
        backFinishView = null;

        super.unbind();
    }
}
