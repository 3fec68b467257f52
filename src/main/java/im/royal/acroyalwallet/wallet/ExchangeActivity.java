/*
 * Runs a swap screen that converts the balance of one coin, named by the "coinname" extra, into a
 * target coin. initview reads the intent, wires the presenters and asks for the pairs offered for
 * that coin. SetFees copies the chosen pair's limits and fee settings into fields that the amount
 * watcher, the fee display and the submit checks all read. Submitting validates the amount,
 * disables the button and queries user info. If a trade password exists, a password dialog stores
 * it and, one second later, asks the send presenter to run the exchange; failure and cancel paths
 * re-enable the button.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.ExchangeTypeEntity;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;
import im.royal.acroyalwallet.wallet.p.ExchangeRUSPresnter;
import im.royal.acroyalwallet.wallet.p.ExchangeTypePresnter;
import im.royal.acroyalwallet.wallet.p.GetInfoPresenter;
import im.royal.acroyalwallet.wallet.p.SendPresnter;
import im.royal.acroyalwallet.wallet.v.ExchangeImpl;
import im.royal.acroyalwallet.wallet.v.ExchangeRUSImpl;
import im.royal.acroyalwallet.wallet.v.ExchangeTypeIpml;
import im.royal.acroyalwallet.wallet.v.GetInfoUserImpl;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闪兑
 */


