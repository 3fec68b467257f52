/*
 * Connects TranferTypeDialog to its inflated layout. It fetches all_type, tranfer_in, tranfer_out
 * and tvTitle as required TextViews, stores each in its field, and gives each one a debouncing
 * click listener that forwards to onClick. onClick picks the action by view id. The private View
 * fields hold the same views, so unbind can remove their listeners after it clears the dialog's
 * fields.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class TranferTypeDialog_ViewBinding implements Unbinder {
    private TranferTypeDialog target;

    private View allTypeView;
    private View tranferInView;
    private View tranferOutView;
    private View tvTitleView;

    public TranferTypeDialog_ViewBinding(TranferTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout has no such id.
        // castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.all_type, "field 'allType' and method 'onClick'");
        target.allType = Utils.castView(view, R.id.all_type, "field 'allType'", TextView.class);
        allTypeView = view;
        // All four listeners forward to the same onClick, so adding an option needs both a new
        // binding here and a new case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_in, "field 'tranferIn' and method 'onClick'");
        target.tranferIn = Utils.castView(view, R.id.tranfer_in, "field 'tranferIn'", TextView.class);
        tranferInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_out, "field 'tranferOut' and method 'onClick'");
        target.tranferOut = Utils.castView(view, R.id.tranfer_out, "field 'tranferOut'", TextView.class);
        tranferOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TranferTypeDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allType = null;
        target.tranferIn = null;
        target.tranferOut = null;
        target.tvTitle = null;

        // Removing the listeners drops the references they hold to the dialog, so the views no
        // longer keep it alive.
        allTypeView.setOnClickListener(null);
        allTypeView = null;
        tranferInView.setOnClickListener(null);
        tranferInView = null;
        tranferOutView.setOnClickListener(null);
        tranferOutView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
    }
}
