/*
 * A bottom-anchored dialog with two actions and a cancel button. Tapping send_red_bag or
 * accept_red_bag calls the matching OnSelectionListener method and then dismisses, while
 * cancel_action only dismisses. Clicks arrive through ChooseRedTypeDialog_ViewBinding, which binds
 * no fields here, only click handlers.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import im.royal.R;

public class ChooseRedTypeDialog extends DialogNohideHolder {

    private Context mContext;
    /**
     * Must be set before either action is tapped, because onClick calls it with no null check.
     */
    private OnSelectionListener selectionListener;
    public ChooseRedTypeDialog(Context context) {
        super(context);
        mContext = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @OnClick({R.id.send_red_bag, R.id.accept_red_bag, R.id.cancel_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_red_bag:
                selectionListener.sendRedBag();
                dismiss();
                break;
            case R.id.accept_red_bag:
                selectionListener.AcceptRedBag();
                dismiss();
                break;
            // Closes without any callback to the listener.
            case R.id.cancel_action:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_red;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface OnSelectionListener {

        void sendRedBag();
        void AcceptRedBag();
    }
}
