/*
 * Connects each of RedBagDetailActivity's nine view fields to its view by id, and sets them back
 * to null on unbind. ButterKnife.bind(this) in onCreate reaches this class by its name; the
 * one-argument constructor looks the ids up under the window's decor view, and the two-argument
 * form accepts any root view.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

/**
 * 红包详情
 */

public class RedBagDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set; made null by unbind, which is how a second unbind is
     * detected.
     */
    private RedBagDetailActivity target;

    public RedBagDetailActivity_ViewBinding(RedBagDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedBagDetailActivity_ViewBinding(RedBagDetailActivity target, View source) {
        this.target = target;

        // Each id is required to exist with the given type; the quoted field name appears in the
        // error raised otherwise.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
        target.redBagUsername = Utils.findRequiredViewAsType(source, R.id.red_bag_username, "field 'redBagUsername'", TextView.class);
        target.redSpc = Utils.findRequiredViewAsType(source, R.id.red_spc, "field 'redSpc'", TextView.class);
        target.acceptQuatity = Utils.findRequiredViewAsType(source, R.id.accept_quatity, "field 'acceptQuatity'", TextView.class);
        target.acceptLy = Utils.findRequiredViewAsType(source, R.id.accept_ly, "field 'acceptLy'", LinearLayout.class);
        target.redBagReycler = Utils.findRequiredViewAsType(source, R.id.red_bag_reycler, "field 'redBagReycler'", RecyclerView.class);
        target.redacceptend = Utils.findRequiredViewAsType(source, R.id.red_accept_end, "field 'redacceptend'", TextView.class);
        target.redBagType = Utils.findRequiredViewAsType(source, R.id.red_bag_type, "field 'redBagType'", TextView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RedBagDetailActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what lets the null guard in setfail return early once the
        // screen is unbound.
        target.userImage = null;
        target.redBagUsername = null;
        target.redSpc = null;
        target.acceptQuatity = null;
        target.acceptLy = null;
        target.redBagReycler = null;
        target.redacceptend = null;
        target.redBagType = null;
        target.nullLayout = null;
    }
}
