/*
 * Adapts a ViewCallBack to the down-node list request. The callback provides the context and
 * parameters and receives a DownNodeListEntity on success. On failure it is told through Onfail
 * before a toast appears. Unlike the clean and my-node adapters, this one reports errors to the
 * caller as well as to the user. loading and dismiss do nothing.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GameDownNodelmpl implements ICommonView<DownNodeListEntity> {
    /**
     * Every delegating method uses this reference without a check, so it must be non-null from
     * construction.
     */
    private ViewCallBack<DownNodeListEntity> viewCallBack;


    public GameDownNodelmpl(ViewCallBack<DownNodeListEntity> viewCallBack) {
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
    public void onCompleted(DownNodeListEntity data) {
        viewCallBack.onSuccess(data);
    }

    /**
     * Passes strCode and message to Onfail so the caller can react, then shows message with
     * T.showShort. The int code is dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        viewCallBack.Onfail(strCode, message);
        T.showShort(getContext(), message);
    }

    @Override
    public Class<DownNodeListEntity> getEClass() {
        return DownNodeListEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/DownNodeList";
    }
}
