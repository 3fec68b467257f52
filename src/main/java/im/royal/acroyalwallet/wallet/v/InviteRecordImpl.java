/*
 * Bridges a ViewCallBack to ICommonView for "api/User/Member", with InviteCodeEntity as the result
 * type. Context and parameters are read from the callback on every call, so the caller owns the
 * request data. Results and failures are handed back to that same callback.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class InviteRecordImpl implements ICommonView<InviteCodeEntity> {

    private ViewCallBack<InviteCodeEntity> viewCallBack;

    public InviteRecordImpl(ViewCallBack<InviteCodeEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // Delegates each time it is asked, so the map reflects the callback's state at that
        // moment.
        return viewCallBack.getParameters();
    }

    @Override
    public String getUrlAction() {
        return "api/User/Member";
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onCompleted(InviteCodeEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        viewCallBack.Onfail(strCode, message);
        // Runs after the callback's Onfail and passes the same message to T.showShort, using the
        // callback's context.
        T.showShort(getContext(), message);
    }

    @Override
    public Class<InviteCodeEntity> getEClass() {
        return InviteCodeEntity.class;
    }
}
