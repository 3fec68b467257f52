/*
 * Fetches the node configuration as a NodeConfigEntity for a ViewCallBack, reading the context and
 * parameters from it and handing a successful result to onSuccess. Failures are dropped with no
 * toast and no callback, and loading and dismiss do nothing, so only the success path reaches the
 * caller.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.NodeConfigEntity;

import java.util.Map;

public class GameConfignmpl implements ICommonView<NodeConfigEntity> {
    private ViewCallBack<NodeConfigEntity> viewCallBack;


    public GameConfignmpl(ViewCallBack<NodeConfigEntity> viewCallBack) {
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
    public void onCompleted(NodeConfigEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * The body is empty, so code, strCode and message are discarded and the caller sees nothing on
     * failure.
     */
    @Override
    public void onError(int code, String strCode, String message) {

    }

    @Override
    public Class<NodeConfigEntity> getEClass() {
        return NodeConfigEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/NodeConfig";
    }
}
