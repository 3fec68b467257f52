/*
 * Fetches transfer history from "Host/api/Wallet/TransferList" for a ViewCallBack. The callback
 * supplies the context and the parameters, and receives the BambCodeEntity result or the error.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class TranferRecordImpl implements ICommonView<BambCodeEntity> {

    private ViewCallBack<BambCodeEntity> viewCallBack;

    public TranferRecordImpl(ViewCallBack<BambCodeEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        // The callback's map is sent as it is, read fresh on each call.
        return viewCallBack.getParameters();
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/TransferList";
    }

    @Override
    public void onCompleted(BambCodeEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The message goes to T.showShort first, and then strCode and message go to Onfail.
        T.showShort(getContext(), message);
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<BambCodeEntity> getEClass() {
        return BambCodeEntity.class;
    }
}
