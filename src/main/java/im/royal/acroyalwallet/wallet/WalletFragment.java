/*
 * Runs a wallet screen that loads asset data through two presenters, shows the "rupt" entry in the
 * header and the other entries in a RecyclerView, and sends taps on to other activities. initView
 * wires the adapter, swipe-to-refresh and both presenters, then fills the list from JSON cached
 * under "newwallet_info" in SPUtils. getTokendata saves the bearer token, starts the wallet and
 * role requests, and uses the "isupload" flag to decide whether to run the account check that can
 * show the SetMenmDialog. The isShow flag is shared by the header text, the adapter and onClick.
 * The isrefresh flag lets a swipe post a new reload only after the previous wallet request has
 * answered or the network check has failed.
 */
package im.royal.acroyalwallet.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import im.royal.R;
import im.royal.acperfect.util.NetWorkUtil;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.adapter.AssetAdapter;
import im.royal.acroyalwallet.wallet.m.LoginEntity;
import im.royal.acroyalwallet.wallet.m.UseRoleEntity;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;
import im.royal.acroyalwallet.wallet.m.upAccountEntity;
import im.royal.acroyalwallet.wallet.p.CheckMsgPresenter;
import im.royal.acroyalwallet.wallet.p.UseRolePresnter;
import im.royal.acroyalwallet.wallet.p.WalletInfoPresenter;
import im.royal.acroyalwallet.wallet.p.upAccountPresnter;
import im.royal.acroyalwallet.wallet.v.UserInfoImpl;
import im.royal.acroyalwallet.wallet.v.WalletInfoIpml;
import im.royal.acroyalwallet.wallet.v.upAccountmpl;
import im.royal.acroyalwallet.wallet.widget.SetMenmDialog;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.activity.VectorHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.matrix.androidsdk.MXSession;

public class WalletFragment extends Fragment {



    private SetMenmDialog setmenmdialog;
    private Unbinder unbinder;
    private CheckMsgPresenter registerpresenter;
    private upAccountPresnter upAccountPresnter;
    private WalletInfoPresenter walletinfopresenter;
    private UseRolePresnter userolepresnter;
    private VectorHomeActivity activity;
    /**
     * The asset entry named "rupt", which setAssets takes out of the list. It is null until data
     * arrives, and onClick treats null the same as a disabled feature.
     */
    private WalletInfoEntity.DataBean RuptEntity;
    private Gson gson = new Gson();
    /**
     * This is the same list instance that is handed to AssetAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<WalletInfoEntity.DataBean> assets;
    /**
     * false masks the header balances with asterisks. It starts false and only the show_balance
     * click toggles it.
     */
    private boolean isShow = false;
    private double ruptblance;
    private double ruptrmb;
    private AssetAdapter assetadapter;
    private String ruptadress;
    private UseRoleEntity useRoleEntity;


