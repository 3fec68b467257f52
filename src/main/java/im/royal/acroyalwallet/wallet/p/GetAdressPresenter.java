/*
 * Fetches an AdressEntity for the attached view by sending the view's URL action and parameters
 * through model.postHeadbody, then relays success or failure back to it. The view and model fields
 * inherited from BasePresenter must be set before GetAdressType is called.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.AdressEntity;

public class GetAdressPresenter extends BasePresenter<UploadModelImpl<AdressEntity>, ICommonView<AdressEntity>> {

    public void GetAdressType() {
        // The subscription is registered through addSub, and the parse class comes from
        // view.getEClass().
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<AdressEntity>() {
            // Left empty. The view sees only the parsed entity or the error code, string code and
            // message.
            @Override
            public void OnStringComplete(String result) {

            }

            @Override
            public void onCompleted(AdressEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
