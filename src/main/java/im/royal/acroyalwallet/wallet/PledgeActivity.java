/*
 * Shows the user's pledge standing and lets them start a pledge on a role or redeem the current
 * one. On creation a role query fills the header, the current-role card and the recommended-role
 * card, then requests the role configuration list for the recycler. Each start or redeem action
 * passes a shared two-second click gate and a status check, records the pledge type and role id,
 * then fetches user info. Without a trade password a setup prompt opens; otherwise a password
 * dialog collects input and a pledge request follows. The card disabled for the action is
 * re-enabled on cancel, dismiss or failure.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.PledgeAdapter;
import im.royal.acroyalwallet.wallet.m.PledgeConfigEntity;
import im.royal.acroyalwallet.wallet.m.UseRoleEntity;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;
import im.royal.acroyalwallet.wallet.p.GetInfoPresenter;
import im.royal.acroyalwallet.wallet.p.PledgeConfigPresnter;
import im.royal.acroyalwallet.wallet.p.StartPledgePresnter;
import im.royal.acroyalwallet.wallet.p.UseRolePresnter;
import im.royal.acroyalwallet.wallet.v.GetInfoUserImpl;
import im.royal.acroyalwallet.wallet.v.PledgeConfigImpl;
import im.royal.acroyalwallet.wallet.v.StartPledgeImpl;
import im.royal.acroyalwallet.wallet.v.UserInfoImpl;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @Description 质押
 */
public class PledgeActivity extends BaseActivity {
    /**
     * Views filled by ButterKnife.bind in onCreate from activity_pledge; each id must exist in
     * that layout, and all these fields become null again when the binding is unbound.
     */
    @BindView(R.id.use_level)
    ImageView useLevel;
    @BindView(R.id.recomment_quatity)
    TextView recommentQuatity;
    @BindView(R.id.pledge_quatity)
    TextView pledgeQuatity;
    @BindView(R.id.current_leve)
    ImageView currentLeve;
    @BindView(R.id.current_name)
    TextView currentName;
    @BindView(R.id.current_pledge_quatity)
    TextView currentPledgeQuatity;
    @BindView(R.id.quit_pledge)
    TextView quitPledge;
    /**
     * Card for the user's own role; clicking it leads to the redeem confirmation, and it is
     * disabled once the user confirms a redeem.
     */
    @BindView(R.id.current_layout)
    LinearLayout currentLayout;
    @BindView(R.id.image_to)
    ImageView imageTo;
    @BindView(R.id.image_complent)
    ImageView imageComplent;
    @BindView(R.id.after_level)
    ImageView afterLevel;
    @BindView(R.id.after_name)
    TextView afterName;
    @BindView(R.id.after_pledge_quatity)
    TextView afterPledgeQuatity;
    @BindView(R.id.star_level)
    ImageView starLevel;
    @BindView(R.id.bot_ly)
    LinearLayout botLy;
    /**
     * Card for the recommended role; clicking it starts a pledge on recommendid and disables it
     * until the flow ends. setUseRole hides it at level 7.
     */
    @BindView(R.id.after_layout)
    LinearLayout afterLayout;
    /**
     * List of configured roles, shown in reverse of the order received; SetConfigdate swaps it
     * with nullLayout when the list is empty.
     */
    @BindView(R.id.recycle_cofign)
    RecyclerView recycleCofign;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    private PledgeAdapter adapter;
    /**
     * pledgeStatus from the role query. The values "waiting", "cancel_pending" and "pending" block
     * every action with a retry toast, and while this is null every action silently does nothing.
     */
    private String mStatus;
    private NormalNohideDialog quitdialog;
    /**
     * The same list object is handed to the adapter, so SetConfigdate must change its contents in
     * place and never assign a new list.
     */
    private List<PledgeConfigEntity.DataBean> data;
    private PledgeConfigPresnter configpresnter;
    private StartPledgePresnter pledgepresnter;
    private UserInfoEntity mData;
    private Gson gson = new Gson();
    /**
     * pledgetype holds "start" or "quit", pledgeid the target role id, and password the typed
     * trade password. The callbacks that re-enable a card call equals on pledgetype, so it must be
     * set before user info is requested.
     */
    private String pledgetype, pledgeid, password;
    /**
     * Null until the role query succeeds; the recommended card ignores clicks until then.
     */
    private String recommendid;
    private UseRolePresnter userolepresnter;
    private GetInfoPresenter getinfopresenter;
    /**
     * Redeem-allowed flag from the role query; while false, clicks on the current card do nothing.
     */
    private boolean isRedeems;
    /**
     * Id of the user's current role, passed to the adapter with mStatus; while blank, the current
     * card ignores clicks.
     */
    private String currentid;

