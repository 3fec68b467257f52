/*
 * Loads the game rooms as a RoomIdEntity for a ViewCallBack, which supplies the context and
 * receives the result through onSuccess. Errors go back to the callback with no toast here.
 * loading and dismiss are empty.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.RoomIdEntity;

import java.util.Map;

public class GetRoomImpl implements ICommonView<RoomIdEntity> {
    /**
     * Must be non-null, because getContext, onCompleted and onError call it without a check.
     */
    private ViewCallBack<RoomIdEntity> viewCallBack;


    public GetRoomImpl(ViewCallBack<RoomIdEntity> viewCallBack) {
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
        // Returns null rather than the callback's parameters, so this request carries nothing from
        // the caller.
        return null;
    }

    @Override
    public void onCompleted(RoomIdEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Only Onfail is called. Nothing is shown here, so the caller must display message, and code
     * is dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<RoomIdEntity> getEClass() {
        return RoomIdEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/Rooms";
    }
}
