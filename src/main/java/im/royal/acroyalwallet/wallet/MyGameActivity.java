/*
 * Shows the signed-in user's game node (level, side, their rates and the current period) above a
 * paged list of nodes that can be pulled down to refresh and pulled up to load more. initView
 * wires presenters whose callbacks build request parameters from the session's access token and
 * pass replies back here. The user-node reply fills the header in setIndata, which then requests
 * the node list, and each list reply goes through setfresh. The Page field is shared by the list
 * request, the refresh and load-more delegates, the failure callback and setfresh, which uses it
 * to decide whether to replace or append rows. A room lookup runs alongside and, when it returns a
 * room, requests that room's URL.
 */
package im.royal.acroyalwallet.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import im.royal.acroyalwallet.wallet.m.RoomIdEntity;
import im.royal.acroyalwallet.wallet.m.RoomurlEntity;
import im.royal.acroyalwallet.wallet.p.GameDownNodePresenter;
import im.royal.acroyalwallet.wallet.p.GameNodePresenter;
import im.royal.acroyalwallet.wallet.p.GameSetSidePresenter;
import im.royal.acroyalwallet.wallet.p.GetRoomPresnter;
import im.royal.acroyalwallet.wallet.p.GetRoomUrlPresnter;
import im.royal.acroyalwallet.wallet.v.GameDownNodelmpl;
import im.royal.acroyalwallet.wallet.v.GameNodempl;
import im.royal.acroyalwallet.wallet.v.GetRoomImpl;
import im.royal.acroyalwallet.wallet.v.GetRoomUrlImpl;
import im.royal.acroyalwallet.wallet.widget.MyScrollView;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class MyGameActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    @BindView(R.id.history_record)
    TextView historyRecord;
    @BindView(R.id.up_water)
    TextView upWater;
    @BindView(R.id.data_value)
    TextView dataValue;
    @BindView(R.id.down_water)
    TextView downWater;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.totle_water)
    TextView totleWater;
    @BindView(R.id.use_search)
    TextView useSearch;
    @BindView(R.id.ly_frist)
    LinearLayout lyFrist;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.collect_scrollw)
    MyScrollView collectScrollw;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * Its access token is read by the user-node and list requests, so it must be set before either
     * request is issued.
     */
    private MXSession mSession;

    private GameSetSidePresenter gameSetSidePresenter;
    private GameNodePresenter gameNodePresenter;
    private GameDownNodePresenter downNodePresenter;

    /**
     * Kept as a field because the refresh and load-more delegates switch its footer text and
     * image.
     */
    private Myrefreshview refreshViewHolder = null;
    /**
     * One-based page of the node list; when a reply arrives, 1 means it replaces the rows and any
     * higher value means it appends.
     */
    private int Page = 1;
    /**
     * Latest list reply; its totalPage decides whether pull-up may advance Page. It is null until
     * the first reply arrives.
     */
    private DownNodeListEntity entity;
    /**
     * Stays 0 until the user-node reply; passed to the adapter and as the "userlevel" extra to the
     * search and edit screens.
     */
    private int mUserLevel;
    /**
     * The same list instance is handed to downAdapter, so it is cleared and filled in place and
     * never replaced.
     */
    private List<DownNodeListEntity.DataBean.ListBean> data;
    private GameNodeDownAdapter downAdapter;
    /**
     * Serializes a tapped row into the JSON "userdata" extra for the edit screen.
     */
    private Gson gson = new Gson();

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        initView();
    }

    private void initView() {
        // Read before any presenter is set up, since every getParameters callback below that sends
        // a token reads it from this session.
        mSession = Matrix.getInstance(MyGameActivity.this).getDefaultSession();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        downAdapter = new GameNodeDownAdapter(this, data);
        collectRecycler.setAdapter(downAdapter);


        //用户游戏节点
        gameNodePresenter = new GameNodePresenter();
        // The reply goes to setIndata, which starts the first list request; failures are ignored,
        // so the header and list stay as laid out.
        gameNodePresenter.setModelView(new UploadModelImpl<>(), new GameNodempl(new ViewCallBack<MyNodeEntity>() {

            @Override
            public void onSuccess(MyNodeEntity response) {
                setIndata(response);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("token", mSession.getCredentials().accessToken);
                return map;
            }

            @Override
            public void Onfail(String errCode, String errMsg) {
            }

            @Override
            public Context getContext() {
                return MyGameActivity.this;
            }
        }));
        //获取用户节点信息
        gameNodePresenter.GetUserNode();

        //游戏房间及入口，回复存于 room_info、room_url
        GetRoomUrlPresnter roomUrlPresnter = new GetRoomUrlPresnter();
        GetRoomPresnter roomPresnter = new GetRoomPresnter();
        // Sends null parameters; a null or empty room list ends the chain, otherwise the URL
        // presenter is configured and fired. The URL reply and both failures are ignored here.
        roomPresnter.setModelView(new UploadModelImpl<>(), new GetRoomImpl(new ViewCallBack<RoomIdEntity>() {
            @Override
            public void onSuccess(RoomIdEntity rooms) {
                if (rooms.data == null || rooms.data.size() == 0) {
                    return;
                }
                roomUrlPresnter.setModelView(new UploadModelImpl<>(), new GetRoomUrlImpl(new ViewCallBack<RoomurlEntity>() {
                    @Override
                    public void onSuccess(RoomurlEntity url) {
                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        Map<String, Object> map = new HashMap<>();
                        // Only the first room is used; with three rooms returned, the id at index
                        // 0 is sent.
                        map.put("roomId", rooms.data.get(0).roomId);
                        return map;
                    }

                    @Override
                    public void Onfail(String errCode, String errMsg) {
                    }

                    @Override
                    public Context getContext() {
                        return MyGameActivity.this;
                    }
                }));
                roomUrlPresnter.GetRecord();
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public void Onfail(String errCode, String errMsg) {
            }

            @Override
            public Context getContext() {
                return MyGameActivity.this;
            }
        }));
        roomPresnter.GetRecord();


        //获取当前期下的节点列表
        downNodePresenter = new GameDownNodePresenter();
        downNodePresenter.setModelView(new UploadModelImpl<>(), new GameDownNodelmpl(new ViewCallBack<DownNodeListEntity>() {
            @Override
            public void onSuccess(DownNodeListEntity response) {
                setfresh(response);
            }

            // Built at request time, so a Page changed by the delegates or the failure callback
            // applies to the next call.
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("token", mSession.getCredentials().accessToken);
                map.put("pageNo", getPage());
                // Fixed page size of 10; the reply's totalPage is what load-more compares Page
                // against.
                map.put("pageSize", 10);
                map.put("userId", "");
                map.put("periodId", -1);
                return map;
            }

            @Override
            public void Onfail(String errCode, String errMsg) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Context getContext() {
                return MyGameActivity.this;
            }
        }));

    }

    public int getPage() {
        return Page;
    }

    //赋值
    public void setIndata(MyNodeEntity nodeEntity) {
        // Stored before any check, so a level of 0 or an unmapped level is still forwarded to the
        // adapter and to other screens.
        mUserLevel = nodeEntity.data.level;
        // A level of 0 or below leaves both the level label and its rate text unchanged.
        if (nodeEntity.data.level > 0) {
            if (nodeEntity.data.level == 1) {
                userLevel.setText(getString(R.string.level_one));
            } else if (nodeEntity.data.level == 2) {
                userLevel.setText(getString(R.string.level_two));
            } else if (nodeEntity.data.level == 3) {
                userLevel.setText(getString(R.string.level_three));
            } else if (nodeEntity.data.level == 4) {
                userLevel.setText(getString(R.string.level_four));
            } else if (nodeEntity.data.level == 5) {
                userLevel.setText(getString(R.string.level_five));
            } else if (nodeEntity.data.level == 100) {
                userLevel.setText(getString(R.string.level_six));
            } else if (nodeEntity.data.level == 101) {
                userLevel.setText(getString(R.string.level_seven));
            } else if (nodeEntity.data.level == 102) {
                userLevel.setText(getString(R.string.level_eignt));
            } else {
                // Any other positive level, for example 7, falls back to the level-one label.
                userLevel.setText(getString(R.string.level_one));
            }

            // Rates are fractions; "%%" prints a literal percent sign, so 0.05 shows as "5 %".
            userLevelValue.setText(String.format("%s %%", UnitUtil.formatMoney(nodeEntity.data.levelRate * 100)));
        }

        // Only these three codes change the label; any other value leaves userGain as it was,
        // while the side rate below is always written.
        if (nodeEntity.data.side.equals("single_w")) {
            userGain.setText(getString(R.string.single_win));
        } else if (nodeEntity.data.side.equals("single_l")) {
            userGain.setText(getString(R.string.single_lose));
        } else if (nodeEntity.data.side.equals("double")) {
            userGain.setText(getString(R.string.double_win));
        }


        userGainValue.setText(String.format("%s %%", UnitUtil.formatMoney(nodeEntity.data.sideRate * 100)));

        dataValue.setText(String.format("%s", nodeEntity.data.currentPeriod));
        // %d requires currentPeriod to be an integer type, or formatting throws
        // IllegalFormatConversionException.
        dataTv.setText(String.format("%s %d %s", getString(R.string.bill_no), nodeEntity.data.currentPeriod, getString(R.string.bill_period)));


        // The adapter receives the level before the list is requested, so rows from the first page
        // can already use it.
        downAdapter.setmUserLevel(mUserLevel);
        downNodePresenter.GetDownNodeList();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_invite;
    }


    @OnClick({R.id.close_activity, R.id.history_record, R.id.my_record, R.id.use_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.history_record:
                startActivity(new Intent(this, GameRecordActivity.class));
                break;
            case R.id.my_record:
                startActivity(new Intent(this, MyGameRecordActivity.class));
                break;
            case R.id.use_search:
                startActivity(new Intent(this, SearchUserActivity.class).putExtra("userlevel", mUserLevel));
                break;
        }
    }

    //刷新数据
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
        // Restores the footer text and image that load-more may have switched to its no-more
        // state, then resets Page so setfresh replaces the rows.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 3 and Page 3 (or totalPage 0), Page is not advanced and only the "no more"
        // text is shown. Before any page has loaded, entity is null and the next page is always
        // requested.
        if (entity != null && Page >= entity.data.totalPage) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        } else {
            // Page is advanced before the request; the failure callback steps it back.
            Page = Page + 1;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK reloads from the first page; the edit screen opened
        // from a row uses code 11.
        if (resultCode == Activity.RESULT_OK) {
            Page = 1;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void setfresh(DownNodeListEntity response) {
        // Stored even when views are gone, so load-more still sees the latest totalPage.
        this.entity = response;
        // Both views are null after unbind; a reply arriving then updates only entity and the
        // listener.
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                this.data.clear();
                if (entity != null) {
                    // An empty first page shows the empty layout and hides the list, leaving the
                    // rows cleared.
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        this.data.addAll(response.data.list);
                        downAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages only append; an empty later page leaves the rows unchanged.
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    this.data.addAll(response.data.list);
                    downAdapter.notifyDataSetChanged();
                }
            }
        }
        // Replaced on every reply; it reads this.data at tap time, so position indexes the rows
        // currently shown.
        downAdapter.setListener(new GameNodeDownAdapter.OnclickSelectlistener() {
            @Override
            public void Select(int position) {
                startActivityForResult(new Intent(MyGameActivity.this, MyGameSetActivity.class).putExtra("userdata", gson.toJson(MyGameActivity.this.data.get(position))).putExtra("userlevel", mUserLevel), 11);

            }
        });
    }


}
