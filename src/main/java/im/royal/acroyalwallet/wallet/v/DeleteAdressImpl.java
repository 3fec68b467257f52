/*
 * Adapts AdressListActivity to ICommonView for removing a receive address. The body names the
 * address and the coin, success goes to the activity's Onsuccess, and failures go only to
 * T.showShort.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.AdressListActivity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

public class DeleteAdressImpl implements ICommonView<BaseEntity> {

    private AdressListActivity activity;

    public DeleteAdressImpl(AdressListActivity activity) {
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
        // Both values are read from the activity when the request is built, so the selected entry
        // must be set there first.
        params.put("receiveAddress",activity.getCoinAdress());
        params.put("accountName",activity.getCoinname());
        return params;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The activity is not told about failures.
        T.showShort(getContext(),message);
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
        return "Host/api/Wallet/DeleteReceiveAddress";
    }

}
