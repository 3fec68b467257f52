/*
 * Posts the view's URL action and parameters through postnoToken and forwards the parsed result or
 * error to the view. The subscriber is typed with BaseEntity.class directly rather than
 * view.getEClass(), so the response is parsed as a BaseEntity whatever class the view reports.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class SmsPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void getMsgCode() {
        ResponseSubscriber<BaseEntity> subscriber = new ResponseSubscriber<>(BaseEntity.class, new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // Only the parsed callbacks matter; the raw string callback is left empty.
            @Override
            public void OnStringComplete(String result) {

            }
        });

        // This uses postnoToken, as RegisterPresenter does.
        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(), subscriber));
    }

}
