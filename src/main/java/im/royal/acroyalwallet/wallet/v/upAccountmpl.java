/*
 * Adapts a ViewCallBack to ICommonView for the Identity endpoint that checks a social-account
 * upload. It gives the path, no parameters and upAccountEntity as the result type.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.upAccountEntity;

import java.util.Map;

public class upAccountmpl implements ICommonView<upAccountEntity> {
    private ViewCallBack<upAccountEntity> viewCallBack;

    public upAccountmpl(ViewCallBack<upAccountEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public String getUrlAction() {
        return "Identity/api/User/IsUploadSocialAccount";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }


    @Override
    public void onCompleted(upAccountEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Only the callback's Onfail is called, with the string code and message; the integer code
        // is dropped. There is no toast, so the callback must present the error.
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<upAccountEntity> getEClass() {
        return upAccountEntity.class;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }
}
