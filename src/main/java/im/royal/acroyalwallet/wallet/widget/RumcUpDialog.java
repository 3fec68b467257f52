/*
 * Dialog that shows an address and a menonmic value. Tapping either value or its copy label puts
 * that text on the system clipboard as plain text. The views are filled in by a separate binder,
 * so the setters work only after binding. mbSure copies the menonmic, calls startimport on the
 * OnSelectionListener and then closes the dialog.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acroyalwallet.util.ScreenUtils;

public class RumcUpDialog extends DialogNohideHolder {
    @BindView(R.id.copy_address)
    TextView copyAddress;
    @BindView(R.id.address_value)
    TextView addressValue;
    @BindView(R.id.copy_menonmic)
    TextView copyMenonmic;
    @BindView(R.id.menonmic_value)
    TextView menonmicValue;
    @BindView(R.id.mbSure)
    TextView mbSure;
    /**
     * Held for the clipboard service lookup and the copy_success string used in CopySuccess.
     */
    private Context mcontext;

    public void setAddress(String address) {
        addressValue.setText(address);
    }

    public RumcUpDialog(Context context) {
        super(context);
        this.mcontext = context;
    }

    public void setMenonmic(String menonmic) {
        menonmicValue.setText(menonmic);
    }

    @Override
    protected int getWidth() {
        // Integer division truncates before the multiply: a width of 1080 gives 1080 / 20 = 54,
        // and 54 * 19 = 1026.
        return ScreenUtils.getScreenWidth(getContext()) / 20 * 19;
    }

    private OnSelectionListener selectionListener;

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rumc_up;

    }

    @OnClick({R.id.copy_address, R.id.address_value, R.id.copy_menonmic, R.id.menonmic_value, R.id.mbSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_address:
            case R.id.address_value:
                CopySuccess(addressValue.getText().toString());
                break;
            case R.id.copy_menonmic:
            case R.id.menonmic_value:
                CopySuccess(menonmicValue.getText().toString());
                break;
            case R.id.mbSure:
                CopySuccess(menonmicValue.getText().toString());
                // setSelectionListener must have been called before mbSure is clicked. The copy
                // runs first, then the callback, then the dismissal.
                selectionListener.startimport();
                dismiss();
                break;
        }
    }

    /**
     * Replaces the current clip with word under a null label, then passes the copy_success text
     * and the stored context to T.showShort.
     */
    public void CopySuccess(String word) {
        //获取剪贴版
        ClipboardManager clipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        //第一个参数只是一个标记，随便传入。
        //第二个参数是要复制到剪贴版的内容
        ClipData clip = ClipData.newPlainText(null, word);
        //传递clip对象
        clipboard.setPrimaryClip(clip);
        T.showShort(mcontext, mcontext.getString(R.string.copy_success));
    }

    public interface OnSelectionListener {
        void startimport();
    }

}
