/*
 * Fetches a UserInfoEntity through model.postHeadnoBody and relays the outcome to the view. Only
 * the URL action is taken from the view. view.getParameters() is never read, so parameters set on
 * the view have no effect on this request.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UserInfoEntity;

public class GetInfoPresenter extends BasePresenter<UploadModelImpl<UserInfoEntity>, ICommonView<UserInfoEntity>> {

    public void GetUserDate() {
        addSub(model.postHeadnoBody(
                view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<UserInfoEntity>() {
                    @Override
                    public void OnStringComplete(String result) {

                    }

                    // The entity goes to view.onCompleted as parsed; no field is read or checked
                    // here.
                    @Override
                    public void onCompleted(UserInfoEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }

                })));
    }
}
