/*
 * Screen where the user enters a receive address for one coin, typed or filled from a QR scan,
 * along with a remark, and saves it through AddAdressPresnter. The coin name arrives as the
 * "coinname" intent extra. The save button is enabled only while the address field holds text; a
 * save press disables it until payfail re-enables it or the text changes, and Onsuccess closes the
 * screen. AddAdressImpl is handed this activity, whose public getters expose the coin name,
 * address and remark.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.PermissionsUtils;
import im.royal.acroyalwallet.wallet.p.AddAdressPresnter;
import im.royal.acroyalwallet.wallet.v.AddAdressImpl;
import im.royal.acroyalwallet.wallet.widget.T;

public class AddAdressActivity extends BaseActivity {
    @BindView(R.id.adress_detail)
    EditText adressDetail;
    @BindView(R.id.scan_it)
    ImageView scanIt;
    @BindView(R.id.remark_)
    EditText remark;
    @BindView(R.id.save)
    TextView save;
    /**
     * Time of the last accepted scan click in epoch milliseconds; the starting 0 lets the first
     * click through.
     */
    private long mLastClickTime = 0L;
    /**
     * Request code that ties the CaptureQrActivity result back to onActivityResult.
     */
    private static final int REQUEST_CODE = 128;
    private String content;
    private String Coinname;
    private AddAdressPresnter addadresspresnter;
    private String SCanCoinname;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_adress);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Coinname=getIntent().getStringExtra("coinname");
        addadresspresnter=new AddAdressPresnter();
        // Model and view are attached here in onCreate, before the save button can be pressed to
        // call AddSuccess.
        addadresspresnter.setModelView(new UploadModelImpl(),new AddAdressImpl(this));
        adressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field disables save; the two-character minimum is checked on
                // click.
                if(s.length()>0) {
                    save.setEnabled(true);
                }else {
                    save.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected im.royal.acperfect.presenter.BasePresenter getPresenter(){
        return null;
    }

    public String getCoinname() {
        return Coinname;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ");
    }

    @OnClick({R.id.save, R.id.scan_it})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.scan_it:

                long now = System.currentTimeMillis();
                // 3秒内重复点击不处理
                if(now - mLastClickTime <= 3000L){
                    return;
                }
                // The time is stored before the permission request, so a denied or pending request
                // still blocks scan clicks for three seconds.
                mLastClickTime = now;
                PermissionsUtils.requestCamera(this, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The Runnable passed to PermissionsUtils.requestCamera starts the
                        // scanner; its result returns through onActivityResult under REQUEST_CODE.
                        startActivityForResult(new Intent(AddAdressActivity.this,CaptureQrActivity.class),REQUEST_CODE);

                    }
                });
                break;
            case R.id.save:
                // Disabled first; on the short-address path it stays disabled until the text
                // changes again.
                save.setEnabled(false);
                // A single character enables the button but is rejected here.
                if(getAdressDetail().length()<2){
                    T.showShort(this,"请重新输入地址");
                }else{
                    addadresspresnter.AddSuccess();
                }
                break;
        }
    }

    public String getAdressDetail() {
        return adressDetail.getText().toString();
    }

    public String getRemarkDetail(){
        return remark.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE)
        {
            // The scanner returns the text under the key "cotent"; an empty result leaves the
            // field as it was.
            content=data.getStringExtra("cotent");
            L.v(content);
            if (!TextUtils.isEmpty(content))
            {
                L.v(content);
                // setText fires the TextWatcher, which enables save.
                adressDetail.setText(content);
            }
        }
    }

    public void Onsuccess(BaseEntity entity) {
        finish();
    }

    /**
     * Shows the error and re-enables save so the user can retry.
     */
    public void payfail(String code, String errorMsg) {
        T.showShort(this,errorMsg);
        save.setEnabled(true);
    }
}
