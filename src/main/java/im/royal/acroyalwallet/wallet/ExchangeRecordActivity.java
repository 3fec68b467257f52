/*
 * Shows the exchange records for the coin named in the "coinname" extra as a paged list with
 * pull-to-refresh and pull-up loading. initView wires the adapter to a shared list and the
 * presenter to a callback. The callback supplies the request parameters from Page and passes each
 * response to setfresh. Refresh resets Page to 1 and loading more increments it. Both post a
 * delayed handler message that sends the request. setfresh replaces the list for page 1 and
 * appends for later pages, and a failed load-more rolls Page back.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.ExchangeCodeAdapter;
import im.royal.acroyalwallet.wallet.m.ExchangeCodeEntity;
import im.royal.acroyalwallet.wallet.p.ExchangeRecordPresnter;
import im.royal.acroyalwallet.wallet.v.ExchangeRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String ARG_PARAM1 = "Direct";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    private Myrefreshview refreshViewHolder = null;
    /**
     * The adapter holds this same list, so setfresh changes it in place and calls
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<ExchangeCodeEntity.DataBean.TransferBean> data;
    /**
     * The 1-based page that getParameters sends as pageNo.
     */
    private int Page = 1;//页码

    private ExchangeCodeAdapter adapter;
    private ExchangeRecordPresnter presenter;
    private String Direct;
    private String CoinName;
    /**
     * Latest response, set by setfresh and read by onBGARefreshLayoutBeginLoadingMore to compare
     * Page with totalPage.
     */
    private ExchangeCodeEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        CoinName = getIntent().getStringExtra("coinname");
        tvTitle.setText("闪兑记录");
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new ExchangeCodeAdapter(this, data);
        collectRecycler.setAdapter(adapter);

        presenter = new ExchangeRecordPresnter();
        // The callback links the presenter to this screen: it builds each request from CoinName
        // and Page, and passes results to setfresh.
        presenter.setModelView(new UploadModelImpl<>(), new ExchangeRecordImpl(new ViewCallBack<ExchangeCodeEntity>() {
            @Override
            public void Onfail(String code, String message) {
                // The Impl has shown the message. A failed load-more gives its page back, so the
                // next pull-up asks for it again.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public void onSuccess(ExchangeCodeEntity exchangeCodeEntity) {
                setfresh(exchangeCodeEntity);
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("accountName", CoinName);
                // Pages of ten records. pageSize is sent as a string, while pageNo is the int
                // Page.
                map.put("pageSize", "10");
                map.put("pageNo", getPage());
                return map;
            }

            @Override
            public Context getContext() {
                return ExchangeRecordActivity.this;
            }
        }));
        // Initial load with Page still 1, so setfresh treats the response as a fresh first page.
        presenter.GetRecord();


    }

    public String getCoinName() {
        return CoinName;
    }
    public int getPage() {
        return Page;
    }

    /**
     * Message 0 follows a refresh and message 1 a load-more: each sends the request, then ends
     * that animation without waiting for the reply. Message 2 only ends loading-more when there
     * are no more pages. The null checks keep a late message from failing if the view fields have
     * been cleared.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    presenter.GetRecord();
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1:
                    presenter.GetRecord();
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the load-more text and image that a previous end-of-data state replaced, since
        // refreshing starts paging over.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Page is reset before the delayed request, so getParameters asks for page 1 and setfresh
        // replaces the list instead of appending.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // entity holds the latest response. Until the first response arrives, entity is null and
        // paging always advances. Example: with totalPage 3 and Page 3 (or totalPage 0), no
        // request is sent and "没有更多数据" is shown.
        if (entity != null)
            if (Page >= entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            }
        // Page advances before the request, so pageNo carries the next page. Onfail moves it back
        // if that request fails.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    public void setfresh(ExchangeCodeEntity entity) {
        this.entity = entity;
        // The response is stored even when the views are gone, so the next load-more still sees
        // the current totalPage.
        if (nullLayout == null || collectRecycler == null) return;
        // Example: a refresh returning 3 records shows those 3 only. A following page with 2
        // records makes 5. A later empty page leaves the list and the visibility of both layouts
        // unchanged.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                // An empty (or missing) first page shows the empty-state layout in place of the list.
                if (entity.data.transfer == null || entity.data.transfer.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.transfer);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (entity.data.transfer != null && entity.data.transfer.size() > 0) {
                data.addAll(entity.data.transfer);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
    }
}
