/*
 * Sets or changes the trade password for SetTradePsdActivity. The activity's type chooses both the
 * action and whether the old password is sent. On success, a fixed message goes to T.showShort and
 * the activity is finished. On error, the message goes to T.showLong and Onfail is called.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.wallet.SetTradePsdActivity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.HashMap;
import java.util.Map;

public class SetTradePsdViewImpl implements ICommonView<BaseEntity> {

    private SetTradePsdActivity activity;

    public SetTradePsdViewImpl(SetTradePsdActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // For example, type "edit" sends oldTradePassword and tradePassword, while any other type
        // sends only tradePassword. getType must not return null.
        if (activity.getType().equals("edit")){
            map.put("oldTradePassword",activity.getOldPassword());
        }
        // The value sent as tradePassword comes from getRepeatPassword.
        map.put("tradePassword", activity.getRepeatPassword());
        return map;
    }

    @Override
    public String getUrlAction() {
        // This is the same check as in getParameters, so the action and the parameter set always
        // match: "edit" goes to ChangeTradePassword, and anything else goes to UserTradePassword.
        if (activity.getType().equals("edit")){
            return "Identity/api/User/ChangeTradePassword";
        }
        return "Identity/api/User/UserTradePassword";
    }

    @Override
    public void onCompleted(BaseEntity data) {
        T.showShort(getContext(), "设置成功");
        // Finishing the activity ends the flow on success; no other activity method is called on
        // this path.
        activity.finish();
    }

    @Override
    public void onError(int code, String strCode, String message) {
        T.showLong(getContext(), message);
        activity.Onfail();
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
