/*
 * Sends the view's URL action and parameters via postHeadbody and reports the BaseEntity outcome
 * or error back to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class GameClearPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void OprateClear() {
        // The subscription from postHeadbody is handed to addSub, and the result is only
        // forwarded, not processed.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(),new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {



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
