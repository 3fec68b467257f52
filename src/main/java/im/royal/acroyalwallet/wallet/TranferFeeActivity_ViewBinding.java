/*
 * Looks up the three view fields of TranferFeeActivity in its layout, failing if an id is missing
 * or a view has the wrong type, and nulls them again in unbind. No click handlers are bound here.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class TranferFeeActivity_ViewBinding implements Unbinder {
    private TranferFeeActivity target;

    public TranferFeeActivity_ViewBinding(TranferFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TranferFeeActivity_ViewBinding(TranferFeeActivity target, View source) {
        this.target = target;

        target.availableBlance = Utils.findRequiredViewAsType(source, R.id.available_blance, "field 'availableBlance'", TextView.class);
        target.tranferNum = Utils.findRequiredViewAsType(source, R.id.tranfer_num, "field 'tranferNum'", TextView.class);
        target.geiRecycler = Utils.findRequiredViewAsType(source, R.id.gei_recycler, "field 'geiRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TranferFeeActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.availableBlance = null;
        target.tranferNum = null;
        target.geiRecycler = null;
    }
}
