/*
 * Shows one wallet asset's balances and a paged list of its transfer records, with
 * pull-to-refresh, pull-up paging and a filter by transfer direction. The asset arrives as JSON in
 * the launching intent; initView fills the header from it and wires a presenter whose callback
 * reads coinname, Direct and Page only when each request is built. Refresh, paging and filter
 * changes just adjust Direct and Page and post a delayed message; the handler then issues the
 * request, and setfresh replaces or appends list rows depending on Page. The action buttons open
 * the exchange, recharge or withdraw screens unless the asset disables them.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.CurrencyUtil;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.CoinRecordAdapter;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;
import im.royal.acroyalwallet.wallet.p.BambRecordPresnter;
import im.royal.acroyalwallet.wallet.p.WalletInfoPresenter;
import im.royal.acroyalwallet.wallet.v.TranferRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.acroyalwallet.wallet.widget.TranferTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoindetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.available_blance)
    TextView availableBlance;
    @BindView(R.id.freeze_blance)
    TextView freezeBlance;
    @BindView(R.id.Convert_blance)
    TextView ConvertBlance;
    @BindView(R.id.record_fiflter)
    ImageView recordFiflter;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.action_recharge)
    LinearLayout actionRecharge;
    @BindView(R.id.action_withdraw)
    LinearLayout actionWithdraw;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Account name of the asset, used for the icon, the title, the request's accountName and the
     * extras passed to the other screens.
     */
    private String coinname;
    @BindView(R.id.coin_logo)
    ImageView imcoinLogo;
    @BindView(R.id.coin_name)
    TextView tvcoinName;
    private WalletInfoPresenter walletinfopresenter;

    private Myrefreshview refreshViewHolder = null;
    /**
     * Page number sent as pageNo, starting at 1. It must be changed before a request is posted,
     * because getParameters reads it only when that request is built.
     */
    private int Page = 1;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * must be notified after each change.
     */
    private List<BambCodeEntity.DataBean.TransferBean> data;
    private CoinRecordAdapter adapter;
    private BambRecordPresnter presenter;
    /**
     * transferType sent with each request; selectAll and the first load set it to the empty
     * string.
     */
    private String Direct;
    private Gson gson = new Gson();
    /**
     * Last successful response, used by load-more to compare Page with totalPage. It stays null
     * until the first response arrives.
     */
    private BambCodeEntity entity;
    private TranferTypeDialog tranfertypedialog;
    private String coinadress;
    private WalletInfoEntity.DataBean walletEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_detail);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        // Requires an assetdata extra holding a WalletInfoEntity.DataBean as JSON; with no extra,
        // fromJson returns null and reading accountName below throws.
        walletEntity = gson.fromJson(getIntent().getStringExtra("assetdata"), WalletInfoEntity.DataBean.class);
        coinname = walletEntity.accountName;
        imcoinLogo.setImageResource(CurrencyUtil.getCurrencyIcon(coinname));
        tvcoinName.setText(coinname.toUpperCase());
        assetquatity = walletEntity.availableAsset;
        coinadress = walletEntity.address;
        availableBlance.setText(UnitUtil.formateight(assetquatity));
        freezeBlance.setText(UnitUtil.formateight(walletEntity.frozenAsset));
        ConvertBlance.setText(UnitUtil.formatMoney(walletEntity.cny));

        tranfertypedialog = new TranferTypeDialog(this);

        collectRefresh.setDelegate(this);
        // The holder is kept in a field because the refresh and load-more callbacks change its
        // loading-more text and image.
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);


        data = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        collectRecycler.setLayoutManager(manager);

        // The adapter gets the same list instance that setfresh later edits.
        adapter = new CoinRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        // Set before the presenter's first request, so the initial load sends an empty
        // transferType.
        setDirect("");
        presenter = new BambRecordPresnter();
        // Every GetRecord call goes through this callback: getParameters builds the query from the
        // current fields, and onSuccess passes the response to setfresh.
        presenter.setModelView(new UploadModelImpl<>(), new TranferRecordImpl(new ViewCallBack<BambCodeEntity>() {
            @Override
            public void onSuccess(BambCodeEntity entity) {
                setfresh(entity);
            }

            @Override
            public void Onfail(String errorCode, String errorMeg) {
                // The Impl has shown the message. A failed load-more gives its page back, so the
                // next pull-up asks for it again.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<>();
                params.put("accountName", coinname);
                params.put("transferType", getDirect());//transferin：充值，transferout：提现
                // Each request asks for 10 records.
                params.put("pageSize", "10");
                params.put("pageNo", getPage());
                return params;
            }

            @Override
            public Context getContext() {
                return CoindetailActivity.this;
            }
        }));
        // First load: page 1 with no direction filter.
        presenter.GetRecord();


        // Each choice changes the filter, resets to page 1 and posts message 0, which reloads
        // after one second; setfresh then drops the old rows because Page is 1.
        tranfertypedialog.setSelectionListener(new TranferTypeDialog.OnSelectionListener() {
            @Override
            public void selectAll() {
                setDirect("");
                Page = 1;
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void selectin() {
                setDirect("transferin");//transferin：充值，transferout：提现
                Page = 1;
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void selectout() {
                setDirect("transferout");
                Page = 1;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    /**
     * Read by getParameters each time a request is built.
     */
    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the footer text and image, which the last-page branch of load-more changes.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // A refresh always starts over at page 1; the reload itself happens in message 0 one
        // second later.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before any response has arrived, totalPage is unknown, so the next page is requested
        // without a limit check.
        if (entity == null) {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // Reaching (or passing) the last page stops further requests. For example, with
            // totalPage 3, pull-up after page 3 sends message 2 and requests nothing.
            if (Page >= entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
            } else {
                Page++;
                handler.sendEmptyMessageDelayed(1, 1000);
            }

        }
        // Returning true tells the layout that loading has started; the handler ends it.
        return true;
    }

    /**
     * Message codes: 0 requests the current Page and ends the refresh animation, 1 requests the
     * current Page and ends the load-more animation, 2 only ends the load-more animation. The
     * animations are ended right after GetRecord returns, not when its response is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    presenter.GetRecord();
                    // The null check skips the layout call once the bound field has been cleared.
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
    /**
     * Available amount from the asset, passed as a double extra to the exchange and withdraw
     * screens.
     */
    private double assetquatity;

    /**
     * Handles each successful response. On page 1 it clears the list first, and an empty or missing
     * first page swaps in the empty-state layout. Later pages only append non-empty results.
     */
    public void setfresh(BambCodeEntity entity) {
        // Stored before the view check, so load-more uses the latest totalPage even when the list
        // is not updated.
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            // Example: after a filter change Page is 1, so rows from the previous filter are
            // dropped and only the new results remain.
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

    }


    /**
     * Each action checks its own disable flag on the asset before launching; a disabled flag or a
     * missing asset shows a short message and nothing starts.
     */
    @OnClick({R.id.action_exchange, R.id.action_recharge, R.id.action_withdraw, R.id.record_fiflter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_exchange:
                if (walletEntity==null || walletEntity.disableExchange) {
                   T.showShort(this,"暂未开放");
                    return;
                }
                // targercoin is sent as an empty string.
                startActivity(new Intent(this, ExchangeActivity.class).putExtra("coinname", coinname).putExtra("assetquatity", assetquatity).putExtra("targercoin", ""));
                break;
            case R.id.action_recharge:
                if (walletEntity==null || walletEntity.disableRecharge) {
                    T.showShort(this,"暂未开放");
                    return;
                }
                // Recharge gets the asset address; exchange and withdraw get the available amount
                // instead.
                startActivity(new Intent(this, TranferinActivity.class).putExtra("coinname", coinname).putExtra("coinadress", coinadress));
                break;
            case R.id.action_withdraw:
                if (walletEntity==null || walletEntity.disableTransferout) {
                    T.showShort(this,"暂未开放");
                    return;
                }
                startActivity(new Intent(this, TranferOutActivity.class).putExtra("coinname", coinname).putExtra("assetquatity", assetquatity));
                break;
            case R.id.record_fiflter:
                // A choice in the dialog calls the selection listener set in initView.
                tranfertypedialog.show();
                break;
        }
    }

}
