/*
 * Shows the details of one transfer, passed as JSON in the "data" extra. The JSON is parsed into a
 * TransferBean, whose values fill the labels; status codes are mapped to display text, and tapping
 * the transfer id or either address copies that value to the clipboard. No presenter is used;
 * getPresenter returns null.
 */
package im.royal.acroyalwallet.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

public class TranferDetailActivity extends BaseActivity {
@BindView(R.id.tranfer_num)
    TextView tranferNum;
@BindView(R.id.coin_type)
    TextView coinType;
@BindView(R.id.coin_state)
    TextView coinState;
@BindView(R.id.tranfer_txid)
    TextView tranferTxid;
@BindView(R.id.coin_time)
    TextView coinTime;
@BindView(R.id.copy_id)
    TextView copyId;
@BindView(R.id.tranfer_spc)
    TextView tranferSpc;
@BindView(R.id.send_adress)
    TextView sendAdress;
@BindView(R.id.receive_adress)
    TextView receiveAdress;
    private Gson  gson = new Gson();
    /**
     * Parsed transfer; the click handler reads from it to choose what to copy.
     */
    private BambCodeEntity.DataBean.TransferBean databean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        // Binding must happen before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        // The intent must carry "data" with valid JSON for a TransferBean; later lines read its
        // fields without null checks.
        databean= gson.fromJson(getIntent().getStringExtra("data"),BambCodeEntity.DataBean.TransferBean.class);
        tranferNum.setText(UnitUtil.formateight(databean.vol));
        // Exactly "transferin" is labeled as a receipt; any other value is labeled as a payment. A
        // null transferType throws here.
        if(databean.transferType.equals("transferin")){
            coinType.setText("收款");
            tranferSpc.setText("本次收款");
        }else {
            coinType.setText("付款");
            tranferSpc.setText("本次付款");
        }
        sendAdress.setText(databean.fromAddress);
        receiveAdress.setText(databean.toAddress);
        coinState.setText(getState(databean.transferStatus));
        tranferTxid.setText(databean.transferId);
        // The timestamp is turned into a string by concatenation before conversion.
        coinTime.setText(TimeUtils.utcfromLocal(databean.timeStamp+""));
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(" ");
    }
    /**
     * Maps eight known status codes to display text. Any other code returns null, and a null state
     * throws, because a switch on a null String throws NullPointerException.
     */
    public String getState(String state) {
        String status = null;
        switch (state) {
            case "submit":
                status = "已提交";
                break;
            case "waiting":
                status =  "待确认";
                break;
            case "ongoing":
                status =  "进行中";
                break;
            case "success":
                status =  "已成功";
                break;
            case "failed":
                status =  "交易失败";
                break;
            case "error":
                status =  "交易错误";
                break;
            case "close":
                status =  "已关闭";
                break;
            case "cancel":
                status = "已取消";
                break;
        }
        return status;
    }
    //复制
    public void CopySuccess(String text) {
        // Puts text on the clipboard as unlabeled plain text, replacing what was there, then
        // confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        T.showShort(this, "复制成功");
    }
    @OnClick({R.id.copy_id, R.id.receive_adress, R.id.send_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_id:
                CopySuccess(databean.transferId);
                break;
            case R.id.receive_adress:
                CopySuccess(databean.toAddress);
                break;
            case R.id.send_adress:
                CopySuccess(databean.fromAddress);
                break;
        }
    }
}
