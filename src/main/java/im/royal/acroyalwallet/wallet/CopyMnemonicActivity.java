/*
 * Shows a wallet mnemonic fetched from the server and lets the user copy it to the clipboard.
 * initView reads the account name and password from the launching Intent, wires a
 * GetCopyMnemPresenter to an UploadModelImpl and a view callback, and starts the request at once.
 * The callback supplies the request parameters and, on success, stores the returned mnemonic and
 * shows it in the text field. The copy button does nothing until that mnemonic has arrived.
 */
package im.royal.acroyalwallet.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.MnemNewEntity;
import im.royal.acroyalwallet.wallet.p.GetCopyMnemPresenter;
import im.royal.acroyalwallet.wallet.v.GetCopyMnemIpml;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

public class CopyMnemonicActivity extends BaseActivity {

    @BindView(R.id.mnenonic_input)
    EditText mnenonicInput;
    @BindView(R.id.copy_data)
    Button copyData;
    private GetCopyMnemPresenter getCopyMnemPresenter;
    private String usename;
    private String password;
    private String mMnemonic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_mnemonic);
        // Binding must come after setContentView so the ids resolve, and before initView so
        // mnenonicInput exists when the success callback writes to it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        usename = intent.getStringExtra("usename");
        password = intent.getStringExtra("password");

        getCopyMnemPresenter = new GetCopyMnemPresenter();
        getCopyMnemPresenter.setModelView(new UploadModelImpl<>(), new GetCopyMnemIpml(new ViewCallBack<MnemNewEntity>() {
            @Override
            public void onSuccess(MnemNewEntity data) {
                setMnemDate(data);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // Either value is null if the launching Intent lacked that extra.
                map.put("account",usename);
                map.put("password",password);

                return map;
            }

            @Override
            public Context getContext() {
                return CopyMnemonicActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {

            }
        }));
        // The request starts during onCreate, and its result comes back through onSuccess above.
        getCopyMnemPresenter.GetCopyMnemDate();

    }

    private void setMnemDate(MnemNewEntity data) {
             // mMnemonic stays null until this runs, which is what gates the copy button.
             mMnemonic = data.data.mnemonic;
         mnenonicInput.setText(mMnemonic);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("");
    }
    public void CopySuccess(String data){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label; only the plain text is placed on the clipboard.
        ClipData clipData = ClipData.newPlainText(null, data);
// 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(clipData);
        T.showShort(CopyMnemonicActivity.this, "复制成功");
    }


    @OnClick(R.id.copy_data)
    public void onClick() {
    // A null mnemonic means the request has not succeeded yet, so the click is ignored instead of
    // copying nothing.
    if ( mMnemonic!=null){
        CopySuccess(mMnemonic);
    }

    }
}
