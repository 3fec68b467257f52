/*
 * Fetches a MnemNewEntity for the attached view by sending the view's URL action and parameters
 * through model.postHeadbody. The parsed entity or the error goes back to the view unchanged, and
 * the presenter caches nothing and keeps nothing between calls.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.MnemNewEntity;

public class GetCopyMnemPresenter extends BasePresenter<UploadModelImpl<MnemNewEntity>, ICommonView<MnemNewEntity>> {

    public void GetCopyMnemDate() {
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<MnemNewEntity>() {
            // Empty, so the raw response text is dropped and is never stored or passed on by this
            // presenter.
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(MnemNewEntity data) {
                view.onCompleted(data);
            }

            // The code, string code and message pass through in the same order as received.
            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
