/*
 * Submits the set-level action and reports the outcome to a ViewCallBack typed to BaseEntity, so
 * the success payload is just the base entity. The callback supplies the context and parameters
 * and gets onSuccess when the action succeeds. On error it gets Onfail before a toast is shown.
 * loading and dismiss have empty bodies.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GameSetLevelmpl implements ICommonView<BaseEntity> {
    /**
     * Never null-checked, so a null callback would throw a NullPointerException at the first
     * forwarded call.
     */
    private ViewCallBack<BaseEntity> viewCallBack;


    public GameSetLevelmpl(ViewCallBack<BaseEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Passes the failure to the callback's Onfail, then shows message with T.showShort, as
     * GameSetSideImpl does.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        viewCallBack.Onfail(strCode, message);
        T.showShort(getContext(), message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/SetLevel";
    }
}
