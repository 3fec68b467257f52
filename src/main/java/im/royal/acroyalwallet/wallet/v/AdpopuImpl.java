/*
 * Adapts a ViewCallBack to ICommonView for a configuration request that needs no body and is typed
 * as AdpopuEntity. Results and failures are forwarded to the callback, and failures also go to
 * T.showShort with the message.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.AdpopuEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class AdpopuImpl implements ICommonView<AdpopuEntity> {
    private ViewCallBack<AdpopuEntity> viewCallBack;

    public AdpopuImpl(ViewCallBack<AdpopuEntity> viewCallBack) {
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
    public void onCompleted(AdpopuEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(getContext(),message);
        viewCallBack.Onfail(strCode,message);
    }


    @Override
    public void dismiss() {

    }

    @Override
    public Class<AdpopuEntity> getEClass() {
        // Must match the type parameter, since onCompleted receives an AdpopuEntity.
        return AdpopuEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/LuckyMoneyConfig";
    }

}
