/*
 * Binds ConfirmMnemonicActivity's views for ButterKnife and routes clicks on next_step to the
 * activity's onClick; unbind clears the four fields and that listener, and throws if it is called
 * a second time.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ConfirmMnemonicActivity_ViewBinding implements Unbinder {
    private ConfirmMnemonicActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View nextStepView;

    public ConfirmMnemonicActivity_ViewBinding(ConfirmMnemonicActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmMnemonicActivity_ViewBinding(final ConfirmMnemonicActivity target, View source) {
        this.target = target;

        View view;
        // next_step is both a field and a click target, so it is found once and then cast; a
        // missing id or a wrong view type throws.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
        target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfirmMnemonicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextStep = null;
        target.recyclerTop = null;
        target.selectTv = null;
        target.recyclerBottom = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
