/*
 * Shows one invited member's details, the paged list of people that member invited, and the agent
 * setting the viewer can give that member. initUiAndData styles the status bar and then calls
 * initView. initView reads the member from the intent extras and wires four presenters: one pages
 * invite records into the adapter, one loads limits into SetLevelDialog, one reads the member's
 * current setting into the display fields, and one submits a setting confirmed in the dialog.
 * Level, rate, side, side rate and back flag live in fields whose setters also redraw their views.
 * The submit presenter reads those fields through getParameters, so they must be written before
 * SetGameSide runs.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.InviteRecordAdapter;
import im.royal.acroyalwallet.wallet.m.AgentEntity;
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;
import im.royal.acroyalwallet.wallet.m.NodeConfigEntity;
import im.royal.acroyalwallet.wallet.p.GameAgentPresenter;
import im.royal.acroyalwallet.wallet.p.GameConfignPresenter;
import im.royal.acroyalwallet.wallet.p.GameSetSidePresenter;
import im.royal.acroyalwallet.wallet.p.InviteRecordPresnter;
import im.royal.acroyalwallet.wallet.v.GameAgentmpl;
import im.royal.acroyalwallet.wallet.v.GameConfignmpl;
import im.royal.acroyalwallet.wallet.v.GameSetSideImpl;
import im.royal.acroyalwallet.wallet.v.InviteRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.SetLevelDialog;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

/**
 * Pull-to-refresh and load-more from collectRefresh arrive through BGARefreshLayoutDelegate. Both
 * are delayed one second through handler before any request is made.
 */
