/*
 * Shows one period's game history records, taken from the periodId extra, as a paged list with
 * pull-to-refresh and pull-up load-more. One presenter asks for pages of ten using the session
 * access token, the current Page and the period, and setfresh replaces the list on page 1 and adds
 * to it on later pages. Refresh, load-more and a successful clear all go through a Handler that
 * waits one second before fetching and ending the refresh animation. Clearing a row stores its
 * billId and shows a confirmation dialog; its right button sends the clear request, after which
 * the list reloads from page 1.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import im.royal.acroyalwallet.wallet.adapter.GameHistoryAdapter;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;
import im.royal.acroyalwallet.wallet.p.GameClearPresenter;
import im.royal.acroyalwallet.wallet.p.GameDownNodePresenter;
import im.royal.acroyalwallet.wallet.v.GameClearlmpl;
import im.royal.acroyalwallet.wallet.v.GameDownNodelmpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.acroyalwallet.wallet.widget.OnDialogButtonClick;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class GameHistoryActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.data_value)
    TextView dataValue;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * Default Matrix session; its access token is sent with every list and clear request.
     */
    private MXSession mSession;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.use_search)
    TextView useSearch;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<DownNodeListEntity.DataBean.ListBean> data;
    private GameHistoryAdapter downAdapter;
    private Myrefreshview refreshViewHolder = null;
    /**
     * Last response received, used only for its totalPage when load-more decides whether more
     * pages exist.
     */
    private DownNodeListEntity entity;
    private GameDownNodePresenter downNodePresenter;
    /**
     * Page number starting at 1. getParameters reads it when the request is built, so it must be
     * set before the Handler message fires.
     */
    private int Page = 1;
    private int mPeriodId;
    private GameClearPresenter clearPresenter;
    /**
     * billId of the row picked for clearing, read when the clear request builds its parameters.
     */
    private int mClearid;
    private NormalNohideDialog nohideDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_history;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        initView();
    }

    private void initView() {
        mSession = Matrix.getInstance(this).getDefaultSession();
        nohideDialog = new NormalNohideDialog(this);
        nohideDialog.setMsg(getString(R.string.clear_tip));
        // A missing extra gives -1, which is then shown and sent as the period id.
        mPeriodId = getIntent().getIntExtra("periodId", -1);
        dataValue.setText(String.format("%d", mPeriodId));
        // Example: period 12 is shown as the bill_no string, then 12, then the bill_period string.
        dataTv.setText(String.format("%s%d%s", getString(R.string.bill_no), mPeriodId, getString(R.string.bill_period)));
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);

        downAdapter = new GameHistoryAdapter(this, data);
        collectRecycler.setAdapter(downAdapter);
        downNodePresenter = new GameDownNodePresenter();
        downNodePresenter.setModelView(new UploadModelImpl<>(), new GameDownNodelmpl(new ViewCallBack<DownNodeListEntity>() {
            @Override
            public void onSuccess(DownNodeListEntity response) {
                setfresh(response);

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The token is read from the session's credentials each time a request is built.
                map.put("token", mSession.getCredentials().accessToken);
                // Read at request time, so it reflects whatever refresh or load-more last set.
                map.put("pageNo",getPage());
                map.put("pageSize",10);
                map.put("userId","");
                map.put("periodId",mPeriodId);
                return map;
            }

            @Override
            public Context getContext() {
                return GameHistoryActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (Page > 1) {
                    Page--;
                }
            }
        }));
        // The first page is fetched at once, not through the one-second Handler delay.
        downNodePresenter.GetDownNodeList();

        clearPresenter = new GameClearPresenter();
        clearPresenter.setModelView(new UploadModelImpl<>(), new GameClearlmpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                // Resetting to page 1 makes the following reload replace the list, so the cleared
                // record drops out of the shown data.
                Page=1;
                // Message 0 also calls endRefreshing, even though no pull-to-refresh may be
                // running.
                handler.sendEmptyMessageDelayed(0,1000);

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("token", mSession.getCredentials().accessToken);
                map.put("id", getmClearid());
                return map;
            }

            @Override
            public Context getContext() {
                return GameHistoryActivity.this;
            }

            @Override
            public void Onfail(String code, String msg) {

            }
        }));
        nohideDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onRightButtonClick() {
                // Sends the clear request for the billId stored by SelectClear; the left button
                // does nothing here.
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

    @OnClick({R.id.close_activity, R.id.use_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.use_search:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the load-more footer, which an earlier load-more on the last page set to its
        // end-of-data text with the image hidden.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        // Set back to 1 before the delayed fetch, so the response replaces the list.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before any response entity is null, so load-more always fetches. Example: with totalPage
        // 3, Page 2 moves to 3 and fetches, while Page 3 only ends loading.
        if (entity != null && Page >= entity.data.totalPage) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            // Message 2 ends the load-more animation without fetching anything.
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);

            return true;
        }

    }

    public void setfresh(DownNodeListEntity response) {
        // Stored even when the views are gone, so load-more still sees the latest totalPage.
        entity = response;
        // The ButterKnife views can be null once the activity has been torn down before the
        // response arrives.
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (response != null) {
                    // An empty first page hides the list and shows the empty layout.
                    if (response.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(response.data.list);
                        downAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages are appended; an empty later page leaves the list as it was.
                if (response.data.list != null && response.data.list.size() > 0) {
                    data.addAll(response.data.list);
                    downAdapter.notifyDataSetChanged();
                }
            }
        }
        // Set again on every response; clicks look rows up by position in data, which holds every
        // page loaded so far.
        downAdapter.setListener(new GameHistoryAdapter.Onclicklistener() {
            @Override
            public void SelectClear(int position) {
                // The request is not sent here; it waits for the dialog's right button.
                setmClearid(data.get(position).billId);
                nohideDialog.show();
            }

            @Override
            public void OnclickJump(int position) {
                // Every field of the tapped row is passed to AgentDetailActivity as a separate
                // extra.
                Intent intent = new Intent(GameHistoryActivity.this, AgentDetailActivity.class);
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
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread, which lets messages touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The fetch starts and the refresh animation ends at once, before the response
                    // comes back.
                    downNodePresenter.GetDownNodeList();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    // Page has already been raised by load-more, so this fetches the next page and
                    // ends the footer animation.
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
}
