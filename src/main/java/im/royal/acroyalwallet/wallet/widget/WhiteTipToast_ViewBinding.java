/*
 * Binds WhiteTipToast's tip_bottom and tip_top TextViews from the inflated popup view. No click
 * listeners are set. unbind nulls both fields and may run only once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class WhiteTipToast_ViewBinding implements Unbinder {
    private WhiteTipToast target;

    public WhiteTipToast_ViewBinding(WhiteTipToast target, View source) {
        this.target = target;

        target.tipBottom = Utils.findRequiredViewAsType(source, R.id.tip_bottom, "field 'tipBottom'", TextView.class);
        target.tipTop = Utils.findRequiredViewAsType(source, R.id.tip_top, "field 'tipTop'", TextView.class);
    }

    @Override
    public void unbind() {
        WhiteTipToast target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipBottom = null;
        target.tipTop = null;
    }
}