    @BindView(R.id.show_balance)
    ImageView showBalance;
    @BindView(R.id.account_spc)
    TextView accountSpc;
    @BindView(R.id.totle_blance)
    TextView totleBlance;
    @BindView(R.id.blance_rmb)
    TextView blanceRmb;
    @BindView(R.id.check_detail)
    RelativeLayout checkDetail;
    @BindView(R.id.action_recharge)
    LinearLayout actionRecharge;
    @BindView(R.id.action_withdraw)
    LinearLayout actionWithdraw;
    @BindView(R.id.asset_list)
    RecyclerView RecyassetList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.is_exchange)
    ImageView isExchange;
    @BindView(R.id.use_level)
    ImageView useLevel;

    /**
     * It starts false, so a swipe does nothing until the first wallet callback or a failed network
     * check sets it to true.
     */
    private boolean isrefresh = false;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled. The swipe listener posts it 800 ms after a swipe.
            if(msg.what == 0){
                if(NetWorkUtil.isNetConnected(getContext())){
                    if(walletinfopresenter!=null){
                        walletinfopresenter.GetWalletInfo();
                    }
                    if(userolepresnter!=null){
                        userolepresnter.getUseRole();
                    }
                }else{
                    // With no network, no callback will arrive to stop the spinner, so it is
                    // stopped here and the flag is set again so another swipe can retry.
                    refreshLayout.setRefreshing(false);
                    isrefresh = true;
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any other host, and getmSession depends
        // on this reference.
        activity = (VectorHomeActivity) context;
    }

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, null);
        // Binding must happen before initView, because initView uses RecyassetList and
        // refreshLayout. The Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public MXSession getmSession() {
        return activity.getmSession();
    }

    private void initView() {
        setmenmdialog = new SetMenmDialog(getActivity());
        assets = new ArrayList<>();

        assetadapter = new AssetAdapter(getContext(),assets);
        // The adapter starts in the same masked state as the header.
        assetadapter.setIsshow(isShow);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyassetList.setLayoutManager(layoutManager);
        RecyassetList.setAdapter(assetadapter);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_999),
                ContextCompat.getColor(getActivity(), R.color.color_yellow));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is pending the swipe posts nothing, and only a wallet callback
                // clears the spinner. Clearing the flag stops repeated swipes from queuing more
                // messages.
                if(isrefresh){
                    handler.sendEmptyMessageDelayed(0,800);
                    isrefresh  = false;
                }
            }
        });

        userolepresnter = new UseRolePresnter();
        // Role failures are ignored, so useRoleEntity stays null and the use_level click reports
        // that loading is still in progress.
        userolepresnter.setModelView(new UploadModelImpl<>(), new UserInfoImpl(new ViewCallBack<UseRoleEntity>() {
            @Override
            public void onSuccess(UseRoleEntity data) {
                setUseRole(data);
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

        walletinfopresenter = new WalletInfoPresenter();
        walletinfopresenter.setModelView(new UploadModelImpl<>(), new WalletInfoIpml(new ViewCallBack<WalletInfoEntity>() {
            @Override
            public void onSuccess(WalletInfoEntity data) {

                // The null check covers callbacks that arrive after onDestroyView, when unbind has
                // cleared refreshLayout. Success and failure both set the flag again so the next
                // swipe works.
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
                isrefresh = true;

                setAssets(data);

            }

            @Override
            public void Onfail(String code, String message) {

                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
                isrefresh = true;
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

        // Cached data is shown before any network answer. A blank or missing value skips this
        // step.
        String walletinfo = SPUtils.getString(getActivity(),"newwallet_info");
        if(!StringUtils.isBlank(walletinfo)){
            setAssets(gson.fromJson(walletinfo,WalletInfoEntity.class));
        }

    }

    /**
     * The entity is stored even when the view is gone, so a later use_level click can still open
     * PledgeActivity. Icon choice: level 5 or more gives three, 1 to 4 (for example 3) gives two,
     * and 0 or less gives one.
     */
    private void setUseRole(UseRoleEntity data) {
        this.useRoleEntity = data;
        if(useLevel!=null){

            if(data.data.info.level>4){
                useLevel.setImageResource(R.mipmap.ic_pledge_three);
            }else if (data.data.info.level>0){
                useLevel.setImageResource(R.mipmap.ic_pledge_two);
            }else{
                useLevel.setImageResource(R.mipmap.ic_pledge_one);
            }
        }
    }

    /**
     * Replaces the list contents with data.data and moves the first entry named "rupt" into the
     * header. For example [btc, rupt, eth] puts rupt's balance, CNY value and address into the
     * fields and leaves [btc, eth] for the adapter. If no entry matches, RuptEntity and the header
     * keep their earlier values.
     */
    private void setAssets(WalletInfoEntity data) {
        assets.clear();
        assets.addAll(data.data);

        for(int i = 0;i<assets.size();i++){

            if(assets.get(i).accountName.equals("rupt")){
                RuptEntity = assets.get(i);
                ruptblance =RuptEntity.availableAsset;
                ruptrmb = RuptEntity.cny;
                ruptadress = RuptEntity.address;
                //判断兑换是否打开
                if(isExchange!=null){
                    if(!RuptEntity.disableExchange){
                        isExchange.setVisibility(View.VISIBLE);
                    }else{
                        isExchange.setVisibility(View.GONE);
                    }
                }
                // The view checks let this run from a cached or late callback after the views are
                // unbound. Its masking follows isShow in the same way as the show_balance click.
                if(totleBlance!=null&&blanceRmb!=null){
                    if (isShow) {
                        totleBlance.setText(UnitUtil.formateight(ruptblance));
                        blanceRmb.setText(String.format("≈%s[CNY]", UnitUtil.formatMoney(ruptrmb)));
                    } else {
                        totleBlance.setText("*****");
                        blanceRmb.setText("*****");
                    }
                }

                // Removing inside the loop is followed at once by break, so the index is never
                // used after the list shifts.
                assets.remove(i);
                break;
            }
        }
        assetadapter.notifyDataSetChanged();

    }


    /**
     * initView must have run first, because walletinfopresenter is used here without a null check.
     * The token is stored with a "Bearer " prefix before any request in this method is issued.
     */
    public void getTokendata(LoginEntity data) {
        SPUtils.putString(getActivity(),"access_token","Bearer "+data.access_token);
        walletinfopresenter.GetWalletInfo();
        upAccountPresnter = new upAccountPresnter();
        // Each call builds a new account presenter.
        upAccountPresnter.setModelView(new UploadModelImpl<>(), new upAccountmpl(new ViewCallBack<upAccountEntity>() {
            @Override
            public void onSuccess(upAccountEntity data) {
                // A true result shows the dialog. A false result stores isupload=false so later
                // calls skip the check.
                if(data.data){
                    setmenmdialog.show();
                }else{
                    SPUtils.putBoolean(getActivity(),"isupload",false);
                }
            }

            @Override
            public void Onfail(String code, String message) {

            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

        // The stored value defaults to true, so the check runs on every call until false is
        // stored.
        if(SPUtils.getBoolean(getActivity(),"isupload",true)){
            if(upAccountPresnter !=null){
                upAccountPresnter.GetupAccount();
            }
        }

        if(userolepresnter!=null){
            userolepresnter.getUseRole();
        }


        // The listener is replaced on each call. Choosing not to show stores the same false flag
        // as a negative check, and goSetMnem passes the session user id under "usename".
        setmenmdialog.setSelectionListener(new SetMenmDialog.OnSelectionListener() {
            @Override
            public void noShowMnem() {
                SPUtils.putBoolean(getActivity(),"isupload",false);
            }

            @Override
            public void goSetMnem() {
                Intent intent = new Intent(getActivity(), VerifyLoginActivity.class);
                intent.putExtra("usename",getmSession().getMyUser().user_id);
                startActivity(intent);
            }
        });

    }

    public void faillogin(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping pending messages stops a delayed refresh from reaching the released views.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Recharge, withdraw and exchange each require a loaded RuptEntity whose matching disable flag
     * is false. Otherwise a short message is shown.
     */
    @OnClick({R.id.action_exchange,R.id.action_recharge, R.id.action_withdraw,R.id.show_balance, R.id.check_detail,R.id.use_level,R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_recharge:
                if(RuptEntity==null||RuptEntity.disableRecharge){
                    T.showShort(getContext(),"暂未开放");
                }else{
                    startActivity(new Intent(getActivity(), TranferinActivity.class)
                            .putExtra("coinname","rupt")
                            .putExtra("coinadress",ruptadress));
                }
                break;
            case R.id.action_withdraw:
                if(RuptEntity==null||RuptEntity.disableTransferout){
                    T.showShort(getContext(),"暂未开放");
                }else{
                    startActivity(new Intent(getActivity(), TranferOutActivity.class).
                            putExtra("coinname","rupt")
                            .putExtra("assetquatity",ruptblance));
                }
                break;
            case R.id.action_exchange:
                if(RuptEntity==null||RuptEntity.disableExchange){
                    T.showShort(getContext(),"暂未开放");
                }else{
                    startActivity(new Intent(getActivity(), ExchangeActivity.class)
                            .putExtra("coinname","rupt")
                            .putExtra("assetquatity",ruptblance)
                            .putExtra("targercoin",""));

                }
                break;

            case R.id.show_balance:
                 // No view null checks are needed here, because a click can only arrive while the
                 // views are bound.
                 isShow = !isShow;
                if (isShow) {
                    showBalance.setImageResource(R.mipmap.ic_close_pw);
                    totleBlance.setText(UnitUtil.formateight(ruptblance));
                    blanceRmb.setText(String.format("≈%s[CNY]", UnitUtil.formatMoney(ruptrmb)));
                } else {
                    showBalance.setImageResource(R.mipmap.ic_open_pw);
                    totleBlance.setText("*****");
                    blanceRmb.setText("*****");

                }
                assetadapter.setIsshow(isShow);
                assetadapter.notifyDataSetChanged();
                break;
            case R.id.use_level:
                if(useRoleEntity==null) {
                    T.showShort(getContext(), "网络加载中");
                }else{
                    // Request code 520 is matched in onActivityResult, so an OK result from this
                    // screen reloads the wallet.
                    startActivityForResult(new Intent(getActivity(), PledgeActivity.class)
                            .putExtra("userole",gson.toJson(useRoleEntity)),520);
                }
                break;
            case R.id.check_detail:
                // Before the first data arrives this tap does nothing.
                if(RuptEntity!=null){
                    startActivity(new Intent(getContext(),CoindetailActivity.class)
                    .putExtra("assetdata",gson.toJson(RuptEntity))
                    .putExtra("coinname",RuptEntity.accountName));

                }

                break;
            case R.id.btn_invite:
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request code, and results that are not OK, are ignored.
        if(resultCode==Activity.RESULT_OK&&requestCode==520){
            if(walletinfopresenter!=null){
                walletinfopresenter.GetWalletInfo();
            }
        }
    }

}
