/*
 * Retrieves the user's own node as a MyNodeEntity for a ViewCallBack, which supplies the context
 * and request parameters and receives a success through onSuccess. An error only raises a toast.
 * getEClass and getUrlAction give the result type and the relative MyNode action, and loading and
 * dismiss have empty bodies.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.MyNodeEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GameNodempl implements ICommonView<MyNodeEntity> {
    /**
     * Held for the object's lifetime and never null-checked; every callback and the context lookup
     * go through it.
     */
    private ViewCallBack<MyNodeEntity> viewCallBack;


    public GameNodempl(ViewCallBack<MyNodeEntity> viewCallBack) {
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
    public void onCompleted(MyNodeEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Failure goes only to T.showShort with message. code and strCode are dropped and the callback
     * is not called.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        T.showShort(getContext(), message);
    }

    @Override
    public Class<MyNodeEntity> getEClass() {
        return MyNodeEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/MyNode";
    }
}
