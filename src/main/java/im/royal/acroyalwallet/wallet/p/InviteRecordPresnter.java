/*
 * Requests an InviteCodeEntity by sending the view's URL action and parameters through
 * model.postnoToken, and hands the outcome back to the view. The returned subscription goes to
 * addSub, and the presenter stores nothing between calls, so each GetRecord call makes its own
 * request.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.InviteCodeEntity;

public class InviteRecordPresnter extends BasePresenter<UploadModelImpl<InviteCodeEntity>, ICommonView<InviteCodeEntity>> {

    public void GetRecord() {
        addSub(model.postnoToken(
                view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<InviteCodeEntity>() {
                    // The raw text is dropped here. The view receives only the parsed entity, or
                    // the error code, string code and message.
                    @Override
                    public void OnStringComplete(String result) {
                    }

                    // The parsed entity is forwarded at once; no loading indicator is shown or
                    // dismissed around this request.
                    @Override
                    public void onCompleted(InviteCodeEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }

                }))
        );
    }

}
