/*
 * Shows the current session user's invite records as a paged list, with a team-count header and,
 * for agents, a level badge, side and rates. initUiAndData styles the status bar and then calls
 * initView, which builds the list and starts two requests: the record page through
 * InviteRecordPresnter and the agent info through GameAgentPresenter. Page is shared state.
 * Pull-to-refresh resets it to 1 and load-more raises it. The record request reads it through
 * getParameters, and setfresh reads it again to decide whether to replace or append rows. Refresh
 * and load-more both wait one second through a Handler before requesting. Tapping a row opens
 * SecondInviteActivity.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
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
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.InviteRecordAdapter;
import im.royal.acroyalwallet.wallet.m.AgentEntity;
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;
import im.royal.acroyalwallet.wallet.m.InviteInfoEntity;
import im.royal.acroyalwallet.wallet.p.GameAgentPresenter;
import im.royal.acroyalwallet.wallet.p.InviteRecordPresnter;
import im.royal.acroyalwallet.wallet.v.GameAgentmpl;
import im.royal.acroyalwallet.wallet.v.InviteRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class InvitedetailActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.invite_num)
    TextView inviteNum;
    @BindView(R.id.gain_num)
    TextView gainNum;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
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
    @BindView(R.id.Setting_layout)
    LinearLayout Settinglayout;
    @BindView(R.id.my_agent)
    TextView myAgent;
    private Myrefreshview refreshViewHolder = null;
    private int Page = 1;

    private List<InviteCodeEntity.DataBean.ListBean> data;
    private InviteRecordAdapter adapter;
    private InviteRecordPresnter presenter;
    private boolean ismback;
    private InviteCodeEntity entity;
    private MXSession mSession;

    private GameAgentPresenter agentPresenter;
    private int mUserlevel;
    private String mSide;
    private double mSideRate;
    private double mlevelrete;
    private int mlevel;
    private long mLastClickTime = 0;

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // On Android versions older than 4.4 neither branch runs, so the default status bar is
        // kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //大于5.0使用这个方法
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //这里是4.4版本使用的
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // initView reads the @BindView fields, so it relies on the views being bound by the time
        // this runs.
        initView();
    }

    private void initView() {
        // Set before either request is issued, because both getParameters callbacks read the user
        // id through getMyUserId.
        mSession = Matrix.getInstance(this).getDefaultSession();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter holds this same list object. setfresh clears and refills it in place and
        // then notifies the adapter, so the field must not be reassigned.
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        adapter = new InviteRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        presenter = new InviteRecordPresnter();
        // Each record response goes to setfresh; a failed load-more steps Page back, so the next
        // load-more asks for the same page again (InviteRecordImpl shows the message).
        presenter.setModelView(new UploadModelImpl<>(), new InviteRecordImpl(new ViewCallBack<InviteCodeEntity>() {
            @Override
            public void onSuccess(InviteCodeEntity response) {
                setfresh(response);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> mapparam = new HashMap<>();
                // pageNo is read from Page when parameters are built. After one load-more from the
                // first page this asks for page 2 with up to 10 records.
                mapparam.put("userId", getMyUserId());
                mapparam.put("pageSize", 10);
                mapparam.put("pageNo", getPage());
                return mapparam;
            }

            @Override
            public Context getContext() {
                return InvitedetailActivity.this;
            }

            @Override
            public void Onfail(String errorCode, String errorMessage) {
                if (Page > 1) {
                    Page = Page - 1;
                }
            }
        }));
        // Runs with Page still 1, so setfresh treats the response as a fresh list.
        presenter.GetRecord();

        agentPresenter = new GameAgentPresenter();
        agentPresenter.setModelView(new UploadModelImpl<>(), new GameAgentmpl(new ViewCallBack<AgentEntity>() {
            @Override
            public void onSuccess(AgentEntity response) {
                // Stored even when the level is 0, because each tapped row passes it to
                // SecondInviteActivity as the "level" extra.
                mUserlevel = response.data.level;
                // Level 0 hides the settings block and the agent button. Any other level shows
                // both and fills in level, side and rates.
                if (response.data.level == 0) {
                    Settinglayout.setVisibility(View.GONE);
                    myAgent.setVisibility(View.GONE);
                } else {
                    myAgent.setVisibility(View.VISIBLE);
                    Settinglayout.setVisibility(View.VISIBLE);
                    // Both rates are multiplied by 100 before display, so a sideRate of 0.05
                    // reaches setmSideRate as 5.0 and is shown with a percent sign.
                    setmSideRate(response.data.sideRate * 100);
                    setmSide(response.data.side);
                    setMlevel(response.data.level);
                    setMlevelrete(response.data.isBack, response.data.levelRate * 100);
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> mapparam = new HashMap<>();
                mapparam.put("userId", getMyUserId());
                return mapparam;
            }

            @Override
            public Context getContext() {
                return InvitedetailActivity.this;
            }

            @Override
            public void Onfail(String errorCode, String errorMessage) {

            }
        }));
        agentPresenter.GetAgentInfo();
    }



    /**
     * Writes the invite count with the 人 suffix and formats the reward with UnitUtil.formateight.
     */
    public void setIndata(InviteInfoEntity entity) {
        inviteNum.setText(String.format("%d 人", entity.data.inviteCount));
        gainNum.setText(UnitUtil.formateight(entity.data.inviteReward));
    }

    public String getMyUserId() {
        return mSession.getMyUserId();
    }

    public int getPage() {
        return Page;
    }

    /**
     * Maps levels 1 to 5 and 100 to 102 to a badge image and label. Level 0 hides the badge and
     * shows "--". Any other value leaves the previous image and text in place.
     */
    public void setMlevel(int level) {
        this.mlevel = level;
        if (level == 1) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_one);
            userLevel.setText(getString(R.string.level_one));
        } else if (level == 2) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_two);
            userLevel.setText(getString(R.string.level_two));
        } else if (level == 3) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_three);
            userLevel.setText(getString(R.string.level_three));
        } else if (level == 4) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_four);
            userLevel.setText(getString(R.string.level_four));
        } else if (level == 5) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_five);
            userLevel.setText(getString(R.string.level_five));
        } else if (level == 100) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_six);
            userLevel.setText(getString(R.string.level_six));
        } else if (level == 101) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_seven);
            userLevel.setText(getString(R.string.level_seven));
        } else if (level == 102) {
            imageLevel.setVisibility(View.VISIBLE);
            imageLevel.setImageResource(R.mipmap.ic_pledge_vip_eight);
            userLevel.setText(getString(R.string.level_eignt));
        } else if (level == 0) {
            imageLevel.setVisibility(View.GONE);
            userLevel.setText("--");
        }
    }

    /**
     * isBack picks the rebate label over the level label. A rate of 0 or less shows that label
     * followed by "--". For example, isBack true with 5.0 yields the rebate label, the formatted
     * 5, then " %".
     */
    public void setMlevelrete(boolean isBack, double levelrate) {
        this.mlevelrete = levelrate;
        if (levelrate > 0) {
            if (isBack) {
                userLevelValue.setText(String.format("%s %s %%", getString(R.string.rebate_value), UnitUtil.formatMoney(levelrate)));
            } else {
                userLevelValue.setText(String.format("%s %s %%", getString(R.string.level_value), UnitUtil.formatMoney(levelrate)));
            }
        } else {
            if (isBack) {
                userLevelValue.setText(String.format("%s  --", getString(R.string.rebate_value)));
            } else {
                userLevelValue.setText(String.format("%s  --", getString(R.string.level_value)));
            }
        }
    }

    /**
     * Only the exact strings "single_w", "single_l" and "double" get a label; anything else shows
     * "--".
     */
    public void setmSide(String side) {
        this.mSide = side;
        if (side.equals("single_w")) {
            userGain.setText(getString(R.string.single_win));
        } else if (side.equals("single_l")) {
            userGain.setText(getString(R.string.single_lose));
        } else if (side.equals("double")) {
            userGain.setText(getString(R.string.double_win));
        } else {
            userGain.setText("--");
        }
    }

    public void setmSideRate(double sideRate) {
        this.mSideRate = sideRate;
        // Zero and negative rates show "--" instead of "0%".
        if (sideRate > 0) {
            userGainValue.setText(String.format("%s%%", UnitUtil.formatMoney(sideRate)));
        } else {
            userGainValue.setText("--");
        }
    }

    /**
     * Message 0 follows pull-to-refresh, and message 1 follows a load-more that advanced Page.
     * Message 2 follows a load-more on the last page and only closes the footer without
     * requesting. The spinner is ended right after the request is sent, not when its response
     * arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //刷新
                    presenter.GetRecord();
                    // The binding's unbind sets collectRefresh to null, and that can happen during
                    // the one-second delay, so the check avoids touching a cleared view.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    //刷新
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
     * Resetting Page to 1 makes setfresh replace the list. The footer text and image are restored
     * here because the last-page branch of load-more changes them.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Every branch returns true and schedules a message that calls endLoadingMore. For example,
     * with totalPage 3 and Page 3 no request is made and the "no more data" footer appears. With
     * Page 2, Page becomes 3 and page 3 is requested. Before any response has arrived, entity is
     * null and Page is advanced unchecked.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (entity != null) {
            if (Page == entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            } else {
                Page++;
            }
            handler.sendEmptyMessageDelayed(1, 1000);
            return true;
        }
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    public void setfresh(InviteCodeEntity entityinvite) {
        this.entity = entityinvite;
        // The header is updated before the view check below, so these two views must still be
        // bound when a response arrives.
        inviteNum.setText(String.format("%d%s", entity.data.teamCount, getString(R.string.invitation_people)));
        gainNum.setText(entity.data.inviteTime);
        // Returns before changing the list or visibility once unbinding has cleared these views.
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // On the first page an empty list shows the empty layout in place of the RecyclerView. On
        // later pages an empty or null list leaves the rows already shown untouched.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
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
            if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
        // The listener is replaced on every response. It reads data at click time, so a position
        // always refers to the current contents of the shared list.
        adapter.setListener(new InviteRecordAdapter.OnClickListener() {
            @Override
            public void SelectOnclickitem(int position) {
                // ignore clicks within one second of the previous one
                if (System.currentTimeMillis() - mLastClickTime > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    // The row's user id, team count and invite time are forwarded, together with
                    // the agent level from the agent request, which is 0 if that request has not
                    // succeeded.
                    Intent intent = new Intent(InvitedetailActivity.this, SecondInviteActivity.class);
                    intent.putExtra("userId", data.get(position).userId);
                    intent.putExtra("level", mUserlevel);
                    intent.putExtra("teamCount", data.get(position).teamCount);
                    intent.putExtra("timeStamp", data.get(position).inviteTime);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.close_activity, R.id.my_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.my_agent:
                startActivity(new Intent(this, AgentActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_invite_detail;
    }

}
