/*
 * Fetches a HomeAdpopEntity through model.postHeadnoBody, using only the view's URL action, and
 * relays the parsed entity or the error to the view. Parameters set on the view are never read,
 * and the view and model must be set before GetRecord runs.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.HomeAdpopEntity;

public class HomePopuPresnter extends BasePresenter<UploadModelImpl<HomeAdpopEntity>, ICommonView<HomeAdpopEntity>> {

    public void GetRecord() {
        addSub(model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<HomeAdpopEntity>() {
            @Override
            public void onCompleted(HomeAdpopEntity data) {
                // The entity is forwarded as parsed, with no check here for an empty or null
                // value.
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // The raw text is ignored.
            @Override
            public void OnStringComplete(String result) {
            }
        })));
    }
}
