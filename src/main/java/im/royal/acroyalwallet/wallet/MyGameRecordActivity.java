/*
 * Lists the signed-in user's game records ten per page in a pull-to-refresh list, and lets the
 * user clear a record or open its details. Pull and load-more gestures only adjust Page and post a
 * delayed message. The handler then asks GameMyNodePresenter for the list; its callback builds the
 * request from Page and hands the reply to setfresh. setfresh replaces the shared data list on
 * page 1 and appends to it on later pages, and the adapter draws from that same list. A confirmed
 * clear sends the chosen bill id through GameClearPresenter and, on success, reloads page 1.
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
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.GameMyAdapter;
import im.royal.acroyalwallet.wallet.m.NodeMyRecoedEntity;
import im.royal.acroyalwallet.wallet.p.GameClearPresenter;
import im.royal.acroyalwallet.wallet.p.GameMyNodePresenter;
import im.royal.acroyalwallet.wallet.v.GameClearlmpl;
import im.royal.acroyalwallet.wallet.v.GameMyNodeListmpl;
import im.royal.acroyalwallet.wallet.widget.MyScrollView;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

/**
 * Acts as the refresh layout's delegate, so the pull and load-more callbacks below drive all
 * paging.
 */
public class MyGameRecordActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.collect_scrollw)
    MyScrollView collectScrollw;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private MXSession mSession;

    private GameMyAdapter mAdapter;
    /**
     * Shared with mAdapter by reference: setfresh changes this list in place and then notifies the
     * adapter, and click positions index into it.
     */
    private List<NodeMyRecoedEntity.DataBean.ListBean> data;
    /**
     * 1-based page number sent as pageNo. It is set to 1 on a pull and after a clear, raised
     * before a load-more request, and lowered again if that request fails.
     */
    private int Page = 1;

    private Myrefreshview refreshViewHolder = null;

    private GameMyNodePresenter gameMyNodePresenter;
    private GameClearPresenter clearPresenter;
    private NormalNohideDialog nohideDialog;
    /**
     * Last list reply, kept so load-more can compare Page with its totalPage; null until the first
     * reply arrives.
     */
    private NodeMyRecoedEntity entity;
    /**
     * Bill id of the record picked for clearing, read by the clear request's parameters when the
     * dialog's right button is pressed.
     */
    private int mClearid;
    /**
     * Runs list requests on a delay posted by the gestures and the clear callback. Messages 0 and
     * 1 fetch the page Page names; message 2 only closes the load-more state when no pages are
     * left. The refresh or load-more state ends right after the fetch starts, not when its reply
     * arrives.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0://下拉
                    gameMyNodePresenter.GetNodeList();
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1://上拉
                    gameMyNodePresenter.GetNodeList();
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
                case 2:
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
            }
        }
    };



    @Override
    public void initUiAndData() {
        super.initUiAndData();
        initView();
    }

    private void initView() {
        mSession = Matrix.getInstance(this).getDefaultSession();
        nohideDialog = new NormalNohideDialog(this);
        nohideDialog.setMsg(getString(R.string.clear_tip));
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();

        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter receives the same list object that setfresh later fills.
        mAdapter = new GameMyAdapter(this, data);
        collectRecycler.setAdapter(mAdapter);

        gameMyNodePresenter = new GameMyNodePresenter();
        // Each reply goes to setfresh, which uses the current Page to decide between replacing and
        // appending. A failure keeps the list's old contents and gives a load-more's page back.
        gameMyNodePresenter.setModelView(new UploadModelImpl<>(), new GameMyNodeListmpl(new ViewCallBack<NodeMyRecoedEntity>() {
            @Override
            public void onSuccess(NodeMyRecoedEntity entity) {
                setfresh(entity);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                // Read when the request is built, so a load-more already carries the raised Page;
                // for example, Page 2 sends pageNo 2 with pageSize 10.
                params.put("pageNo", getPage());
                params.put("pageSize",10);
                return params;
            }

            @Override
            public Context getContext() {
                return MyGameRecordActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
                if (Page > 1) {
                    // Example: a failed load-more of page 3 leaves Page at 2, so the next gesture
                    // asks for page 3 again; Page never drops below 1.
                    Page--;
                }
            }
        }));
        // The first load runs with Page 1, so setfresh replaces the empty list.
        gameMyNodePresenter.GetNodeList();

        clearPresenter = new GameClearPresenter();
        clearPresenter.setModelView(new UploadModelImpl<>(), new GameClearlmpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                // The list restarts from page 1, fetched one second later through message 0.
                Page = 1;
                handler.sendEmptyMessageDelayed(0, 1000);

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mSession.getCredentials().accessToken);
                params.put("id", getmClearid());
                return params;
            }

            @Override
            public Context getContext() {
                return MyGameRecordActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
            }
        }));

        nohideDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onRightButtonClick() {
                // The request takes its id from mClearid, set by SelectClear before this dialog
                // opens.
                clearPresenter.OprateClear();

            }

            @Override
            public void onLeftButtonClick() {

            }
        });
    }

    public int getmClearid() {
        return mClearid;
    }

    public void setmClearid(int mClearid) {
        this.mClearid = mClearid;
    }

    public int getPage() {
        return Page;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_gamerecord;
    }

    @OnClick(R.id.close_activity)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 在这里加载最新数据
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Earlier paging is dropped: message 0 refetches page 1 after one second, and setfresh
        // then replaces the list.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Stops paging once the last fetched page reaches totalPage. For example, with totalPage 3
        // and Page 3 (or totalPage 0), only message 2 is sent. Before the first reply arrives,
        // entity is null, so paging always advances.
        if (entity != null && Page >= entity.data.totalPage) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            // Both branches return true, and in each, endLoadingMore from message 1 or 2 closes
            // the loading state one second later.
            return true;
        }else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
            return true;
        }
    }

    //请求回调成功
    public void setfresh(NodeMyRecoedEntity listEntity) {
        // Stored first, so the next load-more check sees this reply's totalPage.
        entity = listEntity;
        // If either view is null the list is left unchanged, though the listener below is still
        // installed.
        if (null != nullLayout && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (listEntity != null) {
                    // An empty first page shows nullLayout in place of the recycler.
                    if (listEntity.data.list.size() == 0){
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    }else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(listEntity.data.list);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                // Later pages only append; an empty page changes nothing, and Page stays as
                // raised.
                if (listEntity.data.list != null && listEntity.data.list.size() > 0) {
                    data.addAll(listEntity.data.list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // Installed again on each reply; positions index into data as it stands at click time.
        mAdapter.setListener(new GameMyAdapter.OnclickSelectlistener() {
            @Override
            public void SelectClear(int position) {
                // The billId is kept for the clear request, which runs only when the dialog's
                // right button is pressed.
                setmClearid(data.get(position).billId);
                nohideDialog.show();
            }

            @Override
            public void OnclickJump(int position) {
                // Copies sixteen of the record's fields as extras. Keys are case-sensitive, so
                // "userid" and "PayRolling" must be read under exactly these names.
                Intent intent = new Intent(MyGameRecordActivity.this, AgentDetailActivity.class);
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
                MyGameRecordActivity.this.startActivity(intent);
            }
        });


    }
}
