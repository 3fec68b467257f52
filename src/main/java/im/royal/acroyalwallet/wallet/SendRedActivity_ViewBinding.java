/*
 * Connects SendRedActivity's bound fields and its onClick handler to views looked up under a root
 * view, and releases them in unbind. Each required lookup makes ButterKnife throw if the id is
 * absent, so the layout must contain every id used here. The three clickable views,
 * choose_red_mark, send_red_bag and red_bag_ly, all forward to target.onClick through
 * DebouncingOnClickListener, which drops a click that follows another too quickly. unbind nulls
 * the fields and detaches the listeners, and it may run only once.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class SendRedActivity_ViewBinding implements Unbinder {
    private SendRedActivity target;

    /**
     * Held so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View viewChooseRedMark;
    private View viewSendRedBag;
    private View viewRedBagLy;

    public SendRedActivity_ViewBinding(SendRedActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SendRedActivity_ViewBinding(final SendRedActivity target, View source) {
        this.target = target;

        target.redVol = Utils.findRequiredViewAsType(source, R.id.red_vol, "field 'redVol'", EditText.class);
        target.redbagtip = Utils.findRequiredViewAsType(source, R.id.red_bag_tip, "field 'redbagtip'", TextView.class);
        target.redbagtip1 = Utils.findRequiredViewAsType(source, R.id.red_bag_tip1, "field 'redbagtip1'", TextView.class);
        target.friendNum = Utils.findRequiredViewAsType(source, R.id.friend_num, "field 'friendNum'", EditText.class);
        target.redMark = Utils.findRequiredViewAsType(source, R.id.red_mark, "field 'redMark'", TextView.class);
        // Looked up once, stored for both the field cast and the click listener.
        viewChooseRedMark = Utils.findRequiredView(source, R.id.choose_red_mark, "field 'chooseRedMark' and method 'onClick'");
        target.chooseRedMark = Utils.castView(viewChooseRedMark, R.id.choose_red_mark, "field 'chooseRedMark'", LinearLayout.class);
        viewChooseRedMark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", TextView.class);
        viewSendRedBag = Utils.findRequiredView(source, R.id.send_red_bag, "field 'sendRedBag' and method 'onClick'");
        target.sendRedBag = Utils.castView(viewSendRedBag, R.id.send_red_bag, "field 'sendRedBag'", TextView.class);
        viewSendRedBag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.quatitytip = Utils.findRequiredViewAsType(source, R.id.quatity_tip, "field 'quatitytip'", TextView.class);
        target.manyLy = Utils.findRequiredViewAsType(source, R.id.many_ly, "field 'manyLy'", LinearLayout.class);
        target.expTime = Utils.findRequiredViewAsType(source, R.id.exp_time, "field 'expTime'", TextView.class);
        // red_bag_ly has no field on the target; it is bound only for its click.
        viewRedBagLy = Utils.findRequiredView(source, R.id.red_bag_ly, "method 'onClick'");
        viewRedBagLy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SendRedActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redVol = null;
        target.redbagtip = null;
        target.redbagtip1 = null;
        target.friendNum = null;
        target.redMark = null;
        target.chooseRedMark = null;
        target.inputNum = null;
        target.sendRedBag = null;
        target.quatitytip = null;
        target.manyLy = null;
        target.expTime = null;

        // Listeners are removed so the views stop calling into the released activity.
        viewChooseRedMark.setOnClickListener(null);
        viewChooseRedMark = null;
        viewSendRedBag.setOnClickListener(null);
        viewSendRedBag = null;
        viewRedBagLy.setOnClickListener(null);
        viewRedBagLy = null;
    }
}
