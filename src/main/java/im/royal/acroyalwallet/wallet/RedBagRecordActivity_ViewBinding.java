/*
 * Connects RedBagRecordActivity's twelve view fields, including the BGARefreshLayout that drives
 * refresh and load-more, to their views by id, and sets them back to null on unbind. The
 * one-argument constructor searches under the window's decor view, the same root
 * ButterKnife.bind(this) uses for an activity; the two-argument form takes any root view.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;

public class RedBagRecordActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind so a repeated call can be told apart.
     */
    private RedBagRecordActivity target;

    public RedBagRecordActivity_ViewBinding(RedBagRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedBagRecordActivity_ViewBinding(RedBagRecordActivity target, View source) {
        this.target = target;

        // Every id is required: a missing view, or one of another type, raises an error that names
        // the quoted field.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
        target.redBagUsername = Utils.findRequiredViewAsType(source, R.id.red_bag_username, "field 'redBagUsername'", TextView.class);
        target.redBagQuatity = Utils.findRequiredViewAsType(source, R.id.red_bag_quatity, "field 'redBagQuatity'", TextView.class);
        target.sendLy = Utils.findRequiredViewAsType(source, R.id.send_ly, "field 'sendLy'", LinearLayout.class);
        target.acceptNum = Utils.findRequiredViewAsType(source, R.id.accept_num, "field 'acceptNum'", TextView.class);
        target.bestNum = Utils.findRequiredViewAsType(source, R.id.best_num, "field 'bestNum'", TextView.class);
        target.acceptLy = Utils.findRequiredViewAsType(source, R.id.accept_ly, "field 'acceptLy'", LinearLayout.class);
        target.redBagReycler = Utils.findRequiredViewAsType(source, R.id.red_bag_reycler, "field 'redBagReycler'", RecyclerView.class);
        target.collectRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'collectRefresh'", BGARefreshLayout.class);
        target.sendNum = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'sendNum'", TextView.class);
        target.redBagTip = Utils.findRequiredViewAsType(source, R.id.red_bag_tip, "field 'redBagTip'", TextView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RedBagRecordActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the handler's collectRefresh check and the nullLayout and
        // redBagReycler check in setRefrsh skip their work.
        target.userImage = null;
        target.redBagUsername = null;
        target.redBagQuatity = null;
        target.sendLy = null;
        target.acceptNum = null;
        target.bestNum = null;
        target.acceptLy = null;
        target.redBagReycler = null;
        target.collectRefresh = null;
        target.sendNum = null;
        target.redBagTip = null;
        target.nullLayout = null;
    }
}
