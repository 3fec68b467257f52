/*
 * Shows one member's invite page. The header comes from the launching intent, and below it a paged
 * list of invited members is fetched through a presenter and shown in a RecyclerView inside a
 * pull-to-refresh layout. The field Page is the shared cursor: refresh resets it to 1, load-more
 * increments it, a failed load steps it back, and getParameters reads it each time the presenter
 * builds a request. Refresh and load-more don't fetch at once; they post a delayed message, and
 * its handler calls GetRecord and ends the spinner. Responses reach setfresh, which replaces the
 * list for page 1 and appends for later pages.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.R;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.adapter.InviteRecordAdapter;
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;
import im.royal.acroyalwallet.wallet.p.InviteRecordPresnter;
import im.royal.acroyalwallet.wallet.v.InviteRecordImpl;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.activity.MXCActionBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThridInviteActivity extends MXCActionBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * reassigning it after initView would leave the adapter showing a stale list.
     */
    private List<InviteCodeEntity.DataBean.ListBean> data;
    private String userId;
    private String timeStamp;
    private String phoneNumber;
    private int teamCount;
    private InviteRecordAdapter adapter;
    /**
     * Last successful response, kept so load-more can compare Page with its totalPage; null until
     * the first success arrives.
     */
    private InviteCodeEntity entity;
    private InviteRecordPresnter presenter;
    private double teamRewardVol;
    private Myrefreshview refreshViewHolder = null;
    /**
     * Number of the page most recently requested or about to be requested, starting at 1.
     */
    private int Page = 1;
    /**
     * Time of the last accepted row tap, used to drop taps that come less than a second apart.
     */
    private long mLastClickTime = 0L;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_invite_third;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // From Lollipop the content is laid out under a transparent status bar; on KitKat only the
        // translucent-status flag is applied.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().
                    getDecorView().
                    setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().
                    addFlags(WindowManager.
                            LayoutParams.
                            FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        // Runs after super.initUiAndData so the bound views are already in place when initView
        // writes to them.
        initView();
    }
    private void initView() {
        Intent intent =getIntent();
        userId=intent.getStringExtra("userId");
        timeStamp=intent.getStringExtra("timeStamp");
        teamCount=intent.getIntExtra("teamCount",0);
        teamRewardVol=intent.getDoubleExtra("teamRewardVol",0);
        // Removes the suffix and then drops the first character, so "@alice:hs.wallet.example"
        // shows as "alice". The intent must carry "userId", or this line throws a
        // NullPointerException.
        userPhone.setText(userId.replace(":hs.wallet.example","").substring(1));
        // For example, teamCount 3 shows as "3" followed by the invitation_people string.
        inviteNum.setText(String.format("%d%s",teamCount,getString(R.string.invitation_people)));
        userTime.setText(timeStamp);
        collectRefresh.setDelegate(this);
        refreshViewHolder = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        // The adapter gets the same list instance as data, which is why setfresh only clears and
        // fills it.
        adapter = new InviteRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        presenter = new InviteRecordPresnter();
        // The callback is how the presenter reads request parameters from this screen and reports
        // results back to it.
        presenter.setModelView(new UploadModelImpl(), new InviteRecordImpl(new ViewCallBack<InviteCodeEntity>() {
            @Override
            public void onSuccess(InviteCodeEntity entity) {
                setfresh(entity);
            }
            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("userId",userId);
                map.put("pageSize", 10);
                map.put("pageNo", getPage());
                return map;
            }

            @Override
            public void Onfail(String errorCode, String errorMessage) {
                // A failed load-more steps Page back, so the next one asks for the same page.
                if (Page > 1) {
                    Page = Page - 1;
                }
            }

            @Override
            public Context getContext() {
                return ThridInviteActivity.this;
            }
        }));
       // Initial load: Page is still 1, so the response replaces the list.
       presenter.GetRecord();
    }

    public  int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null) {
            // Once the last known page is reached, shows the no-more-data footer, and message 2
            // only ends the spinner, with no request and no change to Page. With totalPage 3: Page
            // 2 becomes 3 and page 3 is requested; at Page 3 nothing is requested.
            if (Page == entity.data.totalPage) {
                refreshViewHolder.updateLoadingMoreText("没有更多数据");
                refreshViewHolder.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            }
        }
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }
    /**
     * Message codes: 0 ends a refresh, 1 ends a load-more, and 2 ends a load-more without
     * fetching. The null checks matter because unbind clears the view fields and a delayed message
     * can arrive after that.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://刷新完成
                    // The spinner ends right after the request starts; it doesn't wait for the
                    // response.
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1://加载完成
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2://没有更多数据
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    /**
     * Stores the response before the view checks so the load-more page limit stays current;
     * returns early once views have been unbound.
     */
    public void setfresh(InviteCodeEntity entity) {
        this.entity = entity;
        if (nullLayout == null) {
            return;
        }
        if (collectRecycler == null) {
            return;
        }
        // For page 1 the list is cleared, then either the empty placeholder or the list is shown.
        // A null response leaves the list empty and the visibility unchanged.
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
            // A later page with no items leaves the list as it is; otherwise its items are
            // appended after the existing ones.
            if (entity.data.list == null || entity.data.list.size() <= 0) {
            } else {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
        // The listener is set again on every response, each time replacing the previous one.
        adapter.setListener(new InviteRecordAdapter.OnClickListener() {

            @Override
            public void SelectOnclickitem(int position) {
                // Taps at 5000 ms and 5600 ms: the second is ignored; a tap at 6100 ms is accepted
                // and becomes the new reference time.
                if (System.currentTimeMillis() - mLastClickTime > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                }else {
                    return ;
                }
                // Opens this same screen for the tapped member, passing inviteTime as timeStamp;
                // teamRewardVol isn't passed, so it reads as 0 there.
                Intent intent = new Intent(ThridInviteActivity.this,ThridInviteActivity.class);
                intent.putExtra("userId",data.get(position).userId);
                intent.putExtra("teamCount",data.get(position).teamCount);
                intent.putExtra("timeStamp",data.get(position).inviteTime);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.invite_record, R.id.close_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_record:
                startActivity(new Intent(ThridInviteActivity.this, InvitedetailActivity.class));
                break;
            case R.id.close_activity:
                finish();
                break;
        }
    }
}
