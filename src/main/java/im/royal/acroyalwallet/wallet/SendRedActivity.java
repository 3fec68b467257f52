/*
 * Collects a red-packet amount, count and remark, keeps a derived total in inputNum in step with
 * each edit, and sends only after local checks and a trade-password step. The order type decides
 * what redVol means: in "random" it is the total, in "static" it is the amount per packet. A send
 * click validates the form, then GetUserDate asks whether a trade password exists. The user is
 * then sent to set one, or enters it and SendSuccess runs after a one-second delay. The send
 * button is disabled while this runs, and each outcome callback re-enables it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.AppUtil;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.m.AdpopuEntity;
import im.royal.acroyalwallet.wallet.m.SendRedEntity;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;
import im.royal.acroyalwallet.wallet.p.AdpopuPresnter;
import im.royal.acroyalwallet.wallet.p.GetInfoPresenter;
import im.royal.acroyalwallet.wallet.p.SendRedPresnter;
import im.royal.acroyalwallet.wallet.v.AdpopuImpl;
import im.royal.acroyalwallet.wallet.v.GetInfoUserImpl;
import im.royal.acroyalwallet.wallet.v.SendRedImpl;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class SendRedActivity extends BaseActivity {

    @BindView(R.id.red_vol)
    EditText redVol;
    @BindView(R.id.red_bag_tip)
    TextView redbagtip;
    @BindView(R.id.red_bag_tip1)
    TextView redbagtip1;
    @BindView(R.id.friend_num)
    EditText friendNum;
    @BindView(R.id.red_mark)
    TextView redMark;
    @BindView(R.id.choose_red_mark)
    LinearLayout chooseRedMark;
    @BindView(R.id.input_num)
    TextView inputNum;
    @BindView(R.id.send_red_bag)
    TextView sendRedBag;
    @BindView(R.id.quatity_tip)
    TextView quatitytip;
    @BindView(R.id.many_ly)
    LinearLayout manyLy;
    @BindView(R.id.exp_time)
    TextView expTime;
    /**
     * Either "random" or "static", toggled by a click on red_bag_ly; compared with equals
     * everywhere, so it must never be null once initview has run.
     */
    private String orderType;
    private SendRedPresnter sendpresnter;
    private AdpopuPresnter adpopuPresnter;
    private GetInfoPresenter getinfopresenter;
    private String password;
    private String nickName;
    /**
     * Member count of the chat from the "num" extra, 0 when absent; above 1 the group options are
     * shown.
     */
    private int peoplenum;
    private String roomId;
    /**
     * Cache overwritten by every getFriendnum call; read the field only through that method.
     */
    private int friendnum;
    /**
     * Limits filled by SetAdPopu; while a limit stays 0 its check in the send click is skipped.
     */
    private double MinTransferQuantity = 0;
    private double MaxTransferQuantity = 0;
    /**
     * Last user info; its data flag being false means no trade password is set yet.
     */
    private UserInfoEntity mData;

    @Override
    protected BasePresenter getPresenter() {
        // No base presenter; the three presenters are built and wired in initview instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red);
        // Views must be bound before initview, which reads and writes them at once.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle("发送红包 ")
                .setRightDrawable(R.mipmap.ic_recording)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title bar's right icon opens the red-packet record screen.
                        startActivity(new Intent(SendRedActivity.this, RedBagRecordActivity.class)
                        );
                    }
                });
    }

    private void initview() {
        nickName = getIntent().getStringExtra("nickname");
        peoplenum = getIntent().getIntExtra("num", 0);//当前聊天室人数
        roomId = getIntent().getStringExtra("roomid");
        // Starts in static mode with the default remark; a group chat switches to random below.
        setOrderType("static");
        redMark.setText("大吉大利，今晚吃鸡");
        L.v("===" + peoplenum + "===" + nickName + "===" + roomId);

        // A group (more than one member) shows manyLy and starts random; a one-to-one chat keeps
        // static mode, hides manyLy and clears the label's drawable.
        if (peoplenum > 1) {
            manyLy.setVisibility(View.VISIBLE);
            setOrderType("random");
            expTime.setText(String.format("本群共 %d人", peoplenum));
        } else {
            manyLy.setVisibility(View.GONE);
            quatitytip.setText("总额度");
            quatitytip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        sendpresnter = new SendRedPresnter();
        // SendRedImpl is given this activity, so Onsuccess, payfail, getPassword and the other
        // public getters serve the send presenter.
        sendpresnter.setModelView(new UploadModelImpl<>(), new SendRedImpl(this));
        getinfopresenter = new GetInfoPresenter();
        getinfopresenter.setModelView(new UploadModelImpl<UserInfoEntity>(), new GetInfoUserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                mData = data;
                // Without a trade password, both dialog buttons re-enable sending, because the
                // send click disabled it before calling GetUserDate.
                if (!mData.data) {
                    NormalNohideDialog normaldialog = new NormalNohideDialog(SendRedActivity.this);
                    normaldialog.setMsg("请先设置交易密码");
                    normaldialog.setTitle("提示");
                    normaldialog.setLeftText("取消");
                    normaldialog.setRightText("去设置");
                    normaldialog.show();
                    normaldialog.setButtonClick(new OnDialogButtonClick() {

                        @Override
                        public void onLeftButtonClick() {
                            sendRedBag.setEnabled(true);
                        }

                        @Override
                        public void onRightButtonClick() {
                            startActivity(new Intent(SendRedActivity.this, SetTradePsdActivity.class).
                                    putExtra("type", "set"));
                            sendRedBag.setEnabled(true);
                        }
                    });
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String msg) {
                // A failed lookup re-enables the button so the user can try again.
                sendRedBag.setEnabled(true);
            }

            @Override
            public Context getContext() {
                return SendRedActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

        adpopuPresnter = new AdpopuPresnter();
        adpopuPresnter.setModelView(new UploadModelImpl<AdpopuEntity>(), new AdpopuImpl(new ViewCallBack<AdpopuEntity>() {
            @Override
            public void onSuccess(AdpopuEntity data) {
                SetAdPopu(data);
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Context getContext() {
                return SendRedActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        // Fetched at once so the limits can be set before the first send; if this fails, both
        // limits stay 0.
        adpopuPresnter.GetRecord();//获取广告数据
        redVol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals, e.g. "1.234" becomes "1.23"; setText fires this
                // watcher again with text that no longer matches.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        redVol.setText(s);
                        redVol.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    redVol.setText(s);
                    redVol.setSelection(2);
                }

                // A leading zero may only be followed by ".", so "05" is cut back to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        redVol.setText(s.subSequence(0, 1));
                        redVol.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text or a lone "." resets the total and disables sending.
                if (s.length() > 0 && !s.toString().equals(".")) {
                    String redVolText = redVol.getText().toString();
                    L.v("===" + redVolText);
                    L.v("===" + Double.parseDouble(redVolText));
                    // Random shows the amount as the total. Static shows amount × count, for
                    // example 0.5 × 4 = 2. With an empty or zero count sending stays disabled.
                    if (getOrderType().equals("random")) {
                        inputNum.setText(UnitUtil.formateight(Double.parseDouble(redVolText)));
                    } else {
                        inputNum.setText(UnitUtil.formateight(Double.parseDouble(redVolText) * getFriendnum()));
                    }

                    // The button state is decided by parsing the displayed total back from
                    // inputNum, and, as in the count watcher, by a positive count.
                    if (getTatalNum() > 0 && getFriendnum() > 0) {
                        sendRedBag.setEnabled(true);
                    } else {
                        sendRedBag.setEnabled(false);
                    }

                } else {
                    inputNum.setText(UnitUtil.formaTwoString(0));
                    sendRedBag.setEnabled(false);
                }
            }
        });

        // Mirrors the amount watcher when the count changes; it needs both a usable amount and a
        // non-empty count before recomputing.
        friendNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (redVol.getText().toString().length() > 0 && !redVol.getText().toString().equals(".")) {
                    String redVolText = redVol.getText().toString();
                    L.v("===" + Double.parseDouble(redVolText));
                    if (s.length() > 0 && !s.toString().equals(".")) {
                        if (getOrderType().equals("random")) {
                            inputNum.setText(UnitUtil.formateight(Double.parseDouble(redVolText)));
                        } else {
                            inputNum.setText(UnitUtil.formateight(Double.parseDouble(redVolText) * getFriendnum()));
                        }

                        if (getTatalNum() > 0 && getFriendnum() > 0) {
                            sendRedBag.setEnabled(true);
                        } else {
                            sendRedBag.setEnabled(false);
                        }

                    } else {
                        inputNum.setText(UnitUtil.formaTwoString(0));
                       sendRedBag.setEnabled(false);
                    }
                } else {
                    inputNum.setText(UnitUtil.formaTwoString(0));
                    sendRedBag.setEnabled(false);
                }
            }
        });

    }

    /**
     * @param data 获取广告后去转账限制
     */
    private void SetAdPopu(AdpopuEntity data) {
        // minVolPerFriend becomes the per-packet minimum and maxVol the maximum total.
        MinTransferQuantity = data.data.minVolPerFriend;
        MaxTransferQuantity = data.data.maxVol;
    }

    public Double getTatalNum() {
        // Parses the displayed total, so it depends on the formatting last written to inputNum;
        // text that is not a number makes parseDouble throw NumberFormatException.
        return Double.parseDouble(inputNum.getText().toString());
    }


    /**
     * @param entity 发送红包成功后关闭页面
     */
    public void Onsuccess(SendRedEntity entity) {
        // The button is re-enabled first; only a "Success" code returns the remark as "body" and
        // the order id to the caller and finishes.
        sendRedBag.setEnabled(true);
        if (entity.code.equals("Success")) {
            Intent intent = new Intent();
            intent.putExtra("body", getRemark());
            intent.putExtra("orderid", entity.data.orderId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void payfail(String code, String msg) {
        // Re-enables sending and shows the server's message.
        sendRedBag.setEnabled(true);
        T.showShort(this, msg);
    }

    public void showPaypassword() {
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(this, true) {
            @Override
            public void onChangeNickname(String password) {
                // Only the emptiness check trims; the password is stored as typed.
                if (!TextUtils.isEmpty(password.trim())) {
                    setPassword(password);
                    // SendSuccess runs 1000 ms later on the base activity's handler, reading the
                    // password through getPassword.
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
                // Closing the dialog without sending re-enables the button.
                sendRedBag.setEnabled(true);

            }
        };
        dialog.setEditTextMaxLength(20);
        dialog.show();
    }


    public String getPassword() {
        return password;
    }

    public String getRemark() {
        // A blank remark falls back to the default text set in initview.
        if (StringUtils.isBlank(redMark.getText().toString())) {
            return "大吉大利，今晚吃鸡";
        } else {
            return redMark.getText().toString();
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the send presenter's subscriptions; the other two presenters are not released
        // here.
        sendpresnter.unRegistRx();
    }

    public int getFriendnum() {
        // Re-reads the field on each call: blank gives 0, otherwise Integer.valueOf, which throws
        // on non-integer text.
        if (StringUtils.isBlank(friendNum.getText().toString())) {
            friendnum = 0;
        } else {
            friendnum = Integer.valueOf(friendNum.getText().toString());
        }
        return friendnum;

    }


    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    @OnClick({R.id.red_bag_ly, R.id.send_red_bag,R.id.choose_red_mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_bag_ly:
                String redVolText = redVol.getText().toString();
                // Random to static: redVol is now per packet, so the total becomes amount × count,
                // e.g. 1.5 × 3 = 4.5; the button state is not re-evaluated.
                if (getOrderType().equals("random")) {
                    setOrderType("static");
                    redbagtip.setText(getString(R.string.red_bag_tip2));
                    redbagtip1.setText(getString(R.string.red_bag_tip3));
                    quatitytip.setText("单个额度");
                    quatitytip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (!StringUtils.isBlank(redVolText) && Double.parseDouble(redVolText) > 0) {
                        inputNum.setText((UnitUtil.formaTwoString(Double.parseDouble(redVolText) * getFriendnum())));
                    }
                } else {
                    // Static to random: the total equals the amount as typed, and the label gets
                    // the ic_spell drawable.
                    setOrderType("random");
                    redbagtip.setText(getString(R.string.red_bag_tip));
                    redbagtip1.setText(getString(R.string.red_bag_tip1));
                    quatitytip.setText("总额度");
                    quatitytip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_spell, 0, 0, 0);
                    if (!StringUtils.isBlank(redVolText) && Double.parseDouble(redVolText) > 0) {
                        inputNum.setText((UnitUtil.formaTwoString(Double.parseDouble(redVolText))));
                    }
                }

                break;

            case R.id.send_red_bag:
                // Checks run in order: network, then amount, count and remark present, then the
                // per-packet minimum, then the maximum total.
                if (!NetWorkUtil.isNetConnected(SendRedActivity.this)) {
                    T.showShort(this, "当前网络不可用");
                    return;
                }
                AppUtil.hideKeyboard(sendRedBag);
                if (StringUtils.isBlank(redVol.getText().toString())) {
                    T.showShort(this, "红包额度不能为空");
                    return;
                }
                if (StringUtils.isBlank(friendNum.getText().toString())) {
                    T.showShort(this, "红包个数不能为空");
                    return;
                }
                if (StringUtils.isBlank(getRemark())) {
                    T.showShort(this, "红包标题不能为空");
                    return;
                }

                if (getOrderType().equals("random") && MinTransferQuantity != 0) {
                    // Average per packet: total 1 with count 4 gives 0.25, which is rejected when
                    // the minimum is 0.3.
                    if (getTatalNum() / getFriendnum() < MinTransferQuantity) {
                        T.showShort(this, "单个红包额度太小");
                        return;
                    }

                }
                if (getOrderType().equals("static") && MinTransferQuantity != 0) {
                    if (getTatalNum() / getFriendnum() < MinTransferQuantity) {
                        T.showShort(this, "单个红包额度太小");
                        return;
                    }
                }

                // In static mode the total compared here is amount × count, so 0.5 × 10 = 5 fails
                // when the maximum is 4.
                if (MaxTransferQuantity != 0 && getTatalNum() > MaxTransferQuantity) {
                    T.showShort(this, "红包总额最高" + MaxTransferQuantity + "个RUPT");
                    return;
                }
                // Asynchronous; the button stays disabled until a user-info, dialog or send
                // callback enables it.
                getinfopresenter.GetUserDate();
                sendRedBag.setEnabled(false);

                break;

            case R.id.choose_red_mark:
            break;
        }
    }

}
