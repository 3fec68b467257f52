/*
 * Posts the view's URL action and parameters through postHeadbody and forwards the parsed
 * BaseEntity, or the error code, string code and message, straight to the view. Unlike
 * SendRedPresnter, SendSuccess here shows no loading state, so any progress display is left to the
 * caller.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class SendPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void SendSuccess() {
        ResponseSubscriber<BaseEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // Raw string responses are dropped; only the parsed callbacks reach the view.
            @Override
            public void OnStringComplete(String result) {

            }
        });

        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), subscriber));
    }
}
