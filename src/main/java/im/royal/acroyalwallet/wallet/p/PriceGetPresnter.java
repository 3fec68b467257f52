/*
 * Fetches a UsdtpriceEntity through the IGetModel get call, using only the view's URL action, and
 * relays the parsed price or the error to the view. It is the only presenter here whose model is
 * IGetModel rather than UploadModelImpl.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.L;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.IGetModel;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;

public class PriceGetPresnter extends BasePresenter<IGetModel<UsdtpriceEntity>, ICommonView<UsdtpriceEntity>> {

    public void getUsdtprice() {
        addSub(model.get(view.getUrlAction(), new ResponseSubscriber<>(UsdtpriceEntity.class, new IPresenterCallback<UsdtpriceEntity>() {
            @Override
            public void onCompleted(UsdtpriceEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            @Override
            public void OnStringComplete(String result) {
                // Writes the raw response text to the log through L.v with a fixed prefix; it is
                // not stored or sent to the view.
                L.v("=====价格" + result);
            }
        })));
    }
}
