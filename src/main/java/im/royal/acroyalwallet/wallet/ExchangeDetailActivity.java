/*
 * Decodes one exchange record from the JSON in the "data" intent extra and fills the detail screen
 * with it. onCreate sets the layout, binds the views, then calls initView. initView picks which
 * side of the exchange each amount shows, based on the record's mark. It also shows a fee row only
 * for a positive fee, and converts the timestamp and status for display. The screen has no
 * presenter, and its title bar shows a single space.
 */
package im.royal.acroyalwallet.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.TimeUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.ExchangeCodeEntity;

/**
 * Shows a single exchange record. The record arrives as JSON in the "data" intent extra.
 */
public class ExchangeDetailActivity extends BaseActivity {
    /**
     * One Gson instance, used only by initView.
     */
    private Gson gson = new Gson();

    @BindView(R.id.exchange_num)
    TextView exchangeNum;
    @BindView(R.id.coin_type)
    TextView coinType;
    @BindView(R.id.coin_state)
    TextView coinState;
    @BindView(R.id.coin_target)
    TextView coinTarget;
    @BindView(R.id.exchange_quatity)
    TextView exchangeQuatity;
    @BindView(R.id.exchange_fee)
    TextView exchangeFee;
    @BindView(R.id.coin_time)
    TextView coinTime;
    @BindView(R.id.exchange_fee_ly)
    LinearLayout exchangefeely;

    /**
     * Holds the record parsed in initView; it is not set anywhere else.
     */
    private ExchangeCodeEntity.DataBean.TransferBean databean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        // Gson maps the JSON fields by name onto TransferBean.
        databean = gson.fromJson(getIntent().getStringExtra("data"), ExchangeCodeEntity.DataBean.TransferBean.class);
        coinState.setText(getState(databean.orderStatus));
        // The mark decides the direction shown. With "-", targetVol appears as the plus amount,
        // and the header reads the mark, vol and the source coin. Any other mark swaps the roles:
        // vol becomes the minus amount and the target coin heads the line. Example: mark "-",
        // accountName "abc", targetAccountName "xyz" gives a header ending "ABC" and a target of
        // "XYZ".
        if (databean.mark.equals("-")) {
            exchangeQuatity.setText(String.format("+%s", UnitUtil.formateight(databean.targetVol)));
            exchangeNum.setText(String.format("%s %s %s", databean.mark, UnitUtil.formateight(databean.vol), databean.accountName.toUpperCase()));
            coinTarget.setText(databean.targetAccountName.toUpperCase());
        } else {
            exchangeQuatity.setText(String.format("-%s", UnitUtil.formateight(databean.vol)));
            exchangeNum.setText(String.format("%s %s %s", databean.mark, UnitUtil.formateight(databean.targetVol), databean.targetAccountName.toUpperCase()));
            coinTarget.setText(databean.accountName.toUpperCase());
        }

        // The fee row is shown only when feeVol is above zero, and hidden otherwise. The fee is
        // labelled with the source coin, except for a rumc-to-rupt exchange, where the target
        // coin's name replaces it.
        if (databean.feeVol > 0) {
            exchangefeely.setVisibility(View.VISIBLE);
            exchangeFee.setText(String.format("%s %s", UnitUtil.formateight(databean.feeVol), databean.accountName.toUpperCase()));
            if (databean.accountName.equals("rumc") && databean.targetAccountName.equals("rupt"))
                exchangeFee.setText(String.format("%s %s", UnitUtil.formateight(databean.feeVol), databean.targetAccountName.toUpperCase()));
        } else {
            exchangefeely.setVisibility(View.GONE);

        }

        // The numeric timestamp is turned into a string by appending "" and passed to
        // TimeUtils.utcfromLocal for display.
        coinTime.setText(TimeUtils.utcfromLocal(databean.timeStamp + ""));
    }


    /**
     * Maps a status code to a Chinese label. Paired codes share a label: waiting/pending, the two
     * review codes, and the two refuse codes. Any unlisted code falls to the default label.
     */
    public String getState(String state) {
        String coinState;
        switch (state) {
            case "submit":
                coinState = "已提交";
                break;
            case "waiting":
            case "pending":
                coinState = "待确认";
                break;
            case "waiting_review":
            case "waiting_review2":
                coinState = "待审核";
                break;
            case "refuse":
            case "refuse2":
                coinState = "交易拒绝";
                break;
            case "ongoing":
                coinState = "进行中";
                break;
            case "success":
                coinState = "已成功";
                break;
            case "failed":
                coinState = "交易失败";
                break;
            case "error":
                coinState = "交易错误";
                break;
            case "close":
                coinState = "已关闭";
                break;
            case "cancel":
                coinState = "已取消";
                break;
            default:
                coinState = "其他";
        }
        return coinState;
    }
}
