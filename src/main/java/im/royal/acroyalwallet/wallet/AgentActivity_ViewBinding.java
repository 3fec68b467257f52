/*
 * Binds AgentActivity's views in the ButterKnife style. The constructor looks up each required
 * view under a root, which is the window's decor view by default, and stores it in the activity's
 * fields. For the five clickable views it attaches debouncing listeners that forward to
 * onViewClicked. unbind reverses this: it clears the activity's fields and the listeners it kept
 * references to, then calls the parent's unbind.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

public class AgentActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    private AgentActivity target;

    /**
     * These are kept only so unbind can detach the click listeners; check_more and my_invite have
     * no activity field, so this is their only reference.
     */
    private View closeActivityView;
    private View myRecordView;
    private View historyRecordView;
    private View checkMoreView;
    private View myInviteView;

    public AgentActivity_ViewBinding(AgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Calls the parent constructor first so its bindings exist before these fields are set.
     * findRequiredView throws if an id is missing from source, and the description string names
     * the field or method in that error.
     */
    public AgentActivity_ViewBinding(final AgentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
        target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
        closeActivityView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not, for example, start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_record, "field 'myRecord' and method 'onViewClicked'");
        target.myRecord = Utils.castView(view, R.id.my_record, "field 'myRecord'", ImageView.class);
        myRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
        target.userGain = Utils.findRequiredViewAsType(source, R.id.user_gain, "field 'userGain'", TextView.class);
        target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
        target.userGainValue = Utils.findRequiredViewAsType(source, R.id.user_gain_value, "field 'userGainValue'", TextView.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.history_record, "field 'historyRecord' and method 'onViewClicked'");
        target.historyRecord = Utils.castView(view, R.id.history_record, "field 'historyRecord'", TextView.class);
        historyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", RecyclerView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
        // Only a listener is bound here, because the activity declares no field for check_more.
        view = Utils.findRequiredView(source, R.id.check_more, "method 'onViewClicked'");
        checkMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_invite, "method 'onViewClicked'");
        myInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentActivity target = this.target;
        // Clearing target first makes any later call fail here instead of writing nulls into a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeActivity = null;
        target.myRecord = null;
        target.userLevel = null;
        target.userGain = null;
        target.userLevelValue = null;
        target.userGainValue = null;
        target.dataTv = null;
        target.historyRecord = null;
        target.collectRecycler = null;
        target.nullLayout = null;
        target.collectRefresh = null;

        // Detaching the listeners stops a late click from reaching an activity whose fields are
        // now null.
        closeActivityView.setOnClickListener(null);
        closeActivityView = null;
        myRecordView.setOnClickListener(null);
        myRecordView = null;
        historyRecordView.setOnClickListener(null);
        historyRecordView = null;
        checkMoreView.setOnClickListener(null);
        checkMoreView = null;
        myInviteView.setOnClickListener(null);
        myInviteView = null;

        // The parent unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
