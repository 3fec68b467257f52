package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.NodeRecoedEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

/**
 * Adapts a ViewCallBack to ICommonView for the DownPeriodList action, typed to NodeRecoedEntity.
 * The URL action and result type are set separately, so changing one means checking the other.
 */
public class GameRecordlmpl implements ICommonView<NodeRecoedEntity> {
    private ViewCallBack<NodeRecoedEntity> viewCallBack;


    public GameRecordlmpl(ViewCallBack<NodeRecoedEntity> viewCallBack) {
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
    public void onCompleted(NodeRecoedEntity info) {

        viewCallBack.onSuccess(info);

    }

    /**
     * Passes info and msg to Onfail so the caller can react, then shows msg with T.showShort. The
     * code h is dropped.
     */
    @Override
    public void onError(int h, String info, String msg) {
        viewCallBack.Onfail(info, msg);
        T.showShort(getContext(), msg);
    }

    @Override
    public Class<NodeRecoedEntity> getEClass() {
        return NodeRecoedEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/DownPeriodList";
    }
}
