/*
 * Shows the signed-in user's agent node summary as a header and their downline nodes as a paged,
 * refreshable list. initView wires two presenters whose callbacks read the session access token at
 * request time. GetUserNode starts a chain: its reply fills the header in setIndata, which then
 * asks for the first page of the list. setfresh either replaces or appends that list, depending on
 * Page. Pull-to-refresh, load-more and an OK activity result change Page and post delayed handler
 * messages that request the list again, so Page is shared state read by the list request.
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

import com.google.gson.Gson;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.GameNodeDownAdapter;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;
import im.royal.acroyalwallet.wallet.m.MyNodeEntity;
import im.royal.acroyalwallet.wallet.p.GameDownNodePresenter;
import im.royal.acroyalwallet.wallet.p.GameNodePresenter;
import im.royal.acroyalwallet.wallet.p.GameSetSidePresenter;
import im.royal.acroyalwallet.wallet.v.GameDownNodelmpl;
import im.royal.acroyalwallet.wallet.v.GameNodempl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

/**
 * 我的代理
 */

public class AgentActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.my_record)
    ImageView myRecord;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.user_gain)
    TextView userGain;
    @BindView(R.id.user_level_value)
    TextView userLevelValue;
    @BindView(R.id.user_gain_value)
    TextView userGainValue;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.history_record)
    TextView historyRecord;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * Footer and header view holder for the refresh layout; the refresh and load-more callbacks
     * change its text and loading image.
     */
    private Myrefreshview refreshViewHolder = null;
    /**
     * One-based page number sent as pageNo. It is reset to 1 by refresh and by an OK activity
     * result, and raised by load-more.
     */
    private int Page = 1;
    private Gson gson = new Gson();
    /**
     * Last list response; load-more compares Page with its totalPage, and it stays null until the
     * first response arrives.
     */
    private DownNodeListEntity entity;
    /**
     * The same list instance is handed to the adapter, so clear and addAll here followed by
     * notifyDataSetChanged change what the rows show.
     */
    private List<DownNodeListEntity.DataBean.ListBean> data;
    private GameNodeDownAdapter downAdapter;
    private MyNodeEntity nodeEntity;
    private GameDownNodePresenter downNodePresenter;
    private GameNodePresenter gameNodePresenter;
    /**
     * Copied from the node reply and pushed to the adapter before each list request that setIndata
     * makes.
     */
    private int mUserLevel;
    private MXSession mSession;
    private GameSetSidePresenter gameSetSidePresenter;

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // On Lollipop and later the layout draws under a transparent status bar; KitKat only
        // supports the translucent-status flag, so it takes that branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    private void initView() {
        // The session is kept because both parameter callbacks and the check_more tap read its
        // credentials or user id each time they run.
        mSession = Matrix.getInstance(this).getDefaultSession();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter is built over the empty list and is filled later by setfresh.
        downAdapter = new GameNodeDownAdapter(this, data);
        collectRecycler.setAdapter(downAdapter);
        gameNodePresenter = new GameNodePresenter();
        gameNodePresenter.setModelView(new UploadModelImpl<>(), new GameNodempl(new ViewCallBack<MyNodeEntity>() {
            @Override
            public void onSuccess(MyNodeEntity response) {
                setIndata(response);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                return params;
            }

            @Override
            public Context getContext() {
                return AgentActivity.this;
            }

            // A failed node request is ignored, so the header keeps its layout text. The list is
            // then requested only after a refresh or an OK activity result, because setIndata
            // never runs.
            @Override
            public void Onfail(String code, String error) {

            }
        }));
        // Starts the load chain; nothing else is requested from initView.
        gameNodePresenter.GetUserNode();
        downNodePresenter = new GameDownNodePresenter();
        downNodePresenter.setModelView(new UploadModelImpl<>(), new GameDownNodelmpl(new ViewCallBack<DownNodeListEntity>() {
            @Override
            public void onSuccess(DownNodeListEntity response) {
                setfresh(response);
            }

            @Override
            public Map<String, Object> getParameters() {
                // Built fresh for each request, so pageNo always carries the current value of
                // Page. For example, after one load-more the request sends pageNo 2 with pageSize
                // 10.
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                params.put("pageNo", getPage());
                params.put("pageSize", 10);
                params.put("userId", "");
                params.put("periodId", -1);
                return params;
            }

            @Override
            public Context getContext() {
                return AgentActivity.this;
            }

            @Override
            public void Onfail(String code, String error) {
                // A failed load-more steps Page back, so the next one asks for the same page.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }
        }));

    }

    public int getPage() {
        return Page;
    }

    /**
     * Fills the header from the node reply, keeps the reply for the check_more tap, then requests
     * the downline list.
     */
    public void setIndata(MyNodeEntity entity) {
        nodeEntity = entity;
        mUserLevel = entity.data.level;
        // A level of zero or less leaves the level text as it is. Any positive level not listed
        // below falls back to the level_one string.
        if (entity.data.level > 0) {
            if (entity.data.level == 1) {
                userLevel.setText(getString(R.string.level_one));
            } else if (entity.data.level == 2) {
                userLevel.setText(getString(R.string.level_two));
            } else if (entity.data.level == 3) {
                userLevel.setText(getString(R.string.level_three));
            } else if (entity.data.level == 4) {
                userLevel.setText(getString(R.string.level_four));
            } else if (entity.data.level == 5) {
                userLevel.setText(getString(R.string.level_five));
            } else if (entity.data.level == 100) {
                userLevel.setText(getString(R.string.level_six));
            } else if (entity.data.level == 101) {
                userLevel.setText(getString(R.string.level_seven));
            } else if (entity.data.level == 102) {
                userLevel.setText(getString(R.string.level_eignt));
            } else {
                userLevel.setText(getString(R.string.level_one));
            }
        }
        // Only these three side values change the gain label; any other value leaves the previous
        // text.
        if (entity.data.side.equals("single_w")) {
            userGain.setText(getString(R.string.single_win));
        } else if (entity.data.side.equals("single_l")) {
            userGain.setText(getString(R.string.single_lose));
        } else if (entity.data.side.equals("double")) {
            userGain.setText(getString(R.string.double_win));
        }
        // With currentPeriod 12 this shows the bill_no string, a space, 12, a space, then the
        // bill_period string.
        dataTv.setText(String.format("%s %d %s", getString(R.string.bill_no), entity.data.currentPeriod, getString(R.string.bill_period)));
        userLevelValue.setText(String.format("%d", entity.data.count));
        userGainValue.setText(String.format("%s", UnitUtil.formatMoney(entity.data.betAmount)));
        // The adapter gets the level before the list request, so rows from the coming response
        // render with it.
        downAdapter.setmUserLevel(mUserLevel);
        downNodePresenter.GetDownNodeList();

    }

    @OnClick({R.id.close_activity, R.id.my_record, R.id.history_record, R.id.check_more, R.id.my_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.my_record:
                startActivity(new Intent(this, MyGameRecordActivity.class));
                break;
            case R.id.history_record:
                startActivity(new Intent(this, GameRecordActivity.class));
                break;
            case R.id.check_more:
                // Needs nodeEntity, which only setIndata sets, so the tap does nothing before the
                // user-node reply arrives. The keys match the per-row launch in setfresh.
                if (nodeEntity == null) {
                    break;
                }
                Intent intent = new Intent(this, AgentDetailActivity.class);
                intent.putExtra("backAmount", nodeEntity.data.backAmount);
                intent.putExtra("count", nodeEntity.data.count);
                intent.putExtra("rolling", nodeEntity.data.rolling);
                intent.putExtra("rollingAmount", nodeEntity.data.rollingAmount);
                intent.putExtra("resultAmount", nodeEntity.data.resultAmount);
                intent.putExtra("betAmount", nodeEntity.data.betAmount);
                intent.putExtra("side", nodeEntity.data.side);
                intent.putExtra("sideRate", nodeEntity.data.sideRate);
                intent.putExtra("level", nodeEntity.data.level);
                intent.putExtra("levelRate", nodeEntity.data.levelRate);
                intent.putExtra("userid", mSession.getMyUserId());
                intent.putExtra("realResult", nodeEntity.data.realResult);
                intent.putExtra("PayRolling", nodeEntity.data.payRolling);
                intent.putExtra("payLevel", nodeEntity.data.payLevel);
                intent.putExtra("totalResult", nodeEntity.data.totalResult);
                intent.putExtra("backRate", nodeEntity.data.backRate);
                startActivity(intent);
                break;
            case R.id.my_invite:
                startActivity(new Intent(this, InvitedetailActivity.class));
                break;
            default:
        }
    }

    /**
     * Runs delayed list actions on the main thread. Message 0 reloads and closes the refresh
     * header, message 1 loads the current Page and closes the load-more footer, and message 2 only
     * closes the footer. The indicator closes when the request is sent, not when its reply
     * arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    downNodePresenter.GetDownNodeList();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    downNodePresenter.GetDownNodeList();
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets the footer text and image, which the last-page case in load-more changes and
        // hides.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Page goes back to 1 before the delayed request, so setfresh clears the list instead of
        // appending to it.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Returning true in both paths keeps the footer shown until a handler message ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null) {
            // With totalPage 3 and Page 3 nothing is requested and only the footer closes. With
            // Page 2, Page becomes 3 and page 3 is requested after one second. Before any list
            // reply, entity is null, so Page is always advanced.
            if (Page == entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            }
        }
        // Advanced before the response. A failed request steps it back in Onfail.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    /**
     * An OK result from any activity started here reloads the list from page 1, the same way a
     * pull-to-refresh does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Page = 1;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Merges a list reply into data according to Page, which was set before the request was sent.
     * Page 1 replaces the rows and toggles the empty view; a later page appends a non-empty batch
     * and leaves the empty view alone.
     */
    public void setfresh(DownNodeListEntity entity) {
        this.entity = entity;
        // The views are null after unbind, so a reply that arrives after the screen is torn down
        // only stores the entity and updates no view.
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    // An empty first page hides the recycler and shows the empty layout. A
                    // non-empty one reverses that before filling the rows.
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        downAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (entity.data.list != null) {
                    if (entity.data.list.size() > 0) {
                        data.addAll(entity.data.list);
                        downAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Replaced on every reply. A row tap opens the detail screen with the same extras as
        // check_more, but the values and userid come from that row.
        downAdapter.setListener(new GameNodeDownAdapter.OnclickSelectlistener() {
            @Override
            public void Select(int position) {
                Intent intent = new Intent(AgentActivity.this, AgentDetailActivity.class);
                intent.putExtra("backAmount", data.get(position).backAmount);
                intent.putExtra("count", data.get(position).count);
                intent.putExtra("rolling", data.get(position).rolling);
                intent.putExtra("rollingAmount", data.get(position).rollingAmount);
                intent.putExtra("resultAmount", data.get(position).resultAmount);
                intent.putExtra("betAmount", data.get(position).betAmount);
                intent.putExtra("side", data.get(position).side);
                intent.putExtra("sideRate", data.get(position).sideRate);
                intent.putExtra("level", data.get(position).level);
                intent.putExtra("levelRate", data.get(position).levelRate);
                intent.putExtra("userid", data.get(position).userId);
                intent.putExtra("realResult", data.get(position).realResult);
                intent.putExtra("PayRolling", data.get(position).payRolling);
                intent.putExtra("payLevel", data.get(position).payLevel);
                intent.putExtra("totalResult", data.get(position).totalResult);
                intent.putExtra("backRate", data.get(position).backRate);
                startActivity(intent);
            }
        });
    }

    /**
     * This layout must contain every view id that the binding class looks up, or binding fails.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_agent;
    }

}
