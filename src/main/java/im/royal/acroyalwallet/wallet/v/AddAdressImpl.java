/*
 * Adapts AddAdressActivity to ICommonView for the request that saves a receive address. It builds
 * the body from the activity's remark, address and coin name, and passes success or failure back
 * to the activity. loading and dismiss do nothing.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.AddAdressActivity;

import java.util.HashMap;
import java.util.Map;

public class AddAdressImpl implements ICommonView<BaseEntity> {

    private AddAdressActivity activity;

    public AddAdressImpl(AddAdressActivity activity) {
        this.activity = activity;
    }


    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        // Values are read from the activity at call time, so they must be filled in before the
        // request is built.
        params.put("remark",activity.getRemarkDetail());
        params.put("receiveAddress",activity.getAdressDetail());
        params.put("accountName",activity.getCoinname());
        return params;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Only the string code and the message reach the activity; the numeric code is dropped.
        activity.payfail(strCode,message);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/UserReceiveAddress";
    }

}
