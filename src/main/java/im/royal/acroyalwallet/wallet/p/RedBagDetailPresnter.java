/*
 * Fetches a RedBagDetailEntity by sending the view's URL action and parameters through
 * model.postHeadbody, and forwards the result or the error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.RedBagDetailEntity;

/**
 * Wraps its request in view.loading() and view.dismiss(), as SendRedPresnter does.
 */
public class RedBagDetailPresnter extends BasePresenter<UploadModelImpl<RedBagDetailEntity>, ICommonView<RedBagDetailEntity>> {

    public void GetRedRecord() {
        // The indicator is shown before the request starts so it covers the whole wait, which is
        // why both callbacks below close it.
        view.loading();
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RedBagDetailEntity>() {
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(RedBagDetailEntity data) {
                // dismiss runs before onCompleted, and onError does the same, so the indicator is
                // already closed when the view's handler runs, whichever way the request ends.
                view.dismiss();
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.dismiss();
                view.onError(code, strCode, message);
            }

        })));
    }
}
