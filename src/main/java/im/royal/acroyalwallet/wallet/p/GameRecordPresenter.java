/*
 * Fetches NodeRecoedEntity data for the attached view and relays the outcome without changing it.
 * GetNodeRecord builds the request only from the view's URL action and parameters, so the caller
 * must prepare both on the view before calling.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.NodeRecoedEntity;

public class GameRecordPresenter extends BasePresenter<UploadModelImpl<NodeRecoedEntity>, ICommonView<NodeRecoedEntity>> {

    public void GetNodeRecord() {
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<NodeRecoedEntity>() {
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(NodeRecoedEntity data) {
                view.onCompleted(data);
            }

            // The code, string code and message go to the view as received, with no retry or
            // mapping here.
            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
