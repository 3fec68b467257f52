/*
 * A bottom-anchored dialog with three choices. Each choice passes one of the fixed strings
 * "double", "single_w" or "single_l" to an OnListener and then closes. Cancel closes without a
 * callback. ChooseSideDialog_ViewBinding fills the row fields and routes clicks to onViewClicked.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;

public class ChooseSideDialog extends DialogViewHolder {
    @BindView(R.id.level_double)
    LinearLayout levelDouble;
    @BindView(R.id.level_win)
    LinearLayout levelWin;
    @BindView(R.id.level_lose)
    LinearLayout levelLose;
    @BindView(R.id.cancel)
    LinearLayout cancel;


    /**
     * Must be set before a choice is tapped, because onViewClicked calls startimport on it with no
     * null check.
     */
    private OnListener listener;
    private Context mcontext;
    private int mLevel;

    public ChooseSideDialog(Context context) {
        super(context);
        mcontext = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.level_double, R.id.level_win, R.id.level_lose, R.id.cancel})
    public void onViewClicked(View view) {
        // These three strings are the only values startimport receives from this class, so a
        // receiver that compares them must use these exact spellings.
        switch (view.getId()) {
            case R.id.level_double:
                listener.startimport("double");
                dismiss();
                break;
            case R.id.level_win:
                listener.startimport("single_w");
                dismiss();
                break;
            case R.id.level_lose:
                listener.startimport("single_l");
                dismiss();
                break;
            case R.id.cancel:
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
        return R.layout.dialog_choose_side;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface OnListener {
        void startimport(String side);
    }
}
