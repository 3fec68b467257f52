/*
 * Shows a paged, pull-to-refresh list of game records fetched through GameRecordPresenter, and
 * opens GameHistoryActivity with the tapped row's periodId. initView wires the RecyclerView,
 * adapter and refresh layout, registers a callback whose getParameters sends the session token,
 * the current Page and a page size of 10, and fires the first request. Pulling down resets Page to
 * 1 and pulling up advances it. Both defer the request by one second through handler. Replies
 * reach setfresh, which replaces the shared data list on page 1 and appends to it otherwise.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.GameRecordAdapter;
import im.royal.acroyalwallet.wallet.m.NodeRecoedEntity;
import im.royal.acroyalwallet.wallet.p.GameRecordPresenter;
import im.royal.acroyalwallet.wallet.v.GameRecordlmpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class GameRecordActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll, never reassigned after initView.
     */
    private List<NodeRecoedEntity.DataBean.ListBean> data;
    private GameRecordAdapter mAdapter;
    /**
     * A 1-based page number that getParameters reads. The refresh callbacks set it before the
     * delayed request is sent.
     */
    private int Page = 1;
    private GameRecordPresenter recordPresenter;
    private Myrefreshview refreshViewHolder = null;
    private MXSession mSession;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_game_record;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        initView();
    }

    private void initView() {
        mSession = Matrix.getInstance(this).getDefaultSession();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new GameRecordAdapter(this, data);
        collectRecycler.setAdapter(mAdapter);
        recordPresenter = new GameRecordPresenter();
        // onSuccess hands each reply to setfresh, and Onfail only adjusts Page. The parameters
        // come from the activity's state at the moment getParameters is called.
        recordPresenter.setModelView(new UploadModelImpl<>(), new GameRecordlmpl(new ViewCallBack<NodeRecoedEntity>() {
            @Override
            public void onSuccess(NodeRecoedEntity entity) {
                setfresh(entity);
            }

            @Override
            public void Onfail(String code, String msg) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("token", mSession.getCredentials().accessToken);
                map.put("pageNo", getPage());
                map.put("pageSize", 10);
                return map;
            }

            @Override
            public Context getContext() {
                return GameRecordActivity.this;
            }
        }));
        // Initial load, with Page still 1.
        recordPresenter.GetNodeRecord();
    }

    public int getPage() {
        return Page;
    }

    @OnClick({R.id.close_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //开始刷新
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Page is reset before the delayed request, so case 0 asks for page 1 and setfresh
        // replaces the list instead of appending.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // On the last page no request is sent and message 2 only closes the footer. For example,
        // with totalPage 3 and Page 3 (or totalPage 0) nothing is fetched. Until the first reply
        // arrives entity is null, so paging always advances.
        if (entity != null && Page >= (entity.data.totalPage)) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        }
        // Page is advanced before the request, for example from 2 to 3. If that request fails,
        // Onfail sets it back to 2.
        Page = Page + 1;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    private NodeRecoedEntity entity;

    /**
     * entity is stored first, so the next load-more check uses the newest totalPage.
     */
    public void setfresh(NodeRecoedEntity entity) {
        this.entity = entity;
        // Once the binding is cleared these views are null, so a reply that arrives afterwards
        // only updates entity.
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    // An empty first page shows nullLayout and hides the list.
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages append only non-empty lists, so an empty page leaves the shown rows
                // unchanged.
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // The listener is set again on every reply. It reads data at tap time, so position indexes
        // the list as it is then.
        mAdapter.setListener(new GameRecordAdapter.Onclicklistener() {
            @Override
            public void Select(int position) {
                startActivity(new Intent(GameRecordActivity.this, GameHistoryActivity.class).putExtra("periodId", data.get(position).periodId));
            }
        });
    }

    /**
     * Handler() with no looper attaches to the thread that creates it, which is the activity's
     * thread here. Message 0 reloads from page 1, 1 fetches the next page, and 2 only closes the
     * load-more footer. In cases 0 and 1 the indicator is ended right after the request is issued,
     * without waiting for the reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //下拉刷新
                    recordPresenter.GetNodeRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    //上拉加载更多
                    recordPresenter.GetNodeRecord();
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
}
