/*
 * Finds the target list and empty-state layout of ChooseExchangeActivity in the given root and
 * assigns them to its fields; unbind sets both back to null. The one-argument form uses the
 * window's decor view, so the content view must be set first, as onCreate does before binding.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class ChooseExchangeActivity_ViewBinding implements Unbinder {
    private ChooseExchangeActivity target;

    public ChooseExchangeActivity_ViewBinding(ChooseExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseExchangeActivity_ViewBinding(ChooseExchangeActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is absent or the view is not of the expected class.
        target.RecyassetList = Utils.findRequiredViewAsType(source, R.id.asset_list, "field 'RecyassetList'", RecyclerView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        ChooseExchangeActivity target = this.target;
        // Once target is cleared, any further unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecyassetList = null;
        target.nullLayout = null;
    }
}
