/*
 * Looks up the nine TextView fields of TranferDetailActivity in its layout, and for copy_id,
 * send_adress and receive_adress also installs click listeners that forward to onViewClicked.
 * unbind clears the fields and removes those listeners. It implements Unbinder directly, with no
 * base binding to call.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class TranferDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private TranferDetailActivity target;

    /**
     * These three references exist only so unbind can remove the listeners it set.
     */
    private View viewCopyId;
    private View viewReceiveAdress;
    private View viewSendAdress;

    public TranferDetailActivity_ViewBinding(TranferDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TranferDetailActivity_ViewBinding(TranferDetailActivity target, View source) {
        this.target = target;

        target.tranferNum = Utils.findRequiredViewAsType(source, R.id.tranfer_num, "field 'tranferNum'", TextView.class);
        target.coinType = Utils.findRequiredViewAsType(source, R.id.coin_type, "field 'coinType'", TextView.class);
        target.coinState = Utils.findRequiredViewAsType(source, R.id.coin_state, "field 'coinState'", TextView.class);
        target.tranferTxid = Utils.findRequiredViewAsType(source, R.id.tranfer_txid, "field 'tranferTxid'", TextView.class);
        target.coinTime = Utils.findRequiredViewAsType(source, R.id.coin_time, "field 'coinTime'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, then cast with a type
        // check, so the same instance serves both roles.
        view = Utils.findRequiredView(source, R.id.copy_id, "field 'copyId' and method 'onViewClicked'");
        target.copyId = Utils.castView(view, R.id.copy_id, "field 'copyId'", TextView.class);
        viewCopyId = view;
        // Debouncing collapses rapid repeated taps into one call of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tranferSpc has no click handler, so a plain typed lookup is enough.
        target.tranferSpc = Utils.findRequiredViewAsType(source, R.id.tranfer_spc, "field 'tranferSpc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_adress, "field 'sendAdress' and method 'onViewClicked'");
        target.sendAdress = Utils.castView(view, R.id.send_adress, "field 'sendAdress'", TextView.class);
        viewSendAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.receive_adress, "field 'receiveAdress' and method 'onViewClicked'");
        target.receiveAdress = Utils.castView(view, R.id.receive_adress, "field 'receiveAdress'", TextView.class);
        viewReceiveAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TranferDetailActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tranferNum = null;
        target.coinType = null;
        target.coinState = null;
        target.tranferTxid = null;
        target.coinTime = null;
        target.copyId = null;
        target.tranferSpc = null;
        target.sendAdress = null;
        target.receiveAdress = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // reach the activity through them.
        viewCopyId.setOnClickListener(null);
        viewCopyId = null;
        viewSendAdress.setOnClickListener(null);
        viewSendAdress = null;
        viewReceiveAdress.setOnClickListener(null);
        viewReceiveAdress = null;
    }
}
