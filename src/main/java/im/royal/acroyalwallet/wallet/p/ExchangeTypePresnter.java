/*
 * Sends the view's URL action and parameters through postHeadbody and returns an
 * ExchangeTypeEntity or an error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.ExchangeTypeEntity;

public class ExchangeTypePresnter extends BasePresenter<UploadModelImpl<ExchangeTypeEntity>, ICommonView<ExchangeTypeEntity>> {

    public void getExchangeType() {

        // Unlike the record presenters, which take the class from getEClass, this one gives
        // ResponseSubscriber the fixed ExchangeTypeEntity.class.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<ExchangeTypeEntity>(ExchangeTypeEntity.class, new IPresenterCallback<ExchangeTypeEntity>() {



            @Override
            public void onCompleted(ExchangeTypeEntity data) {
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
