/*
 * Fetches a NodeConfigEntity through postnoHeadnoBody, which receives only the view's URL action
 * and the subscriber, and passes the result or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.NodeConfigEntity;

public class GameConfignPresenter extends BasePresenter<UploadModelImpl<NodeConfigEntity>, ICommonView<NodeConfigEntity>> {

    public void GetConfign() {
        // No parameters are read from the view for this request; only getUrlAction and getEClass
        // are used.
        addSub(model.postnoHeadnoBody(view.getUrlAction(), new ResponseSubscriber<NodeConfigEntity>(view.getEClass(),new IPresenterCallback<NodeConfigEntity>() {


            @Override
            public void onCompleted(NodeConfigEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            @Override
            public void OnStringComplete(String StrModel) {

            }
        })));


    }
}
