/*
 * Adapts a ViewCallBack to ICommonView for the user-info request, typed as UpAdressEntity.
 * Parameters come from the callback, and a result goes back to its onSuccess.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.UpAdressEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class CheckUpinfoImpl implements ICommonView<UpAdressEntity> {
    private ViewCallBack<UpAdressEntity> viewCallBack;

    public CheckUpinfoImpl(ViewCallBack<UpAdressEntity> viewCallBack) {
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
        // Parameters are delegated unchanged to the callback.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(UpAdressEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Failures are not forwarded to the callback; only the message goes to T.showShort, so
        // callers waiting on the callback receive nothing.
        T.showShort(getContext(),message);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<UpAdressEntity> getEClass() {
        return UpAdressEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/User/Info";
    }
}
