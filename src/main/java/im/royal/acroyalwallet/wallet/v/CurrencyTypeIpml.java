/*
 * Adapts a ViewCallBack to ICommonView for a transfer-configuration request with no body, typed as
 * CurrencyTypeEntity. Results go to the callback's onSuccess.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.CurrencyTypeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class CurrencyTypeIpml implements ICommonView<CurrencyTypeEntity> {
    private ViewCallBack<CurrencyTypeEntity> viewCallBack;

    public CurrencyTypeIpml(ViewCallBack<CurrencyTypeEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public void loading() {

    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameters are supplied; null is returned rather than an empty map.
        return null;
    }

    @Override
    public void onCompleted(CurrencyTypeEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // dismiss is empty and the failure is not forwarded to the callback; only the message goes
        // to T.showShort.
        dismiss();
        T.showShort(getContext(),message);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<CurrencyTypeEntity> getEClass() {
        return CurrencyTypeEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/TransferConfig";
    }
}
