/*
 * Requests the game entry for a ViewCallBack, which provides the context and parameters and
 * receives the resulting RoomurlEntity through onSuccess. Unlike GetRoomImpl, this class forwards
 * the callback's parameters, so whatever the caller puts there goes with the request. loading and
 * dismiss have empty bodies.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.RoomurlEntity;

import java.util.Map;

public class GetRoomUrlImpl implements ICommonView<RoomurlEntity> {
    /**
     * Used without a check by getContext, getParameters, onCompleted and onError, so it must be
     * non-null.
     */
    private ViewCallBack<RoomurlEntity> viewCallBack;


    public GetRoomUrlImpl(ViewCallBack<RoomurlEntity> viewCallBack) {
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
    public void onCompleted(RoomurlEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Failures go to Onfail with strCode and message, and nothing is shown here, so the caller
     * must display message. The int code is dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<RoomurlEntity> getEClass() {
        return RoomurlEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/Entry";
    }
}
