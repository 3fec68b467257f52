package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UsdtpriceEntity;

public class ExchangeRUSPresnter extends BasePresenter<UploadModelImpl<UsdtpriceEntity>, ICommonView<UsdtpriceEntity>> {
    /**
     * Sends the URL action alone via postHeadnoBody; the view's parameters are not read.
     */
    public void getExchangeRUS() {
        // Decoding uses UsdtpriceEntity.class directly, ignoring view.getEClass().
        addSub(model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<UsdtpriceEntity>(UsdtpriceEntity.class, new IPresenterCallback<UsdtpriceEntity>() {
            @Override
            public void onCompleted(UsdtpriceEntity mObject) {
                view.onCompleted(mObject);
            }

            @Override
            public void onError(int code, String errorMsg, String un) {
                view.onError(code, errorMsg, un);
            }

            @Override
            public void OnStringComplete(String StrModel) {

            }
        })));
    }
}
