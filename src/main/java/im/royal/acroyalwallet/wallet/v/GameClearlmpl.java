/*
 * Sends the clean action through a ViewCallBack typed to BaseEntity, so the success payload is the
 * plain base entity rather than a domain model. The context and parameters come from the callback,
 * a success goes straight to onSuccess, and an error only produces a toast. loading and dismiss
 * are empty, which leaves progress handling to the caller.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GameClearlmpl implements ICommonView<BaseEntity> {
    private ViewCallBack<BaseEntity> viewCallBack;


    public GameClearlmpl(ViewCallBack<BaseEntity> viewCallBack) {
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
     * On failure only message reaches T.showShort. The callback is not told, so a caller waiting on
     * onSuccess gets no signal.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        // getContext also goes through viewCallBack, so the toast is raised against the callback's
        // context.
        T.showShort(getContext(), message);
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "api/Game/Clean";
    }
}
