/*
 * Shows the first-run guide. onCreate inflates the layout, binds the views and builds three pages
 * from fixed titles and texts, which it hands to the banner with infinite scroll turned off.
 * Tapping start opens LoginActivity and finishes this screen, at most once per two seconds, while
 * tapping the protocol text does nothing. The activity supplies no presenter and no title bar,
 * returning null for both.
 */
package im.royal.acroyalwallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.ad.AdBannerView;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

//app启动引导页面
public class GuideActivity extends BaseActivity{
    @BindView(R.id.adGuide)
    AdBannerView adGuide;
    @BindView(R.id.start_bt)
    TextView startBt;
    @BindView(R.id.agree_protocol)
    TextView agreeProtocol;
    private List<Guidentity> mlist = new ArrayList<>();
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Starts at 0, so the first tap always passes the two-second check below.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView so the views exist, and must come before intView,
        // which uses adGuide.
        ButterKnife.bind(this);
        intView();
    }

    //头部数据填充
    private void intView() {
        Guidentity page1 = new Guidentity();
        // All three pages use the same drawable and differ only in title and text.
        page1.mResimage = R.drawable.guid_three;
        page1.mTitle = "去中心化应用程序";
        page1.mSpc = "100%去中心化系统，能过有效避免黑客入侵和第三方的违规操作";

        Guidentity page2 = new Guidentity();
        page2.mResimage = R.drawable.guid_three;
        page2.mTitle = "Noah服务";
        page2.mSpc = "面向组织的高级托管，任意发送和接收消息都无法被破译";

        Guidentity page3 = new Guidentity();
        page3.mResimage = R.drawable.guid_three;
        page3.mTitle = "真正的隐私交流";
        page3.mSpc = "通过点对点加密网络进行聊天，在该网络中，消息不会受到审查或串改信息";


        mlist.add(page1);
        mlist.add(page2);
        mlist.add(page3);
        // Creates one GuideItemView per entry, in list order, so page1 is the first banner.
        for (int i = 0; i < mlist.size(); i++) {
            GuideItemView itemView = new GuideItemView(this);
            itemView.setGuideBackGroud(mlist.get(i).mResimage);
            itemView.setText(mlist.get(i).mTitle);
            itemView.setSpc(mlist.get(i).mSpc);
            mViews.add(itemView);
        }
        adGuide.setBanners(mViews);
        adGuide.setInfiniteScroll(false);
     }





    @OnClick({R.id.start_bt, R.id.agree_protocol})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.start_bt:
                // After a tap that opens login at time t, another tap at t+1500 ms fails this
                // check and is ignored, while one at t+2500 ms passes.
                if (System.currentTimeMillis() - mLastClickTime > 2000) {
                    mLastClickTime = System.currentTimeMillis();
                    startActivity(new Intent(this, LoginActivity.class));
                    // finish() removes the guide from the back stack, so Back from the login
                    // screen does not return here.
                    finish();
                    }
                break;
            case R.id.agree_protocol:
                break;
            default:
                break;
        }

    }

         @Override
        protected BasePresenter getPresenter() {
            return null;
        }

        @Override
        public View getTitleBar() {
            return null;
        }
}
