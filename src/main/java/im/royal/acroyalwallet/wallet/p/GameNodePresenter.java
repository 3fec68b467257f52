/*
 * Requests a MyNodeEntity for the attached view by sending the view's URL action and parameters
 * through model.postHeadbody. Success or failure is forwarded unchanged, and the returned
 * subscription is handed to addSub instead of being kept locally.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.MyNodeEntity;

public class GameNodePresenter extends BasePresenter<UploadModelImpl<MyNodeEntity>, ICommonView<MyNodeEntity>> {

    public void GetUserNode() {
        // The class used for parsing comes from view.getEClass(), not from this presenter.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<MyNodeEntity>() {
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(MyNodeEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
