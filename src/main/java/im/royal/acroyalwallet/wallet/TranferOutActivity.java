/*
 * An Android screen for sending a coin amount to an address, started with the coin name and
 * balance in its intent. initview wires four presenters and requests the currency list. SetFees
 * picks the matching coin from that list to fill the fee, limits and gwei choices. Text watchers
 * on the address and amount fields recompute the fee, the CNY value and the send button state. A
 * send tap validates the form, then fetches user info, asks for the trade password and only then
 * calls the send presenter one second later. Results from the scan, address book, coin picker and
 * fee screens update the form.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.GetModelImpl;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.PermissionsUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.CurrencyTypeEntity;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;
import im.royal.acroyalwallet.wallet.p.CurrencyTypePresnter;
import im.royal.acroyalwallet.wallet.p.GetInfoPresenter;
import im.royal.acroyalwallet.wallet.p.PriceGetPresnter;
import im.royal.acroyalwallet.wallet.p.SendPresnter;
import im.royal.acroyalwallet.wallet.v.CurrencyTypeIpml;
import im.royal.acroyalwallet.wallet.v.GetInfoUserImpl;
import im.royal.acroyalwallet.wallet.v.SendImpl;
import im.royal.acroyalwallet.wallet.v.UsdtpriceIpml;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Form state is split between the bound views and plain fields that SetFees fills from the
 * server's currency entry for Coinname; Coinname and assetquatity change when another coin is
 * picked.
 */
public class TranferOutActivity extends BaseActivity {

