/*
 * Lists one coin's transfer records in one direction, page by page, in a pull-to-refresh list.
 * initView reads the coin name and direction from the launching intent. It then builds the adapter
 * over a shared list, and a presenter whose callback supplies the request parameters and receives
 * the results, and requests the first page. Pull-down resets Page to 1 and pull-up advances it;
 * both post a delayed message to the handler, which issues the request. setfresh replaces or
 * extends the list depending on Page, and the response it keeps in entity supplies the totalPage
 * that ends paging.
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
import im.royal.acroyalwallet.wallet.adapter.BambCodeAdapter;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;
import im.royal.acroyalwallet.wallet.p.BambRecordPresnter;
import im.royal.acroyalwallet.wallet.v.TranferRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranferRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    private BambCodeAdapter adapter;
    private BambRecordPresnter presenter;
    /**
     * Shared with the adapter: setfresh changes this list in place and notifies the adapter.
     * Replacing it with a new list would leave the adapter showing the old one.
     */
    private List<BambCodeEntity.DataBean.TransferBean> data;
    private Myrefreshview refreshViewHolder = null;
    private static final String ARG_PARAM1 = "Direct";
    /**
     * Page to request, starting at 1. It is changed before the delayed request runs and is read
     * through getPage when the parameters are built.
     */
    private int Page = 1;
    private String Direct;
    private String CoinName;
    /**
     * Latest response. It is null until the first one arrives and supplies totalPage for the
     * load-more check.
     */
    private BambCodeEntity entity;

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(" ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        CoinName = getIntent().getStringExtra("coinname");
        Direct = getIntent().getStringExtra("Direct");
        // Only the exact value "transferin" selects the in-record title; any other direction gets
        // the out-record title.
        if (Direct.equals("transferin")) {
            tvTitle.setText(getString(R.string.tranfer_in_record));
        } else {
            tvTitle.setText(getString(R.string.tranfer_out_record));
        }
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new BambCodeAdapter(this, data, Direct);
        collectRecycler.setAdapter(adapter);
        presenter = new BambRecordPresnter();
        // getParameters builds a fresh map from the current fields each time it is called, so a
        // change to Page made before a request is picked up by that request.
        presenter.setModelView(new UploadModelImpl<>(), new TranferRecordImpl(new ViewCallBack<BambCodeEntity>() {
            @Override
            public void onSuccess(BambCodeEntity entity) {
                setfresh(entity);
            }

            @Override
            public void Onfail(String code, String message) {
                // The Impl has shown the message. A failed load-more gives its page back, so the
                // next pull-up asks for it again.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("accountName", CoinName);
                map.put("transferType", getDirect());
                // Fixed page size of ten records, sent as a string while pageNo goes as an int.
                map.put("pageSize", "10");
                map.put("pageNo", getPage());
                return map;
            }

            @Override
            public Context getContext() {
                return TranferRecordActivity.this;
            }
        }));
        // Initial load of page 1, issued directly rather than through the handler's delay.
        presenter.GetRecord();
    }

    public String getDirect() {
        return Direct;
    }

    public String getCoinName() {
        return CoinName;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    public int getPage() {
        return Page;
    }

    // 0: 下拉刷新, 1: 加载更多, 2: 没有更多数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Only issues the request. The refresh indicator is ended right after the call
                    // rather than when the response arrives, and setfresh fills the list later.
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    // No request is sent here; this only closes the load-more indicator once the
                    // no-more text has been shown for a second.
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Restores the footer text and image that the no-more branch of loading more changes, so
        // paging can show its loading state again after a refresh.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Reset before the delayed request so that the query asks for page 1 and setfresh replaces
        // the list instead of appending.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (entity != null) {
            // Loading stops once Page reaches totalPage. With totalPage 3, pages 1 to 3 load and
            // the fourth attempt shows no more data; with totalPage 0 the first attempt does.
            // Before the first response entity is null, so Page always advances.
            if (Page >= entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            }
        }
        // Advanced before the delayed request so that getParameters sends the new page. Onfail
        // steps it back if that request fails.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;
    }

    public void setfresh(BambCodeEntity entity) {
        // Stored before the view check, so the totalPage limit is updated even when the response
        // is not shown.
        this.entity = entity;
        // Drops a response that arrives after the bound views have been cleared.
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // Page 1 replaces the list, and an empty (or missing) first page shows the empty layout
        // instead of the list. Later pages only append, so an empty later page changes nothing.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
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
    protected BasePresenter getPresenter() {
        // No presenter is handed to the base class. This screen owns its BambRecordPresnter and
        // calls unRegistRx on it in onDestroy.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
    }
}