public class SecondInviteActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.invite_num)
    TextView inviteNum;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.image_level)
    ImageView imageLevel;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.user_gain)
    TextView userGain;
    @BindView(R.id.user_level_value)
    TextView userLevelValue;
    @BindView(R.id.user_gain_value)
    TextView userGainValue;
    /**
     * Latest page response, null until the first one arrives. Load-more compares Page with its
     * totalPage to decide whether another request is needed.
     */
    private InviteCodeEntity entity;
    /**
     * Same list object the adapter shows. It is cleared on page 1, appended on later pages, and
     * indexed by the row click handler.
     */
    private List<InviteCodeEntity.DataBean.ListBean> data;
    private InviteRecordAdapter adapter;
    private Myrefreshview refreshViewHolder = null;
    /**
     * One-based page number sent as pageNo. The request reads it when it is built, so it must be
     * updated before GetRecord runs.
     */
    private int Page = 1;
    @BindView(R.id.Setting_layout)
    LinearLayout Settinglayout;
    private String phoneNumber;
    private int teamCount;
    private String timeStamp;


    private double teamRewardVol;
    /**
     * Level passed in by the caller. A value of 0 hides the setting area and skips loading the
     * member's agent info.
     */
    private int mselflevel;
    /**
     * Time of the last accepted row click, used to drop repeat taps within one second.
     */
    private long mLastClickTime = 0;
    private MXSession mSession;

    private String userId;
    private InviteRecordPresnter presenter;
    private GameConfignPresenter confignPresenter;
    private GameAgentPresenter agentPresenter;
    private GameSetSidePresenter gameSetSidePresenter;
    private SetLevelDialog setLevelDialog;
    /**
     * Level rate held as a percentage, that is the server's fraction times 100. It is divided by
     * 100 again when submitted.
     */
    private double mlevelrete;
    /**
     * Side rate held as a percentage, like mlevelrete.
     */
    private double mSideRate;
    /**
     * Side code shown in userGain. It stays null until a setter writes it.
     */
    private String mSide;
    private int mlevel;
    /**
     * Picks the rebate or the level label for the rate, and is sent as isBack.
     */
    private boolean ismback;
    // Shown before the last setting was sent, put back when the server refuses it.
    private int mOldlevel;
    private double mOldlevelrete;
    private String mOldSide;
    private double mOldSideRate;
    private boolean mOldback;

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // From Lollipop on, content is laid out behind a transparent status bar. KitKat only gets
        // the translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(options);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        mSession = Matrix.getInstance(SecondInviteActivity.this).getDefaultSession();
        userId = intent.getStringExtra("userId");
        mselflevel = intent.getIntExtra("level", 0);
        timeStamp = intent.getStringExtra("timeStamp");
        teamCount = intent.getIntExtra("teamCount", 0);
        teamRewardVol = intent.getDoubleExtra("teamRewardVol", 0);
        // Removes the literal ":chat.example" suffix, then drops the first remaining character.
        // The userId extra must be present and non-empty, since replace and substring run on it
        // directly.
        userPhone.setText(userId.replace(":chat.example", "").substring(1));
        // teamCount defaults to 0 when the extra is absent. A count of 7 prints as "7" followed by
        // the invitation_people text.
        inviteNum.setText(String.format("%d%s", teamCount, getString(R.string.invitation_people)));
        userTime.setText(timeStamp);
        // The dialog is built with the viewer's own level. It receives config limits and the
        // member's current values later, as their responses arrive.
        setLevelDialog = new SetLevelDialog(SecondInviteActivity.this, mselflevel);
        // 隐藏
        if (mselflevel == 0) {
            Settinglayout.setVisibility(View.GONE);
        } else {
            Settinglayout.setVisibility(View.VISIBLE);
        }

        collectRefresh.setDelegate(SecondInviteActivity.this);
        refreshViewHolder = new Myrefreshview(SecondInviteActivity.this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(SecondInviteActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(layoutManager);
        // The adapter holds the same list object as data, so changing data and calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new InviteRecordAdapter(SecondInviteActivity.this, data);
        collectRecycler.setAdapter(adapter);
        // 发送请求获取数据
        presenter = new InviteRecordPresnter();
        // A successful page goes to setfresh. The parameters are rebuilt for each request from
        // userId and the current Page, with 10 rows per page.
        presenter.setModelView(new UploadModelImpl(), new InviteRecordImpl(new ViewCallBack<InviteCodeEntity>() {
            @Override
            public void onSuccess(InviteCodeEntity entity) {
                setfresh(entity);
            }

            @Override
            public void Onfail(String checkcode, String msg) {
                // A failed load-more steps Page back, so the next one asks for the same page.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                params.put("pageSize", 10);
                params.put("pageNo", getPage());
                return params;
            }

            @Override
            public Context getContext() {
                return SecondInviteActivity.this;
            }
        }));
        // First load, with Page still 1.
        presenter.GetRecord();
        // 获取配置约束
        confignPresenter = new GameConfignPresenter();
        confignPresenter.setModelView(new UploadModelImpl(), new GameConfignmpl(new ViewCallBack<NodeConfigEntity>() {
            @Override
            public void onSuccess(NodeConfigEntity entity) {
                // 设置给下边一下内容
                setLevelDialog.setCofign(entity.data.back_rate, entity.data.double_rate, entity.data.level_rate, entity.data.single_l_rate, entity.data.single_w_rate);
            }

            @Override
            public void Onfail(String checkcode, String msg) {

            }

            @Override
            public Context getContext() {
                return SecondInviteActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                // The config request takes no parameters from this screen.
                return null;
            }
        }));
        confignPresenter.GetConfign();
        // 获取代理级数，返点，胜负设置
        agentPresenter = new GameAgentPresenter();
        agentPresenter.setModelView(new UploadModelImpl(), new GameAgentmpl(new ViewCallBack<AgentEntity>() {
            @Override
            public void onSuccess(AgentEntity entity) {
                // The dialog gets the raw server values, while the screen fields below get the
                // rates multiplied by 100.
                setLevelDialog.setLevelRate(entity.data.levelRate);
                setLevelDialog.setSideLevel(entity.data.side);
                setLevelDialog.setSideRate(entity.data.sideRate);
                setLevelDialog.setisBack(entity.data.isBack);
                setLevelDialog.setcomentLevel(entity.data.level);
                // 0为无等级首次配置
                if (entity.data.level == 0) {
                    // In this branch none of the fields are written, so mlevel stays 0 and mSide
                    // can stay null. That is why the submit failure path skips setmSide when the
                    // old level is 0.
                    imageLevel.setVisibility(View.GONE);
                    userLevel.setText(getString(R.string.Setting_agent_tip));
                    userLevelValue.setVisibility(View.GONE);
                    userGain.setVisibility(View.GONE);
                    userGainValue.setVisibility(View.GONE);
                } else {
                    // 这里进行等级的显示相关
                    imageLevel.setVisibility(View.VISIBLE);
                    userLevelValue.setVisibility(View.VISIBLE);
                    userGain.setVisibility(View.VISIBLE);
                    userGainValue.setVisibility(View.VISIBLE);
                    // For example, a sideRate of 0.05 is stored as 5 and shown as
                    // UnitUtil.formatMoney(5) followed by a % sign.
                    setmSideRate(entity.data.sideRate * 100);
                    setmSide(entity.data.side);
                    setMlevel(entity.data.level);
                    // The server's isBack picks the label and is kept in ismback, so a refused
                    // change can put the same label back. A confirm sets it from the dialog.
                    setMlevelrete(entity.data.isBack, entity.data.levelRate * 100);
                    setIsmback(entity.data.isBack);
                }
            }

            @Override
            public void Onfail(String checkcode, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                return params;
            }

            @Override
            public Context getContext() {
                return SecondInviteActivity.this;
            }
        }));
        // 自身有等级时才请求代理信息
        if (mselflevel != 0) {
            agentPresenter.GetAgentInfo();
        }
        // 提交代理设置
        gameSetSidePresenter = new GameSetSidePresenter();
        // Submits the values held in the fields. On success the member's info is fetched again,
        // which redraws the fields and the visibility of the rate views from the server's reply.
        gameSetSidePresenter.setModelView(new UploadModelImpl(), new GameSetSideImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // 设置成功后刷新代理信息
                agentPresenter.GetAgentInfo();
            }

            @Override
            public void Onfail(String checkcode, String msg) {
                // GameSetSideImpl shows msg; the screen goes back to what it showed before.
                setMlevel(mOldlevel);
                setMlevelrete(mOldback, mOldlevelrete);
                setmSideRate(mOldSideRate);
                setIsmback(mOldback);
                if (mOldlevel == 0) {
                    // A member without a setting shows the tip again; its side may never have
                    // been set.
                    userLevel.setText(getString(R.string.Setting_agent_tip));
                } else {
                    setmSide(mOldSide);
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                // The token is read at submit time from the session fetched at the start of
                // initView.
                params.put("token", mSession.getCredentials().accessToken);
                params.put("userId", userId);
                params.put("level", getMlevel());
                // The percentage goes back to a fraction. A stored 5 is sent as 0.05, and likewise
                // for sideRate below.
                params.put("levelRate", getMlevelrete() / 100);
                params.put("isBack", isIsmback());
                params.put("side", getmSide());
                params.put("sideRate", getmSideRate() / 100);
                return params;
            }

            @Override
            public Context getContext() {
                return SecondInviteActivity.this;
            }
        }));
        // This confirm is the only path in this screen that submits a setting.
        setLevelDialog.setSelectionListener(new SetLevelDialog.OnSelectionListener() {
            @Override
            public void onclicksure(int level, double levelRate, String side, double sideRate, boolean isBack) {
                // Values from the dialog are stored without scaling, so its rates must already be
                // percentages. All fields are written here before SetGameSide reads them, and
                // what they held is kept for a refusal.
                mOldlevel = getMlevel();
                mOldlevelrete = getMlevelrete();
                mOldSide = getmSide();
                mOldSideRate = getmSideRate();
                mOldback = isIsmback();
                setMlevel(level);
                // Level 0 forces the rate to 0, so it is sent as 0 and shown as "--", whatever
                // rate the dialog reported.
                if (level == 0) {
                    setMlevelrete(isBack, 0);
                } else {
                    setMlevelrete(isBack, levelRate);
                }
                setmSide(side);
                setmSideRate(sideRate);
                setIsmback(isBack);
                gameSetSidePresenter.SetGameSide();
            }
        });
    }

    public boolean isIsmback() {
        return ismback;
    }

    public void setIsmback(boolean ismback) {
        this.ismback = ismback;
    }

    public int getMlevel() {
        return mlevel;
    }

    /**
     * Codes 1 to 5 and 100 to 102 each get their own icon and name, and 0 hides the icon and shows
     * "--". Any other value is stored but leaves the icon and label as they were.
     */
    public void setMlevel(int mlevel) {
        this.mlevel = mlevel;
        if (mlevel == 1) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            userLevel.setText(getString(R.string.level_one));
        } else if (mlevel == 2) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            userLevel.setText(getString(R.string.level_two));
        } else if (mlevel == 3) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            userLevel.setText(getString(R.string.level_three));
        } else if (mlevel == 4) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            userLevel.setText(getString(R.string.level_four));
        } else if (mlevel == 5) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            userLevel.setText(getString(R.string.level_five));
        } else if (mlevel == 100) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            userLevel.setText(getString(R.string.level_six));
        } else if (mlevel == 101) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            userLevel.setText(getString(R.string.level_seven));
        } else if (mlevel == 102) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            userLevel.setText(getString(R.string.level_eignt));
        } else if (mlevel == 0) {
            imageLevel.setVisibility(View.GONE);
            userLevel.setText("--");
        }
    }

    public double getMlevelrete() {
        return mlevelrete;
    }

    /**
     * The label follows the flag passed in, not the ismback field, so callers pass the flag they
     * want shown. A rate above 0 shows label, formatted rate and "%". A rate of 0 or below shows
     * the label followed by "--".
     */
    public void setMlevelrete(boolean ismback, double mlevelrete) {
        this.mlevelrete = mlevelrete;
        if (mlevelrete > 0.0) {
            if (ismback) {
                userLevelValue.setText(String.format("%s %s %%", getString(R.string.rebate_value), UnitUtil.formatMoney(mlevelrete)));
            } else {
                userLevelValue.setText(String.format("%s %s %%", getString(R.string.level_value), UnitUtil.formatMoney(mlevelrete)));
            }
        } else {
            if (ismback) {
                userLevelValue.setText(String.format("%s  --", getString(R.string.rebate_value)));
            } else {
                userLevelValue.setText(String.format("%s  --", getString(R.string.level_value)));
            }
        }
    }

    public String getmSide() {
        return mSide;
    }

    /**
     * mSide must be non-null, because equals is called on it. An unknown code is still stored but
     * shown as "--".
     */
    public void setmSide(String mSide) {
        this.mSide = mSide;
        if (mSide.equals("single_w")) {
            userGain.setText(getString(R.string.single_win));
        } else if (mSide.equals("single_l")) {
            userGain.setText(getString(R.string.single_lose));
        } else if (mSide.equals("double")) {
            userGain.setText(getString(R.string.double_win));
        } else {
            userGain.setText("--");
        }
    }

    public double getmSideRate() {
        return mSideRate;
    }

    /**
     * A rate of 0 or below is stored as given but shown as "--".
     */
    public void setmSideRate(double mSideRate) {
        this.mSideRate = mSideRate;
        if (mSideRate > 0.0) {
            userGainValue.setText(String.format("%s%%", UnitUtil.formatMoney(mSideRate)));
        } else {
            userGainValue.setText("--");
        }
    }

    /**
     * Read by the records request each time its parameters are built.
     */
    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the load-more footer text and image, which the last-page case replaces, and
        // resets to page 1 so the next response replaces the list.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // At the last page, for example Page 3 with totalPage 3, no request is made and Page stays
        // put. Message 2 only closes the footer.
        if (entity != null && Page == entity.data.totalPage) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            // Both branches return true, so the layout stays in its loading-more state until
            // endLoadingMore runs from handler.
            return true;
        }
        // Page is raised before message 1 so the delayed request asks for the next page.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    /**
     * The response is stored before the view check, so load-more still sees the latest totalPage.
     * The method returns early once unbind has nulled the views.
     */
    public void setfresh(InviteCodeEntity entity) {
        this.entity = entity;
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // Page 1 replaces the list. A null response on page 1 only clears data.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                // An empty first page swaps the list for the empty-state layout.
                if (entity.data.list.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Later pages need a non-null response. An empty or missing list leaves the rows as
            // they are.
            if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
        // The listener is set again after every response. It reads data at click time, so the
        // position always refers to the current list.
        adapter.setListener(new InviteRecordAdapter.OnClickListener() {
            @Override
            public void SelectOnclickitem(int position) {
                // Taps within 1000 ms of the last accepted one are dropped. A tap 600 ms after an
                // accepted one does nothing.
                if (System.currentTimeMillis() - mLastClickTime > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    // Opens the next level for the tapped member, passing its userId, teamCount
                    // and inviteTime as timeStamp.
                    Intent intent = new Intent(SecondInviteActivity.this, ThridInviteActivity.class);
                    intent.putExtra("userId", data.get(position).userId);
                    intent.putExtra("teamCount", data.get(position).teamCount);
                    intent.putExtra("timeStamp", data.get(position).inviteTime);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Created on the activity's thread, so the delayed work runs on the main looper. Message 0 is
     * a refresh, 1 is load-more, and 2 closes the footer without a request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 这里处理一下刷新加载的问题
            switch (msg.what) {
                case 0:
                    // 刷新
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    // 加载更多
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    /**
     * Bound by the view-binding class to three views, each of which forwards its clicks here.
     */
    @OnClick({R.id.invite_record, R.id.close_activity, R.id.set_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_record:
                // 邀请记录跳转
                startActivity(new Intent(SecondInviteActivity.this, InvitedetailActivity.class));
                break;
            case R.id.close_activity:
            // 关闭
            finish();
            break;
            case R.id.set_level:
                // 调出设值的dialog
                setLevelDialog.show();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        // 放置的资源
        return R.layout.activity_invite_second;
    }
}
