/*
 * Sends the view's URL action and parameters with postHeadbody and forwards the BaseEntity reply
 * or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class DeleteAdressPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    /**
     * Each call starts a new request and registers its subscription through addSub, and nothing
     * here combines repeated calls.
     */
    public void DeleteAdress() {

        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {

            @Override
            public void onCompleted(BaseEntity data) {

                view.onCompleted(data);
            }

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
