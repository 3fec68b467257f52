/*
 * Adapts LoginActivity to ICommonView for inviter verification. The inviter code is sent as
 * userId, and the result, or the failure's string code and message, are passed to the activity.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * describe :验证邀请人
 */
public class CheckMsgViewImpl implements ICommonView<BaseEntity> {
    private LoginActivity activity;

    public CheckMsgViewImpl(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        // Read at call time, so the activity must hold the entered code before the request starts.
        params.put("userId", activity.getInviterCode());
        return params;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        // dismiss is empty, so both outcomes hand straight over to the activity.
        dismiss();
        activity.CheckSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        activity.OnCheckfail(strCode,message);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/User/VerifyInviter";
    }
}
