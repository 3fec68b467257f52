/*
 * Requests BambCodeEntity data by sending the view's URL action and parameters through
 * postHeadbody. The callback hands each typed result and each error to the view without change.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.BambCodeEntity;

public class BambRecordPresnter extends BasePresenter<UploadModelImpl<BambCodeEntity>, ICommonView<BambCodeEntity>> {

    public void GetRecord() {

        // The class from getEClass goes to ResponseSubscriber, and model and view must be set
        // before GetRecord runs.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BambCodeEntity>(view.getEClass(),new IPresenterCallback<BambCodeEntity>() {
            @Override
            public void onCompleted(BambCodeEntity data) {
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
