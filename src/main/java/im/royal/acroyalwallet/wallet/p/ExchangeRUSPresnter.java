/*
 * Fetches a UsdtpriceEntity via postHeadnoBody using only the view's URL action, then hands the
 * result or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;

public class ExchangeRUSPresnter extends BasePresenter<UploadModelImpl<UsdtpriceEntity>, ICommonView<UsdtpriceEntity>> {
    public void getExchangeRUS() {
        // The class given to ResponseSubscriber is fixed to UsdtpriceEntity.class and is not read
        // from getEClass.
        addSub(model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<UsdtpriceEntity>(UsdtpriceEntity.class, new IPresenterCallback<UsdtpriceEntity>() {
            @Override
            public void onCompleted(UsdtpriceEntity data) {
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
