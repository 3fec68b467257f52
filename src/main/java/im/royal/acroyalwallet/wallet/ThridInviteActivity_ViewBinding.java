/*
 * Connects the annotated fields of ThridInviteActivity to views in its layout and routes clicks on
 * invite_record and close_activity to onViewClicked; unbind undoes both. The base class binding
 * runs first in the constructor and last in unbind. The one-argument constructor searches the
 * activity's window decor view.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class ThridInviteActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ThridInviteActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View inviteRecordView;
    private View closeActivityView;

    public ThridInviteActivity_ViewBinding(ThridInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThridInviteActivity_ViewBinding(ThridInviteActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in the error message.
        target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
        target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
        target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.invite_record, "method 'onViewClicked'");
        inviteRecordView = view;
        // The click goes through a debouncing listener, so rapid repeated taps are collapsed
        // before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_activity, "method 'onViewClicked'");
        closeActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThridInviteActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.inviteNum = null;
        target.collectRecycler = null;
        target.collectRefresh = null;
        target.nullLayout = null;
        target.userPhone = null;
        target.userTime = null;

        // Removing the listeners stops the views from keeping this binding, and through it the
        // activity, reachable.
        inviteRecordView.setOnClickListener(null);
        inviteRecordView = null;
        closeActivityView.setOnClickListener(null);
        closeActivityView = null;

        super.unbind();
    }
}
