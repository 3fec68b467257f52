/*
 * Adapts a ViewCallBack to ICommonView for the usdtcny config endpoint. It supplies the path, no
 * parameter map and UsdtpriceEntity as the result type, and forwards a completed result to the
 * callback's onSuccess.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class UsdtpriceIpml implements ICommonView<UsdtpriceEntity> {


    private ViewCallBack<UsdtpriceEntity> viewCallBack;

    public UsdtpriceIpml(ViewCallBack<UsdtpriceEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public String getUrlAction() {
        return "Host/Open/api/Config/usdtcny";
    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameter map is supplied for this request.
        return null;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }


    @Override
    public void onCompleted(UsdtpriceEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // A failure reaches the user only as a short toast, and the callback's Onfail is never
        // called. A caller therefore hears only of success. dismiss is empty, so that call has no
        // effect.
        dismiss();
        T.showShort(getContext(), message);
    }

    @Override
    public Class<UsdtpriceEntity> getEClass() {
        return UsdtpriceEntity.class;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }
}
