package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

/**
 * Adapts a ViewCallBack to ICommonView. It sends the same SetLevel action as GameSetLevelmpl, and
 * differs from it only in calling dismiss before reporting a failure.
 */
public class GameSetSideImpl implements ICommonView<BaseEntity> {
    private ViewCallBack<BaseEntity> viewCallBack;


    public GameSetSideImpl(ViewCallBack<BaseEntity> viewCallBack) {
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
    public void onCompleted(BaseEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * Order is dismiss, then Onfail with strCode and message so the caller can react, then
     * message to T.showShort. The int code is dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        viewCallBack.Onfail(strCode, message);
        T.showShort(getContext(), message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/SetLevel";
    }

}
