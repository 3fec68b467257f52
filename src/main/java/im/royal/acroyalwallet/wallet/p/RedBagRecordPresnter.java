/*
 * Fetches a RedBagRecordEntity by sending the view's URL action and parameters through
 * model.postHeadbody, and relays the outcome to the view. Unlike RedBagDetailPresnter, it shows no
 * loading indicator around the request.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.RedBagRecordEntity;

public class RedBagRecordPresnter extends BasePresenter<UploadModelImpl<RedBagRecordEntity>, ICommonView<RedBagRecordEntity>> {

    public void GetRedRecord() {
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RedBagRecordEntity>() {
            // The raw text is ignored; only the parsed entity or the error reaches the view.
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(RedBagRecordEntity data) {
                view.onCompleted(data);
            }

            // The error code, string code and message reach the view unchanged.
            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
