/*
 * Claims a lucky-money order through "Host/api/Wallet/RecvLuckyMoney", using the order id, room id
 * and nick name read from RedBagDetailActivity. Unlike most views here it drives LoadingMaker, so
 * loading and dismiss open and close a progress dialog as a pair. The result goes to setRefrsh,
 * and failures go to setfail.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.RedBagDetailActivity;
import im.royal.acroyalwallet.wallet.m.RedBagDetailEntity;
import im.royal.acroyalwallet.wallet.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class RedBagDetailImpl implements ICommonView<RedBagDetailEntity> {

    private RedBagDetailActivity activity;

    public RedBagDetailImpl(RedBagDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {
        // The progress dialog is created with this activity as its context, so it belongs to that
        // screen.
        LoadingMaker.showProgressDialog(getContext(),"领取中");
    }

    @Override
    public void dismiss() {
        // No handle from loading is passed back here, so which dialog is closed is decided inside
        // LoadingMaker.
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // The map is rebuilt from the activity's getters on each call, so values are read at
        // request time.
        map.put("orderId",activity.getOrderid());
        map.put("roomId",activity.getRoomId());
        map.put("nickName",activity.getNickName());
        return map;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/RecvLuckyMoney";
    }

    @Override
    public void onCompleted(RedBagDetailEntity data) {
        activity.setRefrsh(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // setfail receives strCode and message; the integer code is dropped.
        activity.setfail(strCode,message);
    }

    @Override
    public Class<RedBagDetailEntity> getEClass() {
        return RedBagDetailEntity.class;
    }
}
