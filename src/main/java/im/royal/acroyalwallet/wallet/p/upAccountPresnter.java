/*
 * Posts the view's URL action through postHeadnoBody without request parameters and passes the
 * parsed upAccountEntity, or the error code, string code and message, back to the view.
 * GetupAccount shows no loading state, and the parse class is taken from view.getEClass() when the
 * subscriber is built.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.upAccountEntity;

public class upAccountPresnter extends BasePresenter<UploadModelImpl<upAccountEntity>, ICommonView<upAccountEntity>> {
    public void GetupAccount() {

        ResponseSubscriber<upAccountEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<upAccountEntity>() {
            @Override
            public void onCompleted(upAccountEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // Raw string responses are ignored.
            @Override
            public void OnStringComplete(String result) {
            }
        });
        addSub(model.postHeadnoBody(view.getUrlAction(), subscriber));
    }
}
