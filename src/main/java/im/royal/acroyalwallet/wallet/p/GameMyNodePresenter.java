/*
 * Requests NodeMyRecoedEntity data for the attached view and passes the outcome straight back to
 * it. The URL action and the parameters both come from the view, so the view and model fields
 * inherited from BasePresenter must be set before GetNodeList runs.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.NodeMyRecoedEntity;

public class GameMyNodePresenter extends BasePresenter<UploadModelImpl<NodeMyRecoedEntity>, ICommonView<NodeMyRecoedEntity>> {

    public void GetNodeList() {
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<NodeMyRecoedEntity>() {
            // The raw response text is not used here; only the parsed entity or the error reaches
            // the view.
            @Override
            public void OnStringComplete(String result) {
            }

            @Override
            public void onCompleted(NodeMyRecoedEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
