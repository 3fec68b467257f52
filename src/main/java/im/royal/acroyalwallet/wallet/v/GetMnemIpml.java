/*
 * Requests the CreateMnemonic action and passes the MnemonicEntity result to the ViewCallBack's
 * onSuccess, with the context and request parameters also read from that callback. Its action path
 * sits under Identity/Open, unlike the Identity/api path of the backup request. Failures only
 * produce a toast, and loading and dismiss are empty.
 */
package im.royal.acroyalwallet.wallet.v;

import android.content.Context;

import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.ViewCallBack;
import im.royal.acroyalwallet.wallet.m.MnemonicEntity;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.Map;

public class GetMnemIpml implements ICommonView<MnemonicEntity> {
    /**
     * getContext, getParameters and onCompleted dereference this without a check, so it must be
     * non-null.
     */
    private ViewCallBack<MnemonicEntity> viewCallBack;


    public GetMnemIpml(ViewCallBack<MnemonicEntity> viewCallBack) {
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
    public void onCompleted(MnemonicEntity data) {
        viewCallBack.onSuccess(data);

    }

    /**
     * dismiss comes before message goes to T.showShort. The callback gets no failure call, and
     * code and strCode are dropped.
     */
    @Override
    public void onError(int code, String strCode, String message) {
        dismiss();
        T.showShort(getContext(), message);
    }

    @Override
    public Class<MnemonicEntity> getEClass() {
        return MnemonicEntity.class;
    }

    @Override
    public String getUrlAction() {
        return "Identity/Open/api/user/CreateMnemonic";
    }
}
