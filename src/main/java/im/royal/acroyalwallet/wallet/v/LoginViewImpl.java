/*
 * Builds the password-grant token request for "Identity/connect/token" from WalletFragment's
 * session. The LoginEntity result is routed to the fragment's getTokendata. On error, the message
 * is passed to T.showShort, and then faillogin is called with no arguments.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.wallet.WalletFragment;
import im.royal.acroyalwallet.wallet.m.LoginEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

public class LoginViewImpl implements ICommonView<LoginEntity> {

    private WalletFragment fragment;

    public LoginViewImpl( WalletFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void loading() {

    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // UserName and Password are both filled from the session's getMyUserId. getmSession must
        // return a non-null session whenever the parameters are built.
        Map<String, Object> map=new HashMap<>();
        map.put("Client_Id","YOUR_CLIENT_ID");
        map.put("Client_Secret","YOUR_CLIENT_SECRET");
        map.put("Scope","XSvrServer");
        map.put("UserName",fragment.getmSession().getMyUserId());
        map.put("Password",fragment.getmSession().getMyUserId());
        map.put("grant_type","password");
        return map;
    }

    @Override
    public String getUrlAction() {
        return "Identity/connect/token";
    }

    @Override
    public void onCompleted(LoginEntity data) {
        fragment.getTokendata(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The message goes to T.showShort first. faillogin then receives none of the error
        // details.
        T.showShort(getContext(), message);
        fragment.faillogin();
    }

    @Override
    public Class<LoginEntity> getEClass() {
        return LoginEntity.class;
    }

    @Override
    public void dismiss() {

    }
}