    /**
     * Full currency list from the one currency-type request, kept so SetFees can rerun for a newly
     * picked coin without asking the server again.
     */
    public List<CurrencyTypeEntity.DataBean> currencydate = new ArrayList<>();
    @BindView(R.id.adress_detail)
    EditText adressDetail;
    @BindView(R.id.address_book)
    ImageView addressBook;
    @BindView(R.id.scan_it)
    ImageView scanIt;
    @BindView(R.id.tatal_num)
    EditText tatalNum;
    @BindView(R.id.all_blance)
    TextView allBlance;
    @BindView(R.id.fee_num)
    TextView feeNum;
    @BindView(R.id.fee_speed)
    TextView feeSpeed;
    @BindView(R.id.fee_time)
    TextView feeTime;
    @BindView(R.id.choose_fee)
    ImageView chooseFee;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.available_blance)
    TextView availableBlance;
    @BindView(R.id.coin_name)
    TextView coinName;
    @BindView(R.id.choose_coin)
    RelativeLayout chooseCoin;
    @BindView(R.id.coin_logo)
    ImageView coinLogo;
    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;
    @BindView(R.id.coin_name_fee)
    TextView coinNameFee;
    @BindView(R.id.current_layout)
    LinearLayout currentLayout;
    @BindView(R.id.single_price)
    TextView singlePrice;
    @BindView(R.id.usdt_price)
    TextView usdtPrice;
    /**
     * Request code for the QR scan result; the coin picker, address book and fee screen use the
     * literal codes 111, 222 and 444.
     */
    private static final int REQUEST_CODE = 127;
    private SendPresnter sendpresnter;
    private CurrencyTypePresnter presenter;
    private PriceGetPresnter pricegetpresnter;
    private String Coinname;
    private double assetquatity;
    private String content;
    /**
     * Multiplied by the entered amount to get the fee when stableFee is true.
     */
    public double Feerate;
    /**
     * A limit of 0 means no limit, because the send checks are skipped when the value is 0.
     */
    private double MinTransferQuantity = 0;
    private double MaxTransferQuantity = 0;
    /**
     * Shared by the address book and scan buttons, so a tap on either one within 3 seconds of the
     * other is ignored.
     */
    private long mLastClickTime = 0;
    private String feecointype;
    private String password;
    /**
     * Flat fee shown when stableFee is false.
     */
    public double staticfee;
    public double maxfee;
    public double minfee;
    /**
     * Copied from disableStaticFee: true selects the rate-based fee clamped to minfee and maxfee;
     * false selects staticfee.
     */
    public boolean stableFee;
    private UserInfoEntity mData;
    private GetInfoPresenter getinfopresenter;
    private double mUsdtprice = 0;
    private CurrencyTypeEntity mEntity;
    private Gson gson = new Gson();
    /**
     * Gwei entry preselected when the fee screen opens, updated from its result.
     */
    private int indexposition = 0;
    private int gwei;

    /**
     * Gwei configs of the matched coin only; cleared on every SetFees run.
     */
    private List<CurrencyTypeEntity.DataBean.GWeiConfigsBean> gweidata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_out);
        // Binding must come before initview, which reads and writes the bound views.
        ButterKnife.bind(this);
        initview();


    }

    /**
     * Builds the screen state in a fixed order: intent extras, presenters with their callbacks,
     * the currency and price requests, then the text watchers. The user-info presenter is only
     * created here; its request fires on a send tap.
     */
    private void initview() {
        gweidata = new ArrayList<>();
        // The extra must be present, since toUpperCase and equals are called on it directly.
        Coinname = getIntent().getStringExtra("coinname");
        // Defaults to 0 when the extra is absent.
        assetquatity = getIntent().getDoubleExtra("assetquatity", 0);
        sendpresnter = new SendPresnter();
        // The send view wraps this activity itself, so it can reach the public getters below.
        sendpresnter.setModelView(new UploadModelImpl<>(), new SendImpl(this));
        coinName.setText(Coinname.toUpperCase());
        coinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(Coinname));
        availableBlance.setText(String.format("%s%s", getString(R.string.Available), UnitUtil.formateight(assetquatity)));
        presenter = new CurrencyTypePresnter();
        presenter.setModelView(new UploadModelImpl<>(), new CurrencyTypeIpml(new ViewCallBack<CurrencyTypeEntity>() {
            @Override
            public void onSuccess(CurrencyTypeEntity data) {
                // Kept for the fee screen, which gets it as JSON; while it is null the fee layout
                // tap does nothing.
                mEntity = data;
                currencydate.addAll(data.data);
                SetFees(currencydate);
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        presenter.getCurrencyType();

        pricegetpresnter = new PriceGetPresnter();
        pricegetpresnter.setModelView(new GetModelImpl<>(), new UsdtpriceIpml(new ViewCallBack<UsdtpriceEntity>() {
            @Override
            public void onSuccess(UsdtpriceEntity data) {
                // The unit price is stored before the views are touched, so later amount changes
                // can convert with it.
                mUsdtprice = data.data;
                if (singlePrice != null) {
                    currentLayout.setVisibility(View.VISIBLE);

                    singlePrice.setText(String.format("≈ %s CNY", UnitUtil.formatgoodsMoney(mUsdtprice)));
                    // The converted total starts at 0 until an amount is typed.
                    usdtPrice.setText(String.format("≈ %s CNY", UnitUtil.formatgoodsMoney(0.0)));
                }
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        // The CNY price is only fetched for usdt; for other coins mUsdtprice stays 0 unless a usdt
        // price was loaded earlier.
        if (Coinname.equals("usdt")) {
            pricegetpresnter.getUsdtprice();
        }
        getinfopresenter = new GetInfoPresenter();
        getinfopresenter.setModelView(new UploadModelImpl<>(), new GetInfoUserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                mData = data;
                // A false data flag means no trade password is set, so the transfer stops and the
                // dialog offers the setup screen.
                if (!mData.data) {
                    NormalNohideDialog dialog = new NormalNohideDialog(TranferOutActivity.this);
                    dialog.setMsg("请先设置交易密码");
                    dialog.setTitle("提示");
                    dialog.setLeftText("取消");
                    dialog.setRightText("去设置");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                            // Both buttons re-enable send, because the send tap disabled it before
                            // this request.
                            send.setEnabled(true);
                        }

                        @Override
                        public void onRightButtonClick() {
                            startActivity(new Intent(TranferOutActivity.this, SetTradePsdActivity.class).putExtra("type", "set"));
                            send.setEnabled(true);
                        }
                    });
                } else {
                    // The password is set, so the flow continues to the password dialog.
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String message) {

                // A failed lookup also re-enables send so the user can retry.
                send.setEnabled(true);
            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        adressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables send only for a positive amount; a blank amount disables it, and a
                // nonblank amount of zero or less leaves the state as it was.
                if (!StringUtils.isBlank(tatalNum.getText().toString())) {
                    if (Double.parseDouble(tatalNum.getText().toString()) > 0) {
                        send.setEnabled(true);
                    }
                } else {
                    send.setEnabled(false);
                }
            }
        });
        tatalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            // Each setText here runs the watchers again on the rewritten text. For example,
            // "1.123456789" has its dot at index 1 and 11 - 1 - 1 = 9 decimals, so it is cut to
            // subSequence(0, 10), giving "1.12345678".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep at most 8 decimal places
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 8) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 9);
                        tatalNum.setText(s);
                        tatalNum.setSelection(s.length());
                    }
                }
                // A leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tatalNum.setText(s);
                    tatalNum.setSelection(2);
                }

                // No further digits after a leading zero unless followed by "."
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        // For example, "05" is cut back to "0"; the return skips nothing more,
                        // since this is the last check.
                        tatalNum.setText(s.subSequence(0, 1));
                        tatalNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is skipped because it cannot be parsed, while "0." parses as 0.
                if (s.length() > 0 && !s.toString().equals(".")) {
                    if (stableFee) {
                        if (!StringUtils.isBlank(tatalNum.getText().toString())) {


                            // Clamped fee: with Feerate 0.001, minfee 0.5 and maxfee 10, an amount
                            // of 100 gives 0.1, shown as 0.5, and 20000 gives 20, shown as 10. A
                            // fee of exactly 0 is shown as is, and maxfee 0 means no upper clamp.
                            double fee = Double.parseDouble(tatalNum.getText().toString()) * Feerate;

                            // For usdt feeNum is left alone, so it keeps the gwei fee set by
                            // SetFees or the fee screen.
                            if (!Coinname.equals("usdt")) {
                                if (fee < minfee && fee > 0) {
                                    feeNum.setText(UnitUtil.formateight(minfee));
                                } else {
                                    if (maxfee > 0 && fee > maxfee) {
                                        feeNum.setText(UnitUtil.formateight(maxfee));
                                    } else {
                                        feeNum.setText(UnitUtil.formateight(fee));
                                    }
                                }
                            }
                        }
                    } else {
                        if (!Coinname.equals("usdt")) {
                            feeNum.setText(UnitUtil.formateight(staticfee));
                        }

                    }

                    if (Coinname.equals("usdt") && mUsdtprice > 0) {
                        currentLayout.setVisibility(View.VISIBLE);
                    } else {
                        currentLayout.setVisibility(View.GONE);
                    }

                    // feeNum must always hold parsable text; the fee row is hidden whenever the
                    // fee is 0 or less.
                    if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
                        feeLayout.setVisibility(View.GONE);
                    } else {
                        feeLayout.setVisibility(View.VISIBLE);
                    }

                    // Send needs both a positive amount and a nonblank address, matching the
                    // address watcher.
                    if (Double.parseDouble(tatalNum.getText().toString()) > 0 && !StringUtils.isBlank(adressDetail.getText().toString())) {
                        send.setEnabled(true);
                    } else {
                        send.setEnabled(false);
                    }

                    if (Double.parseDouble(tatalNum.getText().toString()) > 0) {
                        // CNY value = amount × mUsdtprice, for example 2 × 7.1 = 14.2; it is 0
                        // while no price is loaded.
                        usdtPrice.setText(String.format("≈ %s CNY", UnitUtil.formatgoodsMoney(Double.parseDouble(tatalNum.getText().toString()) * mUsdtprice)));
                    } else {

                        usdtPrice.setText(String.format("≈ %s CNY", UnitUtil.formatgoodsMoney(0.0)));
                    }
                } else {
                    // With the amount cleared, a rate-based fee resets to 0 while a static fee
                    // stays shown.
                    if (!Coinname.equals("usdt")) {
                        if (stableFee) {
                            feeNum.setText(UnitUtil.formateight(0.0));
                        } else {
                            feeNum.setText(UnitUtil.formateight(staticfee));

                        }
                    }
                    if (Coinname.equals("usdt") && mUsdtprice > 0) {
                        currentLayout.setVisibility(View.VISIBLE);
                        usdtPrice.setText(String.format("≈ %s CNY", UnitUtil.formatgoodsMoney(0.0)));
                    } else {
                        currentLayout.setVisibility(View.GONE);
                    }

                    if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
                        feeLayout.setVisibility(View.GONE);
                    } else {
                        feeLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    /**
     * Called after the currency list arrives and again after a coin change. It takes the first
     * entry whose accountName equals Coinname, copies its fee and limit settings, then refreshes
     * the hint, fee text, fee row visibility and the gwei selector.
     */
    private void SetFees(List<CurrencyTypeEntity.DataBean> data) {
        gweidata.clear();
        for (int i = 0; i < data.size(); i++) {
            if (Coinname.equals(data.get(i).accountName)) {
                Feerate = data.get(i).feeRate;
                MinTransferQuantity = data.get(i).minTransferVol;
                MaxTransferQuantity = data.get(i).maxTransferVol;
                minfee = data.get(i).minFee;
                maxfee = data.get(i).maxFee;
                staticfee = data.get(i).staticFee;
                stableFee = data.get(i).disableStaticFee;
                feecointype = data.get(i).feeAccountName;
                gweidata.addAll(data.get(i).gWeiConfigs);
                break;
            }
        }
        // The hint shows the minimum amount, which is 0 when the coin sets no minimum.
        tatalNum.setHint(getString(R.string.Minimum_payment_amount) + UnitUtil.formaString(MinTransferQuantity));
        if (stableFee) {
            // A blank amount leaves feeNum as it was; the same clamp as the amount watcher applies
            // otherwise.
            if (!StringUtils.isBlank(tatalNum.getText().toString())) {
                double fee = Double.parseDouble(tatalNum.getText().toString()) * Feerate;
                if (fee < minfee && fee > 0) {
                    feeNum.setText(UnitUtil.formateight(minfee));
                } else {
                    if (maxfee > 0 && fee > maxfee) {
                        feeNum.setText(UnitUtil.formateight(maxfee));
                    } else {
                        feeNum.setText(UnitUtil.formateight(fee));
                    }
                }
            }
        } else {

            feeNum.setText(UnitUtil.formateight(staticfee));
        }
        // The fee can be paid in another coin, whose name labels the fee amount.
        if (feecointype != null) {
            coinNameFee.setText(feecointype.toUpperCase());
        }
        // Runs before the usdt branch, so for usdt the row visibility comes from the computed fee,
        // not the gwei fee written below.
        if (Double.parseDouble(feeNum.getText().toString()) <= 0) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
        }

        if (Coinname.equals("usdt")) {
            feeLayout.setEnabled(true);
            feeSpeed.setVisibility(View.VISIBLE);
            feeTime.setVisibility(View.VISIBLE);
            chooseFee.setVisibility(View.VISIBLE);
            // With two or more gwei configs, the entry at index 1 is shown. indexposition is sent
            // to TranferFeeActivity as the preselected entry, so it is 1 as well.
            if (gweidata.size() > 1) {
                indexposition = 1;
                // The gwei fee replaces the computed fee and uses two decimal places instead of
                // eight.
                feeNum.setText(UnitUtil.formaTwoString(gweidata.get(1).maxFeeVol));
                feeSpeed.setText(gweidata.get(1).remark);
                feeTime.setText("< " + gweidata.get(1).minute + "分钟");
                setGwei(gweidata.get(1).gWei);
            } else if (gweidata.size() > 0) {
                indexposition = 0;
                feeNum.setText(UnitUtil.formaTwoString(gweidata.get(0).maxFeeVol));
                feeSpeed.setText(gweidata.get(0).remark);
                feeTime.setText("< " + gweidata.get(0).minute + "分钟");
                setGwei(gweidata.get(0).gWei);
            }
        } else {
            // A disabled view does not deliver clicks, so the fee screen opens only for usdt.
            feeLayout.setEnabled(false);
            feeSpeed.setVisibility(View.GONE);
            feeTime.setVisibility(View.GONE);
            chooseFee.setVisibility(View.GONE);
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // No base presenter is used; the four presenters are created in initview and unregistered
        // in onDestroy.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ").setRightDrawable(R.mipmap.ic_recording).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the transfer history, filtered to outgoing transfers of the current coin.
                startActivity(new Intent(TranferOutActivity.this, TranferRecordActivity.class).putExtra("Direct", "transferout").putExtra("coinname", Coinname));
            }
        });
    }


    @OnClick({R.id.all_blance, R.id.choose_coin, R.id.address_book, R.id.scan_it, R.id.send, R.id.fee_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_book:
                // 3-second debounce against opening the address book twice.
                if (System.currentTimeMillis() - mLastClickTime > 3000) {
                    mLastClickTime = System.currentTimeMillis();

                    startActivityForResult(new Intent(this, AdressListActivity.class).putExtra("coinname", Coinname), 222);
                }

                break;
            case R.id.all_blance:

                // Fills in the whole balance without deducting the fee; setting the text runs the
                // watchers, which recompute the fee and the send state.
                tatalNum.setText(UnitUtil.formateight(assetquatity));
                break;
            case R.id.choose_coin:

                startActivityForResult(new Intent(this, ChooseCoinActivity.class).putExtra("type", "transferout"), 111);
                break;
            case R.id.fee_layout:
                if (mEntity != null) {
                    // Sends the serialized currency list, balance, preselected index under the key
                    // "indexpostion" and the current amount; the choice comes back under 444.
                    startActivityForResult(new Intent(this, TranferFeeActivity.class).putExtra("mdata", gson.toJson(mEntity)).putExtra("assetquatity", assetquatity).putExtra("indexpostion", indexposition).putExtra("vol", getTatalNum()), 444);

                }


                break;
            case R.id.scan_it:
                if (System.currentTimeMillis() - mLastClickTime > 3000) {
                    mLastClickTime = System.currentTimeMillis();
                    // The scanner opens only after camera permission is granted.
                    PermissionsUtils.requestCamera(this, new Runnable() {
                        @Override
                        public void run() {

                            startActivityForResult(new Intent(TranferOutActivity.this, CaptureQrActivity.class), REQUEST_CODE);
                        }
                    });
                }
                break;
            case R.id.send:

                // Checks run in order: address present, address of at least 10 characters, amount
                // present, minimum, maximum, then balance. For example, with MinTransferQuantity
                // 10 an amount of 5 stops at the minimum check.
                if (StringUtils.isBlank(getAdressDetail())) {
                    T.showShort(this, "请输入付款地址");
                    return;
                } else {
                    if (getAdressDetail().length() >= 10) {

                    } else {
                        T.showShort(this, "请重新输入地址");
                        return;
                    }
                }
                if (StringUtils.isBlank(tatalNum.getText().toString())) {
                    T.showShort(this, "付款数量不能为空");
                    return;
                }

                if (MinTransferQuantity != 0) {
                    if (getTatalNum() < MinTransferQuantity) {
                        T.showShort(this, "最小付款" + MinTransferQuantity);
                        return;
                    }
                }
                if (MaxTransferQuantity != 0) {
                    if (getTatalNum() > MaxTransferQuantity) {
                        T.showShort(this, "最高付款" + MaxTransferQuantity);
                        return;
                    }
                }
                if (getTatalNum() > assetquatity) {
                    T.showShort(this, "数量不能大于余额");
                    return;
                }
                // The transfer itself is not sent here: the user-info callback leads to the
                // password dialog, which sends later. Send stays disabled until one of those paths
                // re-enables it.
                getinfopresenter.GetUserDate();
                send.setEnabled(false);


                break;
            default:
                break;
        }
    }

    public String getAdressDetail() {
        // Trimmed, so an address padded with spaces is checked and read without them.
        return adressDetail.getText().toString().trim();
    }

    public Double getTatalNum() {
        // A blank field counts as 0; any other text that is not a number makes parseDouble throw
        // NumberFormatException.
        if (StringUtils.isBlank(tatalNum.getText().toString())) {
            return Double.valueOf(0);
        } else {
            return Double.parseDouble(tatalNum.getText().toString());
        }

    }

    public String getCoinName() {
        return Coinname;
    }


    /**
     * Only the code "Success" clears the amount and closes the screen; any other code changes
     * nothing.
     */
    public void Onsuccess(BaseEntity data) {

        if (data.code.equals("Success")) {
            T.showShort(this, "付款成功");
            if (tatalNum != null) {
                tatalNum.setText("");
            }
            finish();


        }
    }

    public void payfail(String code, String message) {
        // Re-enables send so the user can retry after a failed send, then shows the server
        // message.
        send.setEnabled(true);
        T.showShort(this, message);

    }

    public void showPaypassword() {
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(this, true) {
            @Override
            public void onChangeNickname(String password) {
                // Only whitespace counts as empty, but the untrimmed password is stored.
                if (!TextUtils.isEmpty(password.trim())) {
                    setPassword(password);

                    // The send starts 1000 ms after the password is accepted, through the dialog's
                    // handler.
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

                send.setEnabled(true);
            }
        };
        // Caps password input at 20 characters.
        dialog.setEditTextMaxLength(20);//设置最大长度
        dialog.show();
    }

    public String getfeeNum() {
        // Returns the formatted display text: eight decimals for computed fees, two for gwei fees.
        return feeNum.getText().toString();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is unregistered, so late responses do not reach a destroyed screen.
        sendpresnter.unRegistRx();
        presenter.unRegistRx();
        pricegetpresnter.unRegistRx();
        getinfopresenter.unRegistRx();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and they must carry an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The scanner result is read under the key "cotent" as spelled; an empty
                    // result leaves the address unchanged.
                    content = data.getStringExtra("cotent");
                    L.v(content);

                    if (!TextUtils.isEmpty(content)) {
                        adressDetail.setText(content);
                    }


                    break;
                case 111:
                    // Switching coins reuses the cached list. SetFees runs before the amount is
                    // cleared, so its fee uses the old amount until setText(null) runs the
                    // watcher's empty branch.
                    Coinname = data.getStringExtra("coinname");
                    assetquatity = data.getDoubleExtra("assetquatity", 0);
                    coinName.setText(Coinname.toUpperCase());
                    coinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(Coinname));
                    availableBlance.setText(String.format("可用  %s ", UnitUtil.formateight(assetquatity)));
                    SetFees(currencydate);
                    tatalNum.setText(null);
                    if (Coinname.equals("usdt")) {
                        // The CNY row is shown right away for usdt while the price request is
                        // pending.
                        pricegetpresnter.getUsdtprice();
                        currentLayout.setVisibility(View.VISIBLE);
                    } else {
                        currentLayout.setVisibility(View.GONE);
                    }
                    break;
                case 222:
                    adressDetail.setText(data.getStringExtra("coinadress"));
                    break;
                case 444:
                    // Applies the chosen fee level; a missing fee defaults to 100, and position
                    // becomes the preselected entry next time.
                    setGwei(data.getIntExtra("gwei", 0));
                    feeSpeed.setText(data.getStringExtra("remark"));
                    feeNum.setText(UnitUtil.formaTwoString(data.getDoubleExtra("maxfee", 100)));

                    feeTime.setText("< " + data.getDoubleExtra("time", 0) + "分钟");
                    indexposition = data.getIntExtra("position", 0);
                    break;

            }

        }
    }

    public int getGwei() {
        // Gwei of the selected fee level, 0 until a config or a fee result sets it.
        return gwei;
    }

    public void setGwei(int gwei) {
        this.gwei = gwei;
    }
}
