/*
 * Sends the view's URL action and parameters via postnoToken and returns either an UpAdressEntity
 * or the code, string code and message of a failure to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UpAdressEntity;

public class CheckUpPresenter extends BasePresenter<UploadModelImpl<UpAdressEntity>, ICommonView<UpAdressEntity>> {

    public void CheckUpInfo() {
        // ResponseSubscriber gets the class from getEClass along with the callback that forwards
        // to the view.
        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(),new ResponseSubscriber<UpAdressEntity>(view.getEClass(),new IPresenterCallback<UpAdressEntity>() {
            @Override
            public void onCompleted(UpAdressEntity data) {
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
