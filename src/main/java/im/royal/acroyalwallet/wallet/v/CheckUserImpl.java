/*
 * Adapts AddFriendActivity to ICommonView for a username-availability query. The name is appended
 * to the action, there is no body, and the result or the error message goes back to the activity.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.activity.AddFriendActivity;

import java.util.Map;

/**
 * describe :验证用户名
 */
public class CheckUserImpl implements ICommonView<BaseEntity> {
    private AddFriendActivity activity;

    public CheckUserImpl(AddFriendActivity activity) {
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
        return null;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Only the message is passed on; both codes are dropped.
        activity.onFail(message);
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
        // The username is read from the activity when the action is built and added to the query
        // as it stands.
        return "_matrix/client/r0/register/available?username=" + activity.getmUsername();
    }
}