    /**
     * One timestamp shared by both cards and both adapter callbacks, so an action on any of them
     * blocks all of them for 2000 ms. It is updated before the status check, so a blocked attempt
     * also restarts the window.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pledge);
        // Binding has to come before initview, which uses recycleCofign and sets click handlers
        // that touch the bound layouts.
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Builds the redeem dialog, the adapter and the four presenters. Only the role query is sent
     * here; the other presenters are called later by user actions or by setUseRole.
     */
    private void initview() {
        quitdialog = new NormalNohideDialog(this);
        quitdialog.setMsg("确定是否赎回");
        quitdialog.setTitle("提示");
        quitdialog.setLeftText("取消");
        quitdialog.setRightText("确定");
        // The list is created before the adapter so that the adapter and SetConfigdate share one
        // instance.
        data = new ArrayList<>();
        adapter = new PledgeAdapter(this, data);
        recycleCofign.setLayoutManager(new LinearLayoutManager(this));
        recycleCofign.setAdapter(adapter);
        configpresnter = new PledgeConfigPresnter();
        configpresnter.setModelView(new UploadModelImpl<>(), new PledgeConfigImpl(PledgeActivity.this));
        userolepresnter = new UseRolePresnter();
        // Failures of the role query are ignored, so the cards keep their layout defaults and
        // recommendid stays null, which keeps the recommended card inert.
        userolepresnter.setModelView(new UploadModelImpl<>(), new UserInfoImpl(new ViewCallBack<UseRoleEntity>() {
            @Override
            public void onSuccess(UseRoleEntity entity) {
                setUseRole(entity);
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public Context getContext() {
                return PledgeActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));
        // This is the only request sent at startup. Its success runs setUseRole, which then asks
        // for the configuration list.
        userolepresnter.getUseRole();
        getinfopresenter = new GetInfoPresenter();
        // The user-info result decides the next step. A false mData.data leads to a prompt to set
        // a trade password first; true goes on to password entry.
        getinfopresenter.setModelView(new UploadModelImpl<>(), new GetInfoUserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData = entity;
                if (!mData.data) {
                    // A new prompt is built on each call. Both buttons re-enable the card chosen
                    // by pledgetype, and the right one also opens SetTradePsdActivity with type
                    // "set". Nothing resumes the pledge afterwards, so the user has to start the
                    // action again.
                    final NormalNohideDialog dialog = new NormalNohideDialog(PledgeActivity.this);
                    dialog.setMsg("请先设置交易密码");
                    dialog.setTitle("提示");
                    dialog.setLeftText("取消");
                    dialog.setRightText("去设置");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                            if (getPledgetype().equals("quit")) {
                                currentLayout.setEnabled(true);
                            } else {
                                afterLayout.setEnabled(true);
                            }
                        }

                        @Override
                        public void onRightButtonClick() {
                            startActivity(new Intent(PledgeActivity.this, SetTradePsdActivity.class)
                                    .putExtra("type", "set"));
                            if (getPledgetype().equals("quit")) {
                                currentLayout.setEnabled(true);
                            } else {
                                afterLayout.setEnabled(true);
                            }
                        }
                    });
                } else {
                    // A trade password exists, so the next step is to collect it.
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String message) {
                // Shows the message and re-enables the layout this flow disabled.
                payfail(code, message);
            }

            @Override
            public Context getContext() {
                return PledgeActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

        pledgepresnter = new StartPledgePresnter();
        pledgepresnter.setModelView(new UploadModelImpl<>(), new StartPledgeImpl(PledgeActivity.this));
        // Confirming a redeem fetches user info first and disables currentLayout until the flow
        // re-enables it; cancelling only re-enables the card.
        quitdialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                currentLayout.setEnabled(true);
            }

            @Override
            public void onRightButtonClick() {
                getinfopresenter.GetUserDate();
                currentLayout.setEnabled(false);
            }
        });
    }

    /**
     * Copies the role query result into the fields and views, then asks for the configuration
     * list.
     */
    private void setUseRole(UseRoleEntity entity) {
        mStatus = entity.data.info.pledgeStatus;
        isRedeems = entity.data.info.isRedeem;
        currentid = entity.data.info.roleId;
        recommendid = entity.data.recommend.roleId;
        // Header badge: a level above 4 gets the third icon, 1 to 4 the second, and 0 or below the
        // first. For example, 5 gives ic_pledge_three and 4 gives ic_pledge_two.
        if (entity.data.info.level > 4) {
            useLevel.setImageResource(R.mipmap.ic_pledge_three);
        } else if (entity.data.info.level > 0) {
            useLevel.setImageResource(R.mipmap.ic_pledge_two);
        } else {
            useLevel.setImageResource(R.mipmap.ic_pledge_one);
        }
        // The redeem label is visible only when redeem is allowed. It reads "赎回中" while the status
        // is cancel_pending and "我要赎回" otherwise.
        if (entity.data.info.isRedeem) {
            quitPledge.setVisibility(View.VISIBLE);
            if (entity.data.info.pledgeStatus.equals("cancel_pending")) {
                quitPledge.setText("赎回中");
            } else {
                quitPledge.setText("我要赎回");
            }
        } else {
            quitPledge.setVisibility(View.GONE);
        }
        recommentQuatity.setText(String.format("%d人", entity.data.info.inviterCount));
        pledgeQuatity.setText(UnitUtil.formatMoney(entity.data.info.pledgeVol));
        // Amounts above 10000 are shown in units of ten thousand with a " W" suffix. For example,
        // 25000 shows formatMoneyzero(2.5) + " W", while exactly 10000 stays unscaled.
        if (entity.data.info.pledgeVol > 10000) {
            currentPledgeQuatity.setText(String.format("%s W", UnitUtil.formatMoneyzero(entity.data.info.pledgeVol / 10000.0)));
        } else {
            currentPledgeQuatity.setText(UnitUtil.formatMoneyzero(entity.data.info.pledgeVol));
        }
        currentName.setText(entity.data.info.roleName);


        // Defaults for levels below 7 are set first. The level chain below overrides them at level
        // 7, where it hides the arrow and the recommended card and shows the completion icon.
        imageTo.setVisibility(View.VISIBLE);
        imageComplent.setVisibility(View.GONE);
        afterLayout.setVisibility(View.VISIBLE);
        // At level 0 the role name from the server is replaced by "普通会员".
        if (entity.data.info.level == 0) {
            currentName.setText("普通会员");
        }
        // Levels 0 to 7 map in order to the eight vip icons; any other value leaves the current
        // image as it was.
        if (entity.data.info.level == 0) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_one);
        } else if (entity.data.info.level == 1) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_two);
        } else if (entity.data.info.level == 2) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_three);
        } else if (entity.data.info.level == 3) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_four);
        } else if (entity.data.info.level == 4) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_five);
        } else if (entity.data.info.level == 5) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_six);
        } else if (entity.data.info.level == 6) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_seven);
        } else if (entity.data.info.level == 7) {
            currentLeve.setImageResource(R.mipmap.ic_pledge_vip_eight);
            imageTo.setVisibility(View.GONE);
            imageComplent.setVisibility(View.VISIBLE);
            afterLayout.setVisibility(View.GONE);
        }

        afterName.setText(entity.data.recommend.roleName);
        if (entity.data.recommend.pledgeVol > 10000) {
            afterPledgeQuatity.setText(String.format("%s W", UnitUtil.formatMoneyzero(entity.data.recommend.pledgeVol / 10000.0)));
        } else {
            afterPledgeQuatity.setText(UnitUtil.formatMoneyzero(entity.data.recommend.pledgeVol));
        }
        // Star levels are matched by exact double equality at half steps from 1.5 to 5. A value
        // such as 1 or 2.25 leaves the image unchanged.
        if (entity.data.recommend.starLevel == 1.5) {
            starLevel.setImageResource(R.mipmap.ic_star_one);
        } else if (entity.data.recommend.starLevel == 2) {
            starLevel.setImageResource(R.mipmap.ic_star_two);
        } else if (entity.data.recommend.starLevel == 2.5) {
            starLevel.setImageResource(R.mipmap.ic_star_three);
        } else if (entity.data.recommend.starLevel == 3) {
            starLevel.setImageResource(R.mipmap.ic_star_four);
        } else if (entity.data.recommend.starLevel == 3.5) {
            starLevel.setImageResource(R.mipmap.ic_star_five);
        } else if (entity.data.recommend.starLevel == 4) {
            starLevel.setImageResource(R.mipmap.ic_star_six);
        } else if (entity.data.recommend.starLevel == 4.5) {
            starLevel.setImageResource(R.mipmap.ic_star_seven);
        } else if (entity.data.recommend.starLevel == 5) {
            starLevel.setImageResource(R.mipmap.ic_star_eight);
        }
        // The recommended badge is set only below level 7, where the card is visible. A
        // recommended level of 0 or above 7 leaves the image unchanged.
        if (entity.data.info.level < 7) {
            if (entity.data.recommend.level == 1) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            } else if (entity.data.recommend.level == 2) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            } else if (entity.data.recommend.level == 3) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            } else if (entity.data.recommend.level == 4) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            } else if (entity.data.recommend.level == 5) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            } else if (entity.data.recommend.level == 6) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            } else if (entity.data.recommend.level == 7) {
                afterLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            }
        }
        // The configuration is requested last because SetConfigdate hands currentid and mStatus to
        // the adapter, and both are assigned just above.
        configpresnter.getPledgeConfig();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ").setRightDrawable(R.mipmap.ic_recording)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PledgeActivity.this,MyGameRecordActivity.class));
                    }
                });
    }

    @OnClick({R.id.after_layout, R.id.current_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_layout:
                // Needs recommendid loaded and 2 s since the last action on any entry point. The
                // nested if has no braces, so the else belongs to the status check, and a null
                // mStatus does nothing.
                if (recommendid != null && System.currentTimeMillis() - mLastClickTime > 2000) {
                    mLastClickTime = System.currentTimeMillis();
                    if (mStatus != null)
                        if (mStatus.equals("waiting") || mStatus.equals("cancel_pending") || mStatus.equals("pending")) {
                            T.showShort(this, "请稍后再试");
                        } else {
                            // The type and id are stored before GetUserDate because its callbacks
                            // and the later pledge steps read them.
                            setPledgetype("start");
                            setPledgeid(recommendid);
                            getinfopresenter.GetUserDate();
                            afterLayout.setEnabled(false);
                        }
                }
                break;
            case R.id.current_layout:
                if (StringUtils.isBlank(currentid)) {
                } else {
                    // A blank currentid or a false isRedeems makes the click do nothing.
                    if (isRedeems) {
                        if (System.currentTimeMillis() - mLastClickTime > 2000) {
                            mLastClickTime = System.currentTimeMillis();
                            if (mStatus != null)
                                if (mStatus.equals("waiting") || mStatus.equals("cancel_pending") || mStatus.equals("pending")) {
                                    T.showShort(this, "请稍后再试");
                                } else {
                                    // This only opens the confirmation; user info is requested
                                    // from that dialog's right button.
                                    setPledgetype("quit");
                                    quitdialog.show();
                                }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Public accessors for the pledge type, target id and password, which are set only inside this
     * class.
     */
    public String getPledgetype() {
        return pledgetype;
    }

    public void setPledgetype(String pledgetype) {
        this.pledgetype = pledgetype;
    }

    public String getPledgeid() {
        return pledgeid;
    }

    public void setPledgeid(String pledgeid) {
        this.pledgeid = pledgeid;
    }

    /**
     * Reuses ChangeNicknameDialog as a password prompt capped at 20 characters, with a new dialog
     * built on each call.
     */
    public void showPaypassword() {
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(this, true) {
            @Override
            public void onChangeNickname(String value) {
                // The value is trimmed only for the emptiness test and stored untrimmed, so " 123
                // " keeps its spaces.
                if (!TextUtils.isEmpty(value.trim())) {
                    setPassword(value);
                    // StartPledge is posted 1000 ms later on the handler from getHandler.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pledgepresnter.StartPledge();
                        }
                    }, 1000);
                } else {
                    T.showShort(getContext(), "密码不能为空");
                }
            }

            // Dismissal re-enables the card that matches the current pledge type.
            @Override
            public void onChangedismiss() {
                if (getPledgetype().equals("quit")) {
                    currentLayout.setEnabled(true);
                } else {
                    afterLayout.setEnabled(true);
                }
            }
        };
        dialog.setEditTextMaxLength(20);
        dialog.show();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Replaces the list contents with a new configuration. The adapter gets currentid and mStatus
     * first so that rows rebound by the notify see them.
     */
    public void SetConfigdate(PledgeConfigEntity entity) {
        adapter.setRoleidStatus(currentid, mStatus);
        data.clear();
        data.addAll(entity.data);
        // Shown in reverse: a server list A, B, C appears as C, B, A, and the adapter positions in
        // Select index into this reversed list.
        Collections.reverse(data);
        if (nullLayout != null && recycleCofign != null) {//非空判断
            if (data.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                recycleCofign.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                recycleCofign.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        // This notify runs whether or not the views above were present.
        adapter.notifyDataSetChanged();
        // The listener is replaced on each call and reads data at click time, so it always sees
        // the latest list.
        adapter.setListener(new PledgeAdapter.OnclickSelectlistener() {
            @Override
            public void Select(int position) {
                // Same two-second gate and status check as the cards.
                if (System.currentTimeMillis() - mLastClickTime > 2000) {
                    mLastClickTime = System.currentTimeMillis();
                    if (mStatus != null)
                        if (mStatus.equals("waiting") || mStatus.equals("cancel_pending") || mStatus.equals("pending")) {
                            T.showShort(PledgeActivity.this, "请稍后再试");
                        } else {
                            // The target is the tapped row's roleId, and the request flows through
                            // the same user-info callback as the cards.
                            setPledgeid(data.get(position).roleId);
                            setPledgetype("start");
                            getinfopresenter.GetUserDate();
                        }
                }

            }

            @Override
            public void quititem(int pos) {
                // Like Select, this path checks mStatus; it ignores pos and only opens the redeem
                // confirmation.
                if (System.currentTimeMillis() - mLastClickTime > 2000) {
                    mLastClickTime = System.currentTimeMillis();
                    if (mStatus != null)
                        if (mStatus.equals("waiting") || mStatus.equals("cancel_pending") || mStatus.equals("pending")) {
                            T.showShort(PledgeActivity.this, "请稍后再试");
                        } else {
                            setPledgetype("quit");
                            quitdialog.show();
                        }
                }
            }
        });
    }

    /**
     * Reports RESULT_OK to the launching screen and closes this one.
     */
    public void Onsuccess(BaseEntity entity) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the server message and re-enables the card for the current pledge type.
     */
    public void payfail(String code, String message) {
        T.showShort(this, message);
        if (getPledgetype().equals("quit")) {
            currentLayout.setEnabled(true);
        } else {
            afterLayout.setEnabled(true);
        }
    }

}
