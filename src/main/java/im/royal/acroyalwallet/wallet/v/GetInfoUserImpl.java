/*
 * Queries the trade-password setting and hands the UserInfoEntity result to the ViewCallBack's
 * onSuccess, taking only the context from that callback. getEClass and getUrlAction give the
 * result type and the relative action path, and loading and dismiss are empty.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;

import java.util.Map;

public class GetInfoUserImpl implements ICommonView<UserInfoEntity> {
    /**
     * Must be non-null, because getContext, onCompleted and onError use it without a check.
     */
    private ViewCallBack<UserInfoEntity> viewCallBack;


    public GetInfoUserImpl(ViewCallBack<UserInfoEntity> viewCallBack) {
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
        // Returns null instead of asking viewCallBack, so nothing the callback holds is ever sent
        // with this request.
        return null;
    }

    @Override
    public void onCompleted(UserInfoEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * After dismiss, failure goes only to Onfail with strCode and message. No message is shown here, so
     * the caller must display it.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<UserInfoEntity> getEClass() {
        return UserInfoEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Identity/api/User/IsSetTradePassword";
    }
}
