/*
 * Adapts a ViewCallBack to ICommonView for the wallet overview endpoint. It gives the path, no
 * parameters and WalletInfoEntity as the result type, and forwards success or failure to the
 * callback.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class WalletInfoIpml implements ICommonView<WalletInfoEntity> {
    private ViewCallBack<WalletInfoEntity> viewcallback;

    public WalletInfoIpml(ViewCallBack<WalletInfoEntity> viewCallBack) {
        this.viewcallback = viewCallBack;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/WalletOverview";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Context getContext() {
        return viewcallback.getContext();
    }

    @Override
    public void onCompleted(WalletInfoEntity data) {
        viewcallback.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // On failure the message is shown as a toast and also sent to Onfail with its string code.
        // A callback that shows its own error would show it twice.
        T.showShort(getContext(), message);
        viewcallback.Onfail(strCode, message);
    }

    @Override
    public Class<WalletInfoEntity> getEClass() {
        return WalletInfoEntity.class;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }
}