public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.available_blance)
    TextView availableBlance;
    @BindView(R.id.coin_name_spc)
    TextView coinNameSpc;
    @BindView(R.id.all_blance)
    TextView allBlance;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.coin_name)
    TextView coinName;
    @BindView(R.id.choose_coin)
    LinearLayout mChoosecoin;
    @BindView(R.id.choose_logo)
    ImageView chooseLogo;
    @BindView(R.id.tatal_num)
    EditText tatalNum;
    @BindView(R.id.fee_num)
    TextView feeNum;
    @BindView(R.id.coin_name_fee)
    TextView coinNameFee;
    @BindView(R.id.complete_exchange)
    TextView completeExchange;
    /**
     * Pairs offered for Coinname, filled by the pair-list callback; SetFees searches it by
     * targetAccountName.
     */
    public List<ExchangeTypeEntity.DataBean> currencydate = new ArrayList<>();
    private ExchangeTypePresnter presenter;
    private ExchangeTypeEntity typeentity;
    /**
     * Rate applied to the typed amount when stableFee is true; with rate 0.002, an amount of 100
     * gives 0.2 before the min/max clamp.
     */
    public double Feerate;
    private SendPresnter sendpresnter;
    private GetInfoPresenter getinfopresenter;
    private String Coinname;
    private double assetquatity;
    private UserInfoEntity mData;
    private String password;
    /**
     * Copied from the pair's disableStaticFee. True selects the rate-based fee clamped by minfee
     * and maxfee; false shows staticfee whatever the amount.
     */
    public boolean stableFee;
    public double minfee;
    public double maxfee;
    public double staticfee;
    /**
     * Per-pair amount limits set by SetFees; the submit checks treat 0 as no limit on that side.
     */
    private double MinTransferQuantity = 0;
    private double MaxTransferQuantity = 0;
    private Gson gson = new Gson();
    /**
     * Time of the last accepted tap on the target chooser, used to ignore taps that come within
     * 2000 ms of it.
     */
    private long mLastClickTime = 0;
    private String targetcoinname;
    private String feecointype;
    @BindView(R.id.exchange_type)
    TextView exchangeType;
    @BindView(R.id.exchange_blance)
    TextView exchangeBlance;
    @BindView(R.id.exchange_layout)
    LinearLayout exchangeLayout;
    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;
    private ExchangeRUSPresnter rusPresnter;
    /**
     * Remaining swap quota stored by SetRUSdate. It starts at 0, so a rus to rupt submit fails the
     * quota check until a value has been stored.
     */
    private double mExblance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_exchange);
        // Views must be bound before initview, because it writes to them straight away.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The "coinname" extra is needed here, since it is upper-cased a few lines below.
        Coinname = getIntent().getStringExtra("coinname");
        targetcoinname = getIntent().getStringExtra("targercoin");
        // A missing balance extra reads as 0, which makes every positive amount fail the balance
        // check on submit.
        assetquatity = getIntent().getDoubleExtra("assetquatity", 0);
        sendpresnter = new SendPresnter();
        sendpresnter.setModelView(new UploadModelImpl(), new ExchangeImpl(this));
        coinNameSpc.setText(String.format("%s %s", Coinname.toUpperCase(), getString(R.string.Balance)));
        exchangeType.setText(String.format("%s %s", Coinname.toUpperCase(), getString(R.string.exchange)));
        availableBlance.setText(UnitUtil.formateight(assetquatity));
        rusPresnter = new ExchangeRUSPresnter();
        rusPresnter.setModelView(new UploadModelImpl<>(), new ExchangeRUSImpl(this));

        presenter = new ExchangeTypePresnter();
        // The pair-list request carries accountName = Coinname through getParameters, so only
        // pairs that start from this coin come back.
        presenter.setModelView(new UploadModelImpl(), new ExchangeTypeIpml(new ViewCallBack<ExchangeTypeEntity>() {

            @Override
            public void onSuccess(ExchangeTypeEntity data) {
                typeentity = data;
                // addAll appends to the list, so the selection logic below expects this callback
                // to run once per activity.
                currencydate.addAll(data.data);
                if (currencydate.size() > 0) {
                    // When the intent gives no target, or one this coin is not offered, the first
                    // offered pair is selected.
                    boolean offered = false;
                    for (ExchangeTypeEntity.DataBean bean : currencydate) {
                        offered |= TextUtils.equals(targetcoinname, bean.targetAccountName);
                    }
                    // The intent's target is kept only when it is non-blank and appears among the
                    // offered pairs; otherwise the first pair wins.
                    if(!StringUtils.isBlank(targetcoinname) && offered)
                    SetFees(currencydate, targetcoinname);
                    else {
                        targetcoinname = currencydate.get(0).targetAccountName;
                        SetFees(currencydate, targetcoinname);
                    }
                    // Only the rus to rupt pair has a swap quota, so only then is its row shown
                    // and the quota requested.
                    if (Coinname.equals("rus")&&targetcoinname.equals("rupt")) {
                        exchangeLayout.setVisibility(View.VISIBLE);
                        rusPresnter.getExchangeRUS();
                    } else {
                        exchangeLayout.setVisibility(View.GONE);
                    }
                } else {
                    // With no offered pairs, every control that could start or configure a swap is
                    // disabled or hidden, and a placeholder replaces the coin name.
                    completeExchange.setEnabled(false);
                    allBlance.setEnabled(false);
                    mChoosecoin.setEnabled(false);
                    chooseLogo.setVisibility(View.GONE);
                    coinName.setText(getString(R.string.No_Exchange_Currency));
                    tatalNum.setVisibility(View.GONE);
                    feeLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void Onfail(String errorCode, String message) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map map = new HashMap();
                map.put("accountName", Coinname);
                return map;
            }

            @Override
            public Context getContext() {
                return ExchangeActivity.this;
            }
        }));
        // Offline, the pair list is never requested. typeentity then stays null, so the chooser
        // tap does nothing, and amount entry and submit are hidden.
        if (NetWorkUtil.isNetConnected(this)) {
            presenter.getExchangeType();
        } else {
            allBlance.setEnabled(false);
            completeExchange.setEnabled(false);
            completeExchange.setVisibility(View.GONE);
            tatalNum.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
        }
        getinfopresenter = new GetInfoPresenter();
        getinfopresenter.setModelView(new UploadModelImpl(), new GetInfoUserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                mData = data;
                // A false data flag leads to a prompt to set a trade password instead of the
                // password dialog. Both of the prompt's buttons re-enable submit, which was
                // disabled when the user tapped it.
                if (!mData.data) {
                    final NormalNohideDialog dialog = new NormalNohideDialog(ExchangeActivity.this);
                    dialog.setMsg("请先设置交易密码");
                    dialog.setTitle("提示");
                    dialog.setLeftText("取消");
                    dialog.setRightText("去设置");
                    dialog.show();
                    //跳转到 设置密码
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                            completeExchange.setEnabled(true);
                        }

                        @Override
                        public void onRightButtonClick() {
                            startActivity(new Intent(ExchangeActivity.this, SetTradePsdActivity.class).putExtra("type", "set"));
                            completeExchange.setEnabled(true);
                        }
                    });
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String errorCode, String message) {
                completeExchange.setEnabled(true);
            }

            @Override
            public Map<String, Object> getParameters() {
                // The user-info request sends no parameters.
                return null;
            }

            @Override
            public Context getContext() {
                return ExchangeActivity.this;
            }
        }));
        tatalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most 8 decimals. For "1.123456789" the dot is at index 1 with 9 digits
                // after it, so the text becomes "1.12345678". setText runs the watcher again with
                // the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 8) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 9);
                        tatalNum.setText(s);
                        tatalNum.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor is placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tatalNum.setText(s);
                    tatalNum.setSelection(2);
                }

                // A leading zero followed by anything but a dot collapses to "0": "05" becomes
                // "0". This stops amounts with leading zeros.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tatalNum.setText(s.subSequence(0, 1));
                        tatalNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the fee and the button state on every edit. Empty text and a lone "."
                // take the else branch, so parseDouble never sees them here.
                if (s.length() > 0 && !s.toString().equals(".")) {
                    if (stableFee) {
                        if(!StringUtils.isBlank(tatalNum.getText().toString())) {
                            // For example, amount 100 at rate 0.002 gives 0.2. If minfee is 0.5
                            // the field shows 0.5; if maxfee is 0.1 it shows 0.1. A maxfee of 0
                            // means no cap, and a fee of exactly 0 shows 0 rather than minfee.
                            double fee = Double.parseDouble(tatalNum.getText().toString()) * Feerate;
                            if (fee < minfee && fee > 0) {
                                feeNum.setText(UnitUtil.formateight(minfee));
                            }
                            else if(maxfee>0&&fee>maxfee){
                                feeNum.setText(UnitUtil.formateight(maxfee));
                            }
                            else {
                                feeNum.setText(UnitUtil.formateight(fee));
                            }
                        }
                    } else {
                        feeNum.setText(UnitUtil.formateight(staticfee));
                    }
                    // The fee row is hidden whenever the displayed fee parses to zero or less.
                    if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
                        feeLayout.setVisibility(View.GONE);
                    } else {
                        feeLayout.setVisibility(View.VISIBLE);
                    }
                    // Only a positive amount enables submit; the range, quota and balance checks
                    // wait until the tap.
                    if (getTatalNum() > 0) {
                        completeExchange.setEnabled(true);
                    } else {
                        completeExchange.setEnabled(false);
                    }
                } else {
                    // With no usable amount, a rate-based fee shows 0 while a static fee is still
                    // shown, and submit stays disabled.
                    if (stableFee) {
                        feeNum.setText(UnitUtil.formateight(0));
                    } else {
                        feeNum.setText(UnitUtil.formateight(staticfee));
                    }
                    if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
                        feeLayout.setVisibility(View.GONE);
                    } else {
                        feeLayout.setVisibility(View.VISIBLE);
                    }
                    completeExchange.setEnabled(false);
                }
            }
        });
    }
    /**
     * Finds the pair whose targetAccountName equals targertname and copies its rate, limits, fee
     * bounds, static fee and fee coin into fields. If nothing matches, the fields keep their
     * previous values. It then refreshes the hint, fee, coin names, fee row and icon. It is called
     * when the pair list first loads and after the chooser returns.
     */
    private void SetFees(List<ExchangeTypeEntity.DataBean> currencydate,String targertname) {
        for (int i = 0; i < currencydate.size(); i++) {
            if(targertname.equals(currencydate.get(i).targetAccountName)){
                Feerate = currencydate.get(i).feeRate;
                targetcoinname = currencydate.get(i).targetAccountName;
                MinTransferQuantity = currencydate.get(i).minTransferVol;
                MaxTransferQuantity = currencydate.get(i).maxTransferVol;
                minfee = currencydate.get(i).minFee;
                maxfee=currencydate.get(i).maxFee;
                staticfee = currencydate.get(i).staticFee;
                stableFee = currencydate.get(i).disableStaticFee;
                feecointype = currencydate.get(i).feeAccountName;
                // The amount field becomes visible only when a matching pair was found.
                tatalNum.setVisibility(View.VISIBLE);
                break;
            }
        }
        tatalNum.setHint(getString(R.string.Minimum_amount) + UnitUtil.formaString(MinTransferQuantity));
        // Same fee rule as the text watcher, so a new target recalculates the fee for an amount
        // already typed; with no amount a rate-based fee shows 0.
        if (stableFee) {
            // A blank amount shows a rate-based fee of 0, matching the watcher's empty branch.
            if(!StringUtils.isBlank(tatalNum.getText().toString())) {
                double fee = Double.parseDouble(tatalNum.getText().toString()) * Feerate;
                if (fee < minfee && fee > 0) {
                    feeNum.setText(UnitUtil.formateight(minfee));
                }
                else if(maxfee>0&&fee>maxfee){
                    feeNum.setText(UnitUtil.formateight(maxfee));
                }
                else {
                    feeNum.setText(UnitUtil.formateight(fee));
                }
            } else {
                feeNum.setText(UnitUtil.formateight(0));
            }
        } else {
            feeNum.setText(UnitUtil.formateight(staticfee));
        }
        coinName.setText(targetcoinname.toUpperCase());
        coinNameFee.setText(feecointype.toUpperCase());
        if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
        }
        // The target coin's icon is looked up by its account name.
        imageLogo.setImageResource(CurrencyUtil.getCurrencyIcon(targetcoinname));
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(" ")
                .setRightDrawable(R.mipmap.ic_recording)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record button opens the history screen for the same source coin.
                        startActivity(new Intent(ExchangeActivity.this, ExchangeRecordActivity.class).putExtra("coinname", Coinname));
                    }
                });
    }

    @OnClick({R.id.all_blance, R.id.choose_coin, R.id.complete_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_blance:
                // Fills the whole balance at 8 decimals; the text watcher then recomputes the fee
                // and enables submit.
                tatalNum.setText(UnitUtil.formateight(assetquatity));
                break;
            case R.id.choose_coin:
                // Taps within 2000 ms of the last accepted one are dropped. The chooser opens only
                // after the pair list has loaded; it receives the list as JSON under request code
                // 333.
                if (System.currentTimeMillis() - mLastClickTime <= 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                if (typeentity != null) {
                    startActivityForResult(new Intent(this, ChooseExchangeActivity.class).putExtra("data", gson.toJson(typeentity)), 333);
                }
                break;
            case R.id.complete_exchange:
                // Checks run in order and stop at the first failure: blank, below min, above max,
                // over the rus quota, then over the balance. With min 10, max 1000 and a balance
                // of 50, an amount of 60 passes the limits but fails the balance check.
                if (StringUtils.isBlank(tatalNum.getText().toString())) {
                    T.showShort(this, "闪兑数量不能为空");
                    return;
                }
                if (MinTransferQuantity != 0 && getTatalNum() < MinTransferQuantity) {
                    T.showShort(this, "最小闪兑" + MinTransferQuantity);
                    return;
                }
                if (MaxTransferQuantity != 0 && getTatalNum() > MaxTransferQuantity) {
                    T.showShort(this, "最高闪兑" + MaxTransferQuantity);
                    return;
                }
                if (Coinname.equals("rus")&&targetcoinname.equals("rupt")) {
                    if (getTatalNum() > mExblance) {
                        T.showShort(this, "闪兑额度不足");
                        return;
                    }
                }
                if (getTatalNum() > assetquatity) {
                    T.showShort(this, "数量不能大于余额");
                    return;
                }
                // Submit stays disabled until a callback re-enables it: user-info failure, either
                // prompt button, closing the password dialog, or payfail.
                getinfopresenter.GetUserDate();
                completeExchange.setEnabled(false);
                break;
          }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 333 is handled; its "choose" extra becomes the new target.
        if (resultCode == RESULT_OK && requestCode == 333) {
            targetcoinname = data.getStringExtra("choose");
            SetFees(currencydate,targetcoinname);
            if (Coinname.equals("rus")&&targetcoinname.equals("rupt")) { //交换rus 获取闪兑额度
                exchangeLayout.setVisibility(View.VISIBLE);
                rusPresnter.getExchangeRUS();
            } else {
                exchangeLayout.setVisibility(View.GONE);
                // Leaving the rus pair resets the shown quota to 0. mExblance keeps its value, but
                // it is read only on the rus to rupt path.
                exchangeBlance.setText(UnitUtil.formateight(0));
            }
        }
    }

    /**
     * Parses the raw field text and throws NumberFormatException on text that is not a number. Its
     * callers rule out empty text first.
     */
    public Double getTatalNum() {
        return Double.parseDouble(tatalNum.getText().toString());
    }

    public String getCoinName() {
        return Coinname;
    }

    /**
     * Only the code "Success" shows the toast, clears the field and closes the screen; any other
     * code leaves the screen as it is.
     */
    public void Onsuccess(BaseEntity data) {
        if (data.code.equals("Success")) {
            T.showShort(this, "闪兑成功");
            if (tatalNum != null) {
                tatalNum.setText("");
            }
            finish();
        }

    }

    /**
     * Re-enables submit so the user can retry, and shows the message that came with the failure.
     */
    public void payfail(String errorCode, String message) {
        completeExchange.setEnabled(true);
        T.showShort(this, message);
    }

    /**
     * Input that is non-blank after trimming is stored untrimmed, and SendSuccess is posted 1000
     * ms later on the handler from getHandler(). Blank input only shows a toast. Input is capped
     * at 20 characters, and closing the dialog re-enables submit.
     */
    public void showPaypassword() {
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(this, true) {
            @Override
            public void onChangeNickname(String content) {
                if (!TextUtils.isEmpty(content.trim())) {
                    setPassword(content);
                    getHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            sendpresnter.SendSuccess();
                        }
                    }, 1000);
                } else {
                    T.showShort(getContext(), "密码不能为空");
                }
            }

            @Override
            public void onChangedismiss() {
                completeExchange.setEnabled(true);
            }

        };
        dialog.setEditTextMaxLength(20);
        dialog.show();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The base class gets no presenter; this screen keeps its presenters in its own fields.
        return  null;
    }

    public String TargetCoinName() {
       return targetcoinname;
    }

    /**
     * Returns the last password typed in the dialog, or null before any has been entered.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the send and pair-list presenters when the screen is destroyed.
        sendpresnter.unRegistRx();
        presenter.unRegistRx();
    }

    /**
     * Stores the quota used by the rus to rupt submit check and shows it at 8 decimals.
     */
    public void SetRUSdate(UsdtpriceEntity data) {
        mExblance =data.data;
        exchangeBlance.setText(UnitUtil.formateight(data.data));
    }

    /**
     * Returns the fee as displayed, that is the formatted text rather than a number.
     */
    public String getfeeNum() {
        return feeNum.getText().toString();
    }
}
