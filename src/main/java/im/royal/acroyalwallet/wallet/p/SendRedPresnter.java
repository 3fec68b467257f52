/*
 * Posts the view's URL action and parameters through postHeadbody and returns a parsed
 * SendRedEntity or an error to the view. SendSuccess brackets the request with view.loading() and
 * a view.dismiss() in each callback.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.SendRedEntity;

public class SendRedPresnter extends BasePresenter<UploadModelImpl<SendRedEntity>, ICommonView<SendRedEntity>> {

    public void SendSuccess() {
        view.loading();
        ResponseSubscriber<SendRedEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<SendRedEntity>() {
            @Override
            public void onCompleted(SendRedEntity result) {
                // Dismiss runs before onCompleted, so the view's result handler sees the loading
                // state already closed; onError keeps the same order for failures.
                view.dismiss();
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.dismiss();
                view.onError(code, strCode, message);
            }

            @Override
            public void OnStringComplete(String result) {

            }
        });

        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), subscriber));
    }
}
