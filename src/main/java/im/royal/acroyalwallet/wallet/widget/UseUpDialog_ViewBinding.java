/*
 * Connects UseUpDialog's mbSure to the inflated layout. It stores the view in its field and gives
 * it a debouncing click listener that calls onViewClicked. unbind clears the field and the
 * listener and may run only once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class UseUpDialog_ViewBinding implements Unbinder {
    private UseUpDialog target;

    private View mbSureView;

    public UseUpDialog_ViewBinding(UseUpDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mbSure, "field 'mbSure' and method 'onViewClicked'");
        target.mbSure = Utils.castView(view, R.id.mbSure, "field 'mbSure'", TextView.class);
        mbSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UseUpDialog target = this.target;
        // target is cleared on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mbSure = null;

        mbSureView.setOnClickListener(null);
        mbSureView = null;
    }
}
