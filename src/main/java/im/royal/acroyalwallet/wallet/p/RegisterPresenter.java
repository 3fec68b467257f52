/*
 * Sends a request built from the view and reports the parsed RegisterEntity or the error back to
 * that same view. registering first puts the view into its loading state, wraps a callback in a
 * ResponseSubscriber typed by view.getEClass(), and passes the call returned by postnoToken to
 * addSub.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.RegisterEntity;

public class RegisterPresenter extends BasePresenter<UploadModelImpl<RegisterEntity>, ICommonView<RegisterEntity>> {

    public void registering() {
        view.loading();
        ResponseSubscriber<RegisterEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RegisterEntity>() {
            @Override
            public void onCompleted(RegisterEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // The raw response string is ignored, so only the parsed entity or the error details
            // ever reach the view.
            @Override
            public void OnStringComplete(String result) {

            }
        });

        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(), subscriber));
    }
}
