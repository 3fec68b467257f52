/*
 * Connects SetTradePsdActivity's view fields to views found by id and routes taps on the complete
 * button to onViewClicked. The one-argument constructor searches from the window's decor view, so
 * setContentView must already have run. Each required lookup fails with an error naming the field
 * if the id is missing or has the wrong type. unbind nulls the fields, detaches the listener and
 * may run only once.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;
import im.royal.acroyalwallet.wallet.widget.EditTextMoreIcon;

public class SetTradePsdActivity_ViewBinding implements Unbinder {
    private SetTradePsdActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View completeActionView;

    public SetTradePsdActivity_ViewBinding(SetTradePsdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetTradePsdActivity_ViewBinding(final SetTradePsdActivity target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditTextMoreIcon.class);
        target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditTextMoreIcon.class);
        // This view serves both as a field and as a click target, so it is looked up untyped first
        // and then cast.
        view = Utils.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
        target.completeAction = Utils.castView(view, R.id.complete_action, "field 'completeAction'", TextView.class);
        completeActionView = view;
        // Butter Knife's debouncing listener drops taps that repeat before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditTextMoreIcon.class);
        target.oldPasswordLy = Utils.findRequiredViewAsType(source, R.id.old_password_ly, "field 'oldPasswordLy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SetTradePsdActivity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etRepassword = null;
        target.completeAction = null;
        target.oldPassword = null;
        target.oldPasswordLy = null;

        // Detaching the listener stops later taps from reaching the activity after the fields are
        // cleared.
        completeActionView.setOnClickListener(null);
        completeActionView = null;
    }
}
