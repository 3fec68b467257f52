/*
 * A full-width dialog pinned to the bottom of the screen, with a bottom-to-up window animation,
 * that offers three choices of transfer record type. Each choice calls its own OnSelectionListener
 * method and then dismisses the dialog. Tapping the title dismisses it without any callback.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;

/**
 * 转账记录类型
 */

public class TranferTypeDialog extends DialogViewHolder {
    @BindView(R.id.all_type)
    TextView allType;
    @BindView(R.id.tranfer_in)
    TextView tranferIn;
    @BindView(R.id.tranfer_out)
    TextView tranferOut;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 选择转账类型接口
     */
    public interface OnSelectionListener {
        void selectAll();
        void selectin();
        void selectout();
    }

    /**
     * Must be set before any of the three type options is tapped, because onClick calls it without
     * a null check. The title tap never uses it.
     */
    protected OnSelectionListener selectionListener;

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public TranferTypeDialog(Context context) {
        super(context);
        // The window is available once super(context) returns, so the animation style is applied
        // to it here.
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tranfer_type;
    }

    @OnClick({R.id.all_type, R.id.tranfer_in, R.id.tranfer_out,R.id.tvTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_type:
                selectionListener.selectAll();
                dismiss();
                break;
            case R.id.tranfer_in:
                selectionListener.selectin();
                dismiss();
                break;
            case R.id.tranfer_out:
                selectionListener.selectout();
                dismiss();
                break;
            case R.id.tvTitle:
                dismiss();
                break;

        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
