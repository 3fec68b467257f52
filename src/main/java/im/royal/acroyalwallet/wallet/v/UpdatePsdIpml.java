/*
 * Changes the account password through "Identity/api/User/ChangeSocialPassword". The context and
 * parameters come from a ViewCallBack. The BaseEntity result or the error is sent back to that
 * callback.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;

import java.util.Map;

public class UpdatePsdIpml implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public UpdatePsdIpml(ViewCallBack<BaseEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public String getUrlAction() {
        return "Identity/api/User/ChangeSocialPassword";
    }

    @Override
    public Map<String, Object> getParameters() {
        // The callback's map is sent unchanged; this class adds no keys.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // dismiss runs before Onfail on the error path only; onCompleted does not call it.
        dismiss();
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
