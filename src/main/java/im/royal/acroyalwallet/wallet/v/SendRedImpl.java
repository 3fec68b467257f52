/*
 * Creates a lucky-money order through "Host/api/Wallet/CreateLuckyMoney". It uses the title, order
 * type, total, count, room, nick name and trade password held by SendRedActivity. loading and
 * dismiss open and close a LoadingMaker progress dialog. The SendRedEntity result goes to
 * Onsuccess, and errors go to payfail.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.SendRedActivity;
import im.royal.acroyalwallet.wallet.m.SendRedEntity;
import im.royal.acroyalwallet.wallet.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class SendRedImpl implements ICommonView<SendRedEntity> {

    private SendRedActivity activity;

    public SendRedImpl(SendRedActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {
        // The dialog uses the activity as its context. Only dismiss closes it from this class;
        // onCompleted and onError do not call dismiss.
        LoadingMaker.showProgressDialog(getContext(),"发送中");
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // count comes from getFriendnum and totalVol from getTatalNum. All seven values are read
        // from the activity at the moment the map is built.
        map.put("title",this.activity.getRemark());
        map.put("orderType",this.activity.getOrderType());
        map.put("totalVol",this.activity.getTatalNum());
        map.put("count",this.activity.getFriendnum());
        map.put("roomId",this.activity.getRoomId());
        map.put("nickName",this.activity.getNickName());
        map.put("tradePassword",this.activity.getPassword());
        return map;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/CreateLuckyMoney";
    }

    @Override
    public void onCompleted(SendRedEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // payfail gets strCode and message, and the integer code is dropped.
        activity.payfail(strCode, message);
    }

    @Override
    public Class<SendRedEntity> getEClass() {
        return SendRedEntity.class;
    }
}
