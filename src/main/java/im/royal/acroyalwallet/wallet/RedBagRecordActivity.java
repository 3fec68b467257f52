/*
 * Lists the current user's red-packet history, either received ("accept") or sent ("send"), under
 * the user's avatar and name from the Matrix session. The type lives in restype and the page in
 * Page, both exposed through getters, and each fetch is started with recordpresnter.GetRedRecord.
 * setRefrsh takes a RedBagRecordEntity, fills the header for the current type and replaces the
 * rows on page 1 or appends them on later pages. The title-bar icon opens ChooseRedTypeDialog,
 * whose two callbacks switch the type and reset to page 1. Pull-to-refresh and load-more change
 * Page, then post a delayed Handler message that refetches.
 */
package im.royal.acroyalwallet.wallet;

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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.RedBagRecordAdapter;
import im.royal.acroyalwallet.wallet.m.RedBagRecordEntity;
import im.royal.acroyalwallet.wallet.p.RedBagRecordPresnter;
import im.royal.acroyalwallet.wallet.v.RedBagRecordImpl;
import im.royal.acroyalwallet.wallet.widget.ChooseRedTypeDialog;
import im.royal.acroyalwallet.wallet.widget.Myrefreshview;
import im.royal.acroyalwallet.wallet.widget.NormalTitleBar;
import im.royal.util.VectorUtils;

import java.util.ArrayList;
import java.util.List;

import org.matrix.androidsdk.MXSession;

