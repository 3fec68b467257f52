/*
 * Adapts LoginActivity to ICommonView for the blacklist query. The user id is placed in the
 * action's query string, there is no body, and a BaseEntity result goes to CheckBlackSuccess.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.activity.LoginActivity;

import java.util.Map;

/**
 * describe :检查黑名单
 */
public class CheckBlackImpl implements ICommonView<BaseEntity> {
    private LoginActivity activity;

    public CheckBlackImpl(LoginActivity activity) {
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
    public void onCompleted(BaseEntity data) {
        dismiss();
        activity.CheckBlackSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // Failures are not forwarded to the activity; only the message is passed to T.showShort.
        T.showShort(getContext(),message);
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
        // The id is read from the activity each time the action is built.
        return "api/User/IsBlack?type=chat&address=" + activity.getMyUserId();
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
