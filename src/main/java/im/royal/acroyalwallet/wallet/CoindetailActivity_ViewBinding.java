/*
 * Binds CoindetailActivity's views and click handlers in ButterKnife's generated form, and undoes
 * both on unbind. The constructor looks up each view by id in the source view, casts it into the
 * activity's field, and routes four clickable views to the activity's single onClick method.
 * unbind clears those fields and listeners and may be called only once.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;

public class CoindetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private CoindetailActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewRecordFiflter;
    private View viewActionRecharge;
    private View viewActionWithdraw;
    private View viewActionExchange;

    public CoindetailActivity_ViewBinding(CoindetailActivity target) {
        // With no source given, the activity's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CoindetailActivity_ViewBinding(final CoindetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.availableBlance = Utils.findRequiredViewAsType(source, R.id.available_blance, "field 'availableBlance'", TextView.class);
        target.freezeBlance = Utils.findRequiredViewAsType(source, R.id.freeze_blance, "field 'freezeBlance'", TextView.class);
        target.ConvertBlance = Utils.findRequiredViewAsType(source, R.id.Convert_blance, "field 'ConvertBlance'", TextView.class);
        // record_fiflter is both a field and a click target, so it is found once, cast into the
        // field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.record_fiflter, "field 'recordFiflter' and method 'onClick'");
        target.recordFiflter = Utils.castView(view, R.id.record_fiflter, "field 'recordFiflter'", ImageView.class);
        viewRecordFiflter = view;
        // The debouncing listener ignores further clicks until the previous one has been handled
        // on the main thread, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_recharge, "field 'actionRecharge' and method 'onClick'");
        target.actionRecharge = Utils.castView(view, R.id.action_recharge, "field 'actionRecharge'", LinearLayout.class);
        viewActionRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_withdraw, "field 'actionWithdraw' and method 'onClick'");
        target.actionWithdraw = Utils.castView(view, R.id.action_withdraw, "field 'actionWithdraw'", LinearLayout.class);
        viewActionWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.imcoinLogo = Utils.findRequiredViewAsType(source, R.id.coin_logo, "field 'imcoinLogo'", ImageView.class);
        target.tvcoinName = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'tvcoinName'", TextView.class);
        // action_exchange has only a method binding, so just its view is kept for the listener and
        // no activity field is set.
        view = Utils.findRequiredView(source, R.id.action_exchange, "method 'onClick'");
        viewActionExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoindetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's null checks, such as collectRefresh in its
        // handler, see that the views are gone.
        target.availableBlance = null;
        target.freezeBlance = null;
        target.ConvertBlance = null;
        target.recordFiflter = null;
        target.collectRecycler = null;
        target.actionRecharge = null;
        target.actionWithdraw = null;
        target.collectRefresh = null;
        target.nullLayout = null;
        target.imcoinLogo = null;
        target.tvcoinName = null;

        // Listeners are removed so the released views no longer hold this binding or the activity.
        viewRecordFiflter.setOnClickListener(null);
        viewRecordFiflter = null;
        viewActionRecharge.setOnClickListener(null);
        viewActionRecharge = null;
        viewActionWithdraw.setOnClickListener(null);
        viewActionWithdraw = null;
        viewActionExchange.setOnClickListener(null);
        viewActionExchange = null;
    }
}
