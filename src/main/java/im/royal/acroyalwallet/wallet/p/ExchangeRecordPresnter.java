/*
 * Requests ExchangeCodeEntity records by sending the view's URL action and parameters through
 * postHeadbody. Success and error both return to the view without change.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.ExchangeCodeEntity;

public class ExchangeRecordPresnter extends BasePresenter<UploadModelImpl<ExchangeCodeEntity>, ICommonView<ExchangeCodeEntity>> {
    public void GetRecord() {
        // The class comes from the view's getEClass, and model and view must be set before
        // GetRecord runs.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<ExchangeCodeEntity>(view.getEClass(), new IPresenterCallback<ExchangeCodeEntity>() {

            @Override
            public void onCompleted(ExchangeCodeEntity data) {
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
