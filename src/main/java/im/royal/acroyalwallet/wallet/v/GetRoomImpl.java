package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.RoomIdEntity;

import java.util.Map;

/**
 * Adapts a ViewCallBack to ICommonView for the Rooms request, typed to RoomIdEntity. The callback
 * supplies context and receives both results and failures.
 */
public class GetRoomImpl implements ICommonView<RoomIdEntity> {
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

    /**
     * Returns null rather than the callback's parameters, so the callback's getParameters is never
     * consulted here.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(RoomIdEntity info) {
        viewCallBack.onSuccess(info);

    }

    /**
     * Only Onfail is called. Nothing is shown here, so the caller must display msg, and h is
     * dropped.
     */
    @Override
    public void onError(int h, String info, String msg) {
        viewCallBack.Onfail(info, msg);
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
