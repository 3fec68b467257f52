/*
 * Binds an inviter code to a user through "api/User/BindInviter". The code, user id and token are
 * taken from LoginActivity. The RegisterEntity result or the error is returned to that same
 * activity.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.m.RegisterEntity;
import im.royal.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterMsgViewImpl implements ICommonView<RegisterEntity> {

    private LoginActivity activity;

    public RegisterMsgViewImpl(LoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // All three values are read when the map is built, so whatever the activity holds at that
        // moment is what gets sent.
        map.put("inviter",activity.getInviterCode());
        map.put("userId",activity.getUseId());
        map.put("token",activity.getMtoken());
        return map;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrlAction() {
        return "api/User/BindInviter";
    }

    @Override
    public void onCompleted(RegisterEntity data) {
        // dismiss runs before the activity's onSuccess, so any dismissal comes before the result
        // is handled.
        dismiss();
        activity.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Onfail receives strCode and message after dismiss; the integer code is dropped.
        dismiss();
        activity.Onfail(strCode, message);
    }


    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