public class RedBagRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.red_bag_username)
    TextView redBagUsername;
    @BindView(R.id.red_bag_quatity)
    TextView redBagQuatity;
    @BindView(R.id.send_ly)
    LinearLayout sendLy;
    @BindView(R.id.accept_num)
    TextView acceptNum;
    @BindView(R.id.best_num)
    TextView bestNum;
    @BindView(R.id.accept_ly)
    LinearLayout acceptLy;
    @BindView(R.id.red_bag_reycler)
    RecyclerView redBagReycler;
    @BindView(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @BindView(R.id.send_num)
    TextView sendNum;
    @BindView(R.id.red_bag_tip)
    TextView redBagTip;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * 1-based page number read through getPage; reset to 1 on refresh or type switch and raised by
     * one on each load-more.
     */
    private int Page = 1;
    private RedBagRecordAdapter adapter;
    /**
     * Header and footer view holder for collectRefresh; the two refresh callbacks change its
     * loading-more text and image.
     */
    private Myrefreshview refreshViewHolder=null;
    //接收到的红包或者发出的红包
    private String restype;
    private MXSession mSession;
    private String usename;
    private RedBagRecordPresnter recordpresnter;
    /**
     * Rows backing RedBagRecordAdapter; the adapter holds this same list, so updates clear it, add
     * to it and notify rather than swapping it.
     */
    private List<RedBagRecordEntity.DataBean.ListBean> data;
    private NormalTitleBar titleBar;
    /**
     * Opened from the title-bar icon; its callbacks set in initview switch between sent and
     * received packets.
     */
    private ChooseRedTypeDialog typedialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbag_record);
        ButterKnife.bind(this);
        // initPresnter comes first so mSession and recordpresnter exist for the first fetch in
        // initview.
        initPresnter();
        initview();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    private void initPresnter() {
        mSession = Matrix.getInstance(this).getDefaultSession();
        // The signed-in user from the session supplies both the avatar and the display name in the
        // header.
        VectorUtils.loadUserAvatar(this, mSession,userImage,mSession.getMyUser());
        redBagUsername.setText(mSession.getMyUser().displayname);
        recordpresnter = new RedBagRecordPresnter();
        recordpresnter.setModelView(new UploadModelImpl<>(), new RedBagRecordImpl(RedBagRecordActivity.this));
    }
    private void initview() {
      // The type is "accept" before the first fetch, matching the "收到的红包" title set in getTitleBar
      // and the adapter mode.
      setRestype("accept");
        collectRefresh.setDelegate(this);
        refreshViewHolder=new Myrefreshview(this, true,true);
        collectRefresh.setRefreshViewHolder(refreshViewHolder);
        typedialog=new ChooseRedTypeDialog(this);
        data=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        redBagReycler.setLayoutManager(linearLayoutManager);
        adapter=new RedBagRecordAdapter(this,data);
        adapter.setRedbagType("accept");
        redBagReycler.setAdapter(adapter);
        recordpresnter.GetRedRecord();
        typedialog.setSelectionListener(new ChooseRedTypeDialog.OnSelectionListener() {
            @Override
            public void sendRedBag() {
                // Type, title, adapter mode and header tip change together so later results and
                // rows render as sent packets.
                setRestype("send");
                titleBar.setTitle("发出的红包");
                adapter.setRedbagType("send");
                redBagTip.setText("共发出RUPT");
                // Page goes back to 1 so the next result replaces the list rather than appending
                // to it.
                Page=1;
                if(sendLy!=null && acceptLy!=null){
                    sendLy.setVisibility(View.VISIBLE);
                    acceptLy.setVisibility(View.GONE);
                }
                if(recordpresnter!=null){
                    recordpresnter.GetRedRecord();
                }
                //加入判断网络
                if(!NetWorkUtil.isNetConnected(RedBagRecordActivity.this)){
                    redBagQuatity.setText(UnitUtil.formaTwoString(0.0));
                    if(Page==1){
                        data.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void AcceptRedBag() {
                // Counterpart of sendRedBag for received packets; Page is reset after the layouts
                // are switched but still before the fetch.
                setRestype("accept");
                titleBar.setTitle("收到的红包");
                adapter.setRedbagType("accept");
                redBagTip.setText("共收到RUPT");
                if(sendLy!=null && acceptLy!=null){
                    sendLy.setVisibility(View.GONE);
                    acceptLy.setVisibility(View.VISIBLE);
                }
                Page=1;
                if(recordpresnter!=null){
                    recordpresnter.GetRedRecord();
                }
                //加入判断网络
                if(!NetWorkUtil.isNetConnected(RedBagRecordActivity.this)){
                    redBagQuatity.setText(UnitUtil.formaTwoString(0.0));
                    if(Page==1){
                        data.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    public View getTitleBar() {
        // Stored in titleBar so the dialog callbacks can retitle it; the icon opens typedialog,
        // which initview creates.
        titleBar = getNormalTitleBar()
                .setTitle("收到的红包")
                .setRightDrawable(R.mipmap.ic_more_one)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typedialog.show();
                    }
                });
        return titleBar;
    }
    public int getPage() {
        return Page;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1; message 0, one second later, refetches and closes the
        // refresh indicator.
        refreshViewHolder.updateLoadingMoreText("加载更多......");
        refreshViewHolder.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Uses the last result's totalPage: with totalPage 3 and Page 3 it shows "没有更多数据" and only
        // closes loading through message 2; with Page 2 it moves to 3 and message 1 fetches.
        // Before any result entity is null, so Page advances.
        if (entity!=null && Page == entity.data.totalPage) {
            refreshViewHolder.updateLoadingMoreText("没有更多数据");
            refreshViewHolder.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        }
        Page++;
        refreshViewHolder.updateLoadingMoreText( getString(R.string.load_more));
        refreshViewHolder.showLoadingMoreImg();
        handler.sendEmptyMessageDelayed(1, 1000);
        // Returning true in both branches tells BGARefreshLayout that loading more is under way,
        // so it waits for the endLoadingMore call from the handler.
        return true;
    }
    /**
     * Last entity passed to setRefrsh; only its totalPage is read, by the load-more check.
     */
    private RedBagRecordEntity entity;
    /**
     * Default Handler, bound to the Looper of the thread that creates the activity; it runs the
     * delayed actions the two refresh callbacks request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // 刷新
                    if(recordpresnter!=null){
                        recordpresnter.GetRedRecord();
                    }
                    // The indicator closes right after the request is issued, not when its result
                    // arrives; the null check covers views cleared by unbind.
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1: // 上拉加载的回调
                    if(recordpresnter!=null){
                        recordpresnter.GetRedRecord();
                    }
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
                case 2://取消加载更多
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
            }
        }

    };

    public String getRestype() {
        return restype;
    }

    public void setRestype(String restype) {
        this.restype = restype;
    }

    /**
     * Keeps entity for the load-more check, then fills the header for the current restype:
     * received shows recvTotalVol, totalCount and maxVolCount; sent shows sendTotalVol and
     * totalCount.
     */
    public void setRefrsh(RedBagRecordEntity entity){
        this.entity=entity;
        //收发红包的列表在adapter那边根据类型来显示不同的数据
        if(getRestype().equals("accept")){
            redBagQuatity.setText(UnitUtil.formateight(entity.data.recvTotalVol));
            sendLy.setVisibility(View.GONE);
            acceptLy.setVisibility(View.VISIBLE);
            acceptNum.setText(""+entity.data.totalCount);
            bestNum.setText(""+entity.data.maxVolCount);
        }else{
            redBagQuatity.setText(UnitUtil.formateight(entity.data.sendTotalVol));
            sendLy.setVisibility(View.VISIBLE);
            acceptLy.setVisibility(View.GONE);
            sendNum.setText(""+entity.data.totalCount);
        }
        // Stops before touching the list when these views have been cleared.
        if(nullLayout==null || redBagReycler==null){
            return;
        }
        // Page 1 replaces the rows and shows the empty layout when the list has none, e.g. a first
        // fetch of sent packets with zero entries; later pages only append non-empty lists and
        // leave visibility as it was.
        if(Page==1){
            data.clear();
            if(entity!=null){
                if(entity.data.list.size()==0){
                    nullLayout.setVisibility(View.VISIBLE);
                    redBagReycler.setVisibility(View.GONE);
                }else{
                    nullLayout.setVisibility(View.GONE);
                    redBagReycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }else{
            if (entity.data.list != null && entity.data.list.size()>0){
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
