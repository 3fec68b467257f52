/*
 * Adapts a ViewCallBack to ICommonView for the "Host/Message/SearchAnnouncement" action, with
 * HomeAdpopEntity as the result type. The context, the success result and the failure all pass
 * through to the one callback given at construction. No loading state is shown and no parameters
 * are supplied.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.HomeAdpopEntity;

import java.util.Map;

public class HomeAdpopuImpl implements ICommonView<HomeAdpopEntity> {

    private ViewCallBack<HomeAdpopEntity> viewCallBack;

    public HomeAdpopuImpl(ViewCallBack<HomeAdpopEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns null rather than a map, so this view adds no request parameters of its own.
        return null;
    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public String getUrlAction() {
        return "Host/Message/SearchAnnouncement";
    }

    @Override
    public void onCompleted(HomeAdpopEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int code, String strCode, String message) {
        // The integer code is dropped; only strCode and message reach the callback.
        viewCallBack.Onfail(strCode, message);
    }

    @Override
    public Class<HomeAdpopEntity> getEClass() {
        return HomeAdpopEntity.class;
    }
}
