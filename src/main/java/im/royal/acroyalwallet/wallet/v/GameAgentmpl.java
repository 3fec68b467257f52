/*
 * Wraps a ViewCallBack for the down-node info request, taking the context and parameters from it
 * and passing a successful AgentEntity to onSuccess. Errors are discarded: onError has an empty
 * body, so a failure produces neither a toast nor an Onfail call.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.AgentEntity;

import java.util.Map;

public class GameAgentmpl implements ICommonView<AgentEntity> {
    private ViewCallBack<AgentEntity> viewCallBack;


    public GameAgentmpl(ViewCallBack<AgentEntity> viewCallBack) {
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
    public void onCompleted(AgentEntity data) {

        viewCallBack.onSuccess(data);
    }

    /**
     * The body is empty, so code, strCode and message are all ignored and the callback's Onfail is
     * never reached from here.
     */
    @Override
    public void onError(int code, String strCode, String message) {
    }

    @Override
    public Class<AgentEntity> getEClass() {
        return AgentEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/DownNodeInfo";
    }
}
