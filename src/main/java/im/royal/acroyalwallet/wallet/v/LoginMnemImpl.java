/*
 * Builds the mnemonic-login token request for "Identity/connect/token". The mnemonic is read from
 * LoginActivity, and the parsed LoginEntity or the error goes back to that same activity. The
 * activity is both the data source and the result sink, and this object holds it for its whole
 * life.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.m.LoginEntity;
import im.royal.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginMnemImpl implements ICommonView<LoginEntity> {

    private LoginActivity activity;

    public LoginMnemImpl(LoginActivity activity) {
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
        // A new map is built on each call, so the mnemonic is read from the activity at that
        // moment. The grant_type "mnemonic_login" is what sets this request apart from the
        // "password" grant that LoginViewImpl sends to the same action.
        Map<String, Object> map=new HashMap<>();
        map.put("Client_Id","YOUR_CLIENT_ID");
        map.put("Client_Secret","YOUR_CLIENT_SECRET");
        map.put("Scope","XSvrServer");
        map.put("mnemonic", activity.getMnemonicdata());
        map.put("grant_type","mnemonic_login");
        return map;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public String getUrlAction() {
        return "Identity/connect/token";
    }

    @Override
    public void onCompleted(LoginEntity data) {
        activity.getTokendata(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Passes strCode and message to faillogin; the integer code is not forwarded.
        activity.faillogin(strCode,message);
    }

    @Override
    public Class<LoginEntity> getEClass() {
        return LoginEntity.class;
    }
}
