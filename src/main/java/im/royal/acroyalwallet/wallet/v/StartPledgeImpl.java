/*
 * Starts or cancels a pledge for PledgeActivity, with getPledgetype choosing both the action and
 * the parameters. The result is passed to Onsuccess as a BaseEntity. Errors go to payfail with
 * strCode and message.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.PledgeActivity;

import java.util.HashMap;
import java.util.Map;

public class StartPledgeImpl implements ICommonView<BaseEntity> {
    private PledgeActivity activity;

    public StartPledgeImpl(PledgeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // Only "start" adds roleId; tradePassword is sent for every type.
        if (activity.getPledgetype().equals("start")) {
            map.put("roleId", activity.getPledgeid());
        }
        map.put("tradePassword", activity.getPassword());
        return map;
    }

    @Override
    public String getUrlAction() {
        // "start" goes to PledgeOrder with roleId. "quit" goes to CancePledgeOrder with only
        // tradePassword. Any other value goes to PledgeOrder with only tradePassword.
        // getPledgetype must not return null.
        if (activity.getPledgetype().equals("quit")) {
            return "Host/api/Wallet/CancePledgeOrder";
        }
        return "Host/api/Wallet/PledgeOrder";
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        activity.payfail(strCode,message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
