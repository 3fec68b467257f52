/*
 * Sends the view's URL action and parameters with postnoToken and reports the BaseEntity reply to
 * the view, while errors take the same direct path.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class CheckMsgPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    public void CheckCodeMsg() {
        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity data) {

                // The reply is passed on as received, and this presenter does not inspect its
                // content.
                view.onCompleted(data);
            }

            // Errors go to the view with code, string code and message as received.
            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            @Override
            public void OnStringComplete(String StrModel) {

            }
        })));
    }
}
