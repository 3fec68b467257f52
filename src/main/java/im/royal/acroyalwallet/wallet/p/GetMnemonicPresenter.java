/*
 * Fetches a MnemonicEntity through model.postnoHeadnoBody, using only the view's URL action, and
 * relays the result or the error to the view. No parameters are read from the view, and the
 * presenter holds no state of its own between calls.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.MnemonicEntity;

public class GetMnemonicPresenter extends BasePresenter<UploadModelImpl<MnemonicEntity>, ICommonView<MnemonicEntity>> {

    public void GetMnemon() {
        addSub(model.postnoHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<MnemonicEntity>() {
            // The raw response holds the mnemonic, so it is not logged.
            @Override
            public void OnStringComplete(String result) {
            }

            // The parsed entity reaches the view unchanged; the presenter keeps no copy.
            @Override
            public void onCompleted(MnemonicEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
