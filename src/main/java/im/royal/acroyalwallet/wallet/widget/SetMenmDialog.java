/*
 * Shows a centred dialog with two buttons and forwards the tapped one to an OnSelectionListener
 * before closing. A listener must be set before either button is tapped, because onClick calls it
 * directly.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public class SetMenmDialog extends DialogNohideHolder {
    @BindView(R.id.go_set)
    TextView goSet;
    @BindView(R.id.no_show)
    TextView noShow;
    private Context mContext;
    private OnSelectionListener selectionListener;

    public SetMenmDialog(Context context) {
        super(context);
        mContext = context;
    }

    public interface OnSelectionListener{
        void goSetMnem();

        void noShowMnem();

    }


    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // Divides before multiplying, so the remainder is dropped first: a width of 1080 gives 10
        // * 87 = 870, not 939.
        return ScreenUtils.getScreenWidth(getContext()) / 100 * 87;
    }


    /**
     * Each button calls its listener method first and then dismisses the dialog.
     */
    @OnClick({R.id.go_set, R.id.no_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_set:
                selectionListener.goSetMnem();
                dismiss();
                break;
            case R.id.no_show:
                selectionListener.noShowMnem();
                dismiss();
                break;
            default:
                break;
        }
    }
}
