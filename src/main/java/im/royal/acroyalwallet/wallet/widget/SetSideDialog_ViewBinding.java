/*
 * Connects SetSideDialog to its inflated layout. user_level and level_value are fetched as
 * required typed views. mbSure is stored in its field and also given a click listener, while
 * choose_level only gets a listener. Both listeners forward to onViewClicked, which tells the two
 * apart by view id. unbind clears the fields and listeners and may run only once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class SetSideDialog_ViewBinding implements Unbinder {
    private SetSideDialog target;

    private View mbSureView;
    private View chooseLevelView;

    public SetSideDialog_ViewBinding(SetSideDialog target, View source) {
        this.target = target;

        View view;
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
        target.levelValue = Utils.findRequiredViewAsType(source, R.id.level_value, "field 'levelValue'", EditText.class);
        // The description string names both the field and the method, so a missing view produces
        // an error message that points to them.
        view = Utils.findRequiredView(source, R.id.mbSure, "field 'mbSure' and method 'onViewClicked'");
        target.mbSure = Utils.castView(view, R.id.mbSure, "field 'mbSure'", TextView.class);
        mbSureView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // on confirm does not call the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_level, "method 'onViewClicked'");
        chooseLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetSideDialog target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of touching
        // fields it has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userLevel = null;
        target.levelValue = null;
        target.mbSure = null;

        mbSureView.setOnClickListener(null);
        mbSureView = null;
        chooseLevelView.setOnClickListener(null);
        chooseLevelView = null;
    }
}
