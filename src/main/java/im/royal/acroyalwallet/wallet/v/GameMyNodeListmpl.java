package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.NodeMyRecoedEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

/**
 * Adapts a ViewCallBack to ICommonView for the MyNodeList request, typed to NodeMyRecoedEntity.
 */
public class GameMyNodeListmpl implements ICommonView<NodeMyRecoedEntity> {
    private ViewCallBack<NodeMyRecoedEntity> viewCallBack;


    public GameMyNodeListmpl(ViewCallBack<NodeMyRecoedEntity> viewCallBack) {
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
    public void onCompleted(NodeMyRecoedEntity data) {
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
    public Class<NodeMyRecoedEntity> getEClass() {
        return NodeMyRecoedEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/MyNodeList";
    }
}
