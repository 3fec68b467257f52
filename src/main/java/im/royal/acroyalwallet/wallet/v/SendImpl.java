/*
 * Submits an outgoing transfer to "Host/api/Wallet/TransferOut". The coin, amount, destination,
 * trade password and gWei are read from TranferOutActivity. The response is parsed only as
 * BaseEntity and passed to Onsuccess. Failures go to payfail with strCode and message.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.TranferOutActivity;

import java.util.HashMap;
import java.util.Map;

public class SendImpl implements ICommonView<BaseEntity> {

    private TranferOutActivity activity;

    public SendImpl(TranferOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        // Values are read fresh on each call, so the activity's inputs at request time are what is
        // sent.
        Map<String, Object> map=new HashMap<>();
        map.put("accountName",activity.getCoinName());
        map.put("vol",activity.getTatalNum());
        map.put("toAddress",activity.getAdressDetail());
        map.put("tradePassword", activity.getPassword());
        map.put("gWei", activity.getGwei());
        // transferRemark is always a single space, never text taken from the activity.
        map.put("transferRemark"," ");
        return map;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/TransferOut";
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The integer code is not forwarded to payfail.
        activity.payfail(strCode,message);
    }


    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
