/*
 * Fetches a mnemonic phrase through GetMnemonicPresenter, shows its words in a three-column grid,
 * and passes the phrase to ConfirmMnemonicActivity. When that screen returns RESULT_OK, this one
 * finishes with RESULT_OK and both the phrase and its addressId as extras. The hardware back key
 * is ignored. The in-layout back button finishes with RESULT_OK but no extras, so callers can tell
 * the two outcomes apart only by whether the extras are present.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.MnemonicAdapter;
import im.royal.acroyalwallet.wallet.m.MnemonicEntity;
import im.royal.acroyalwallet.wallet.p.GetMnemonicPresenter;
import im.royal.acroyalwallet.wallet.v.GetMnemIpml;

import java.util.Map;

public class BackupMnemonicActivity extends BaseActivity {

    @BindView(R.id.next_step)
    TextView nextStep;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MnemonicAdapter mnemonicAdapter;

    private String[] words;

    private String Mnemonicid;

    /**
     * Stays null until the fetch succeeds; next_step checks it, so the confirm screen never opens
     * without a phrase.
     */
    private String Mnemonicdata;

    private GetMnemonicPresenter getmnemonicpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mnemonic_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Three words per row, so a 12-word phrase fills four rows.
        GridLayoutManager grid = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(grid);

        getmnemonicpresenter = new GetMnemonicPresenter();
        getmnemonicpresenter.setModelView(new UploadModelImpl<>(),
                new GetMnemIpml(new ViewCallBack<MnemonicEntity>() {
                    @Override
                    public void onSuccess(MnemonicEntity result) {
                        setMnemdata(result);
                    }

                    // Failures are ignored: nothing is shown, and the phrase fields stay null, so
                    // next_step does nothing.
                    @Override
                    public void Onfail(String errCode, String message) { }

                    @Override
                    public Context getContext() {
                        return BackupMnemonicActivity.this;
                    }

                    // The presenter is given no request parameters.
                    @Override
                    public Map<String, Object> getParameters() {
                        return null;
                    }
                }));
        getmnemonicpresenter.GetMnemon();
    }

    private void setMnemdata(MnemonicEntity result) {
        Mnemonicdata = result.data.mnemonic;
        Mnemonicid = result.data.addressId;
        // Splits on single spaces, so "one two three" gives three cells, while a doubled space
        // would give an empty cell.
        words = Mnemonicdata.split(" ");
        mnemonicAdapter = new MnemonicAdapter(this,words);
        recyclerView.setAdapter(mnemonicAdapter);
    }

    @OnClick({R.id.next_step,R.id.mnemnic_back})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.next_step){
            if(Mnemonicdata != null){
                Intent intent = new Intent(BackupMnemonicActivity.this,ConfirmMnemonicActivity.class);
                intent.putExtra("mnemonic",Mnemonicdata);
                // onActivityResult does not check request code 917; it reacts to any RESULT_OK
                // result.
                startActivityForResult(intent,917);
            }

        }else if(id == R.id.mnemnic_back){
            // Finishes with RESULT_OK but without the mnemonicid and mnemonic extras.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user leaving the confirm screen, keeps this screen open so
        // the words can still be read.
        if(resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("mnemonicid",Mnemonicid);
            intent.putExtra("mnemonic",Mnemonicdata);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * The base class gets no presenter; the mnemonic presenter is created and driven directly in
     * initView.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    // The back key is swallowed so the backup cannot be skipped
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        // Keys other than back are not passed to super; the method just returns false.
        return false;
    }

    /**
     * No title bar view is supplied to the base class.
     */
    @Override
    public View getTitleBar() {
        return null;
    }
}
