/*
 * Requests the BackMnemonic action and passes the resulting MnemNewEntity to the ViewCallBack's
 * onSuccess; the context and request parameters also come from that callback. Errors surface only
 * as a toast. dismiss is empty, so calling it first in onError changes nothing as written, and
 * loading likewise shows nothing.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.MnemNewEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GetCopyMnemIpml implements ICommonView<MnemNewEntity> {
    /**
     * getContext, getParameters and onCompleted dereference this without a check, so it must be
     * non-null.
     */
    private ViewCallBack<MnemNewEntity> viewCallBack;


    public GetCopyMnemIpml(ViewCallBack<MnemNewEntity> viewCallBack) {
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
    public void onCompleted(MnemNewEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * dismiss runs before message goes to T.showShort. The callback is not told of the failure,
     * and code and strCode are ignored.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        T.showShort(getContext(), message);
    }

    @Override
    public Class<MnemNewEntity> getEClass() {
        return MnemNewEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Identity/api/User/BackMnemonic";
    }
}
