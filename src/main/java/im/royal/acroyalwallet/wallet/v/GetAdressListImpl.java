package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.AdressEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

/**
 * Adapts a ViewCallBack to ICommonView for the user's receive address list, typed to AdressEntity.
 */
public class GetAdressListImpl implements ICommonView<AdressEntity> {
    private ViewCallBack<AdressEntity> viewCallBack;


    public GetAdressListImpl(ViewCallBack<AdressEntity> viewCallBack) {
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
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(AdressEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Only message is passed to T.showShort. The callback gets no failure call, so any waiting state
     * on the caller's side stays as it was.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(getContext(), message);
    }

    @Override
    public Class<AdressEntity> getEClass() {
        return AdressEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/UserReceiveAddressList";
    }
}
