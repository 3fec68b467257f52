/*
 * Adapts a ViewCallBack to ICommonView for the user-role endpoint. It gives the path, no
 * parameters and UseRoleEntity as the result type, passes a completed result to onSuccess, and
 * passes a failure's string code and message to Onfail.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.UseRoleEntity;

import java.util.Map;

public class UserInfoImpl implements ICommonView<UseRoleEntity> {
    private ViewCallBack<UseRoleEntity> viewCallBack;

    public UserInfoImpl(ViewCallBack<UseRoleEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public String getUrlAction() {
        //判断当前角色
        return "Host/api/Wallet/UserRole";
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
    public void onCompleted(UseRoleEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // dismiss is empty, so only the Onfail call has an effect. No toast is shown, which leaves
        // any error display to the callback.
        dismiss();
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<UseRoleEntity> getEClass() {
        return UseRoleEntity.class;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }
}
