/*
 * Loads a CurrencyTypeEntity with postHeadnoBody, sending only the view's URL action, and returns
 * the result or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.CurrencyTypeEntity;

public class CurrencyTypePresnter extends BasePresenter<UploadModelImpl<CurrencyTypeEntity>, ICommonView<CurrencyTypeEntity>> {

    public void getCurrencyType() {

        // CurrencyTypeEntity.class is fixed here rather than taken from getEClass, so the class
        // the view reports has no effect on this call.
        addSub(model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<CurrencyTypeEntity>(CurrencyTypeEntity.class, new IPresenterCallback<CurrencyTypeEntity>() {

            @Override
            public void onCompleted(CurrencyTypeEntity data) {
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
