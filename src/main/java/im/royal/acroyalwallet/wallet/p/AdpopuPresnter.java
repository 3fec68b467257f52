/*
 * Fetches an AdpopuEntity through the model's postHeadnoBody, which gets only the view's URL
 * action and a subscriber, with no parameters. Success and failure both go back to the view, and
 * the subscription is handed to addSub.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.AdpopuEntity;

public class AdpopuPresnter extends BasePresenter<UploadModelImpl<AdpopuEntity>, ICommonView<AdpopuEntity>> {
    public void GetRecord() {

        // ResponseSubscriber receives the class from the view's getEClass together with the
        // callback that feeds the view.
        addSub(model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<AdpopuEntity>(view.getEClass(), new IPresenterCallback<AdpopuEntity>() {

            @Override
            public void onCompleted(AdpopuEntity data) {
                view.onCompleted(data);
            }

            // Code, string code and message reach the view unchanged.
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
