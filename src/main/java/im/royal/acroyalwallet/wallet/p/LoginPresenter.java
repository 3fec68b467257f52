package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.ApiAction;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.LoginEntity;

/**
 * Asks Identity/connect/token for a token with the view's form parameters (mnemonic or password
 * grant); the view gets the LoginEntity or the error code and message.
 */
public class LoginPresenter extends BasePresenter<UploadModelImpl<LoginEntity>, ICommonView<LoginEntity>> {

    public void login() {
        addSub(model.Logintoken(ApiAction.OKMONEY_URL, view.getUrlAction(), view.getParameters(), new ResponseSubscriber<LoginEntity>(view.getEClass(), new IPresenterCallback<LoginEntity>() {
            @Override
            public void onCompleted(LoginEntity data) {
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
