/*
 * Adapts ExchangeActivity to ICommonView for a request with no body whose reply, typed as
 * UsdtpriceEntity, is passed to SetRUSdate.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.ExchangeActivity;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;

import java.util.Map;

public class ExchangeRUSImpl implements ICommonView<UsdtpriceEntity> {

    private ExchangeActivity activity;

    public ExchangeRUSImpl(ExchangeActivity activity) {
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
        // No parameters are supplied; null is returned.
        return null;
    }

    @Override
    public void onCompleted(UsdtpriceEntity data) {
        activity.SetRUSdate(data);
    }

    /**
     * Failures are ignored: nothing is shown, and SetRUSdate is not called on failure.
     */
    @Override
    public void onError(int code, String strCode, String message) {
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<UsdtpriceEntity> getEClass() {
        return UsdtpriceEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/RUSExRUPTQuota";
    }

}
