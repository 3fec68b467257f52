/*
 * Shows one red packet's details: the sender's avatar, name and greeting taken from the launching
 * intent, then the claim summary and the list of claimants. onCreate binds the views, then builds
 * the session and presenter, and only then reads the intent and calls GetRedRecord, since initview
 * needs all three. setRefrsh takes a loaded RedBagDetailEntity and fills the summary, the rows and
 * the current user's own claimed amount. setfail shows the empty layout and a message instead. The
 * order id, room id and accept name read from the intent are exposed through public getters.
 */
package im.royal.acroyalwallet.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.RedBagDetailAdapter;
import im.royal.acroyalwallet.wallet.m.RedBagDetailEntity;
import im.royal.acroyalwallet.wallet.p.RedBagDetailPresnter;
import im.royal.acroyalwallet.wallet.v.RedBagDetailImpl;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.util.VectorUtils;

import java.util.ArrayList;
import java.util.List;

import org.matrix.androidsdk.MXSession;

public class RedBagDetailActivity extends BaseActivity {
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.red_bag_username)
    TextView redBagUsername;
    @BindView(R.id.red_spc)
    TextView redSpc;
    @BindView(R.id.accept_quatity)
    TextView acceptQuatity;
    @BindView(R.id.accept_ly)
    LinearLayout acceptLy;
    @BindView(R.id.red_bag_reycler)
    RecyclerView redBagReycler;
    @BindView(R.id.red_accept_end)
    TextView redacceptend;
    @BindView(R.id.red_bag_type)
    TextView redBagType;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Default Matrix session, used in initview to load the sender's avatar.
     */
    private MXSession mSession;
    private  String useid,headurl;
    //发红包的调用id
    private String orderid;
    //当前群的房间id
    private String roomId;
    //用来判断请求红包时是否为自己
    private String nickName,acceptname;
    /**
     * Built with an UploadModelImpl and a RedBagDetailImpl wrapping this activity; GetRedRecord is
     * called on it once, at the end of initview.
     */
    private RedBagDetailPresnter redbagdetailpresnter;
    private RedBagDetailAdapter adapter;
    /**
     * Claimant rows backing the adapter; RedBagDetailAdapter holds this same list, so setRefrsh
     * adds to it and notifies rather than replacing it.
     */
    private List<RedBagDetailEntity.DataBean.RecvBean.ListBean> data;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbag_detail);
        ButterKnife.bind(this);
        // Must run before initview, which uses mSession for the avatar and redbagdetailpresnter
        // for the fetch.
        initPresnter();
        initview();
    }
    @Override
    protected BasePresenter getPresenter() {
        // Returns null; this screen keeps its own presenter in redbagdetailpresnter instead.
        return null;
    }
    private void initPresnter() {
        mSession = Matrix.getInstance(this).getDefaultSession();
        redbagdetailpresnter = new RedBagDetailPresnter();
        redbagdetailpresnter.setModelView(new UploadModelImpl<>(), new RedBagDetailImpl(RedBagDetailActivity.this));
    }
    private void initview() {
        // Every value here is a string extra of the launching intent; the getters below return
        // these fields, so they stay null until this runs.
        orderid=getIntent().getStringExtra("orderid");
        roomId=getIntent().getStringExtra("roomid");
        nickName=getIntent().getStringExtra("nickname");
        acceptname=getIntent().getStringExtra("acceptname");
        title=getIntent().getStringExtra("title");
        headurl=getIntent().getStringExtra("headurl");
        useid=getIntent().getStringExtra("useid");
        VectorUtils.loadUserAvatar(this, mSession,userImage,headurl,useid,nickName);
        redBagUsername.setText(nickName);
        // With a "]" after the first "[", only the text between them is shown, e.g.
        // "Lucky [Happy New Year]" shows "Happy New Year"; otherwise the whole title is shown.
        if(title.contains("[") && title.indexOf("]", title.indexOf("[")) >= 0){
            redSpc.setText(title.substring(title.indexOf("[")+1,title.indexOf("]", title.indexOf("["))));
        }else{
            redSpc.setText(title);
        }
        data=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        redBagReycler.setLayoutManager(linearLayoutManager);
        adapter=new RedBagDetailAdapter(this,data);
        redBagReycler.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so rows added in setRefrsh have a
        // list to appear in.
        redbagdetailpresnter.GetRedRecord();
    }
    @Override
    public View getTitleBar() {
        // Blank title; the right icon opens RedBagRecordActivity, the history of received and sent
        // packets.
        return getNormalTitleBar()
                .setTitle(" ")
                .setRightDrawable(R.mipmap.ic_more_one)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(RedBagDetailActivity.this,RedBagRecordActivity.class));
                    }
                });
    }
    public String getOrderid() {
        return orderid;
    }
    /**
     * Returns the acceptname extra, not nickName, which is the name the header shows.
     */
    public String getNickName() {
        return acceptname;
    }
    public String getRoomId(){
        return roomId;
    }
    public void setRefrsh(RedBagDetailEntity entity){
            //拿到数据刷新页面
        nullLayout.setVisibility(View.GONE);
        redBagReycler.setVisibility(View.VISIBLE);
            // Only an orderType of "random" shows the redBagType label; any other type hides it.
            if(entity.data.order.orderType.equals("random")){
                redBagType.setVisibility(View.VISIBLE);
            }else {
                redBagType.setVisibility(View.GONE);
            }
            // When order.isSelf is true the summary also shows totalVol through formateight, e.g.
            // recvCount 3 and luckyCount 5 give "已领取3/5个，共…RUPT"; otherwise only "已领取3/5个".
            if(entity.data.order.isSelf){
                redacceptend.setText(String.format("已领取%d/%d个，共%sRUPT",entity.data.order.recvCount,entity.data.order.luckyCount,UnitUtil.formateight(entity.data.order.totalVol)));
            }else{
                redacceptend.setText(String.format("已领取%d/%d个",entity.data.order.recvCount,entity.data.order.luckyCount));
            }
           // Rows are appended, not replaced; an absent or empty recv list leaves both the list
           // and acceptLy as they were.
           if(entity.data.recv!=null && entity.data.recv.list.size()>0){
               data.addAll(entity.data.recv.list);
               adapter.notifyDataSetChanged();
               //判断自己是否拆开
               for (int i=0;i<entity.data.recv.list.size();i++){
                   if(entity.data.recv.list.get(i).isSelf){
                       acceptLy.setVisibility(View.VISIBLE);
                       acceptQuatity.setText(UnitUtil.formateight(entity.data.recv.list.get(i).vol));
                       return;
                   }
               }
           }
    }
    public void setfail(String status,String message){
        // Returns early if any of these views has been cleared, e.g. after the binding's unbind.
        if(nullLayout==null || redBagReycler==null || acceptLy==null || acceptQuatity==null || redacceptend==null){
            return;
        }
        nullLayout.setVisibility(View.VISIBLE);
        redBagReycler.setVisibility(View.GONE);
        T.showShort(RedBagDetailActivity.this,message);
            // Only status "LuckyMoneyFinish" also shows acceptLy with a zero amount and "已领取0/0个";
            // any other status just shows the empty layout and the message.
            if(status.equals("LuckyMoneyFinish")){
                acceptLy.setVisibility(View.VISIBLE);
                acceptQuatity.setText(UnitUtil.formatMoney(0.000));
                redacceptend.setText("已领取0/0个");
            }

    }
}
