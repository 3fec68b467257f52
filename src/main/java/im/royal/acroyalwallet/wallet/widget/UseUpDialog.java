/*
 * A dialog whose single confirm button, mbSure, calls the OnClickListener's startupdate and then
 * dismisses. It is 19/20 of the screen wide. It extends DialogNohideHolder rather than
 * DialogViewHolder.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public class UseUpDialog extends DialogNohideHolder {
    private Context mcontext;

    @BindView(R.id.mbSure)
    TextView mbSure;
    private OnClickListener selectionListener;

    public UseUpDialog(Context context) {
        super(context);
        mcontext = context;

    }

    @Override
    protected int getWidth() {
        // Divides before multiplying, in integers. On a 1080-pixel screen, 1080/20 is 54, and
        // 54*19 gives 1026.
        return ScreenUtils.getScreenWidth(getContext()) / 20 * 19;
    }

    public void setSelectionListener(OnClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_use_up;
    }


    @OnClick(R.id.mbSure)
    public void onViewClicked() {
        // selectionListener must be set before the button is tapped, because there is no null
        // check. The dialog closes after the callback returns.
        selectionListener.startupdate();
        dismiss();
    }
    public interface OnClickListener {
        void startupdate();

    }
}
