package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.NodeConfigEntity;

public class GameConfignPresenter extends BasePresenter<UploadModelImpl<NodeConfigEntity>, ICommonView<NodeConfigEntity>> {

    /**
     * Uses postnoHeadnoBody: just the URL action is sent, and view.getParameters() is not read;
     * the reply is decoded as view.getEClass().
     */
    public void GetConfign() {
        addSub(model.postnoHeadnoBody(view.getUrlAction(), new ResponseSubscriber<NodeConfigEntity>(view.getEClass(),new IPresenterCallback<NodeConfigEntity>() {


            @Override
            public void onCompleted(NodeConfigEntity mObject) {
                view.onCompleted(mObject);
            }

            @Override
            public void onError(int code, String errorMsg, String un) {
                view.onError(code, errorMsg, un);
            }

            // String results are ignored.
            @Override
            public void OnStringComplete(String StrModel) {

            }
        })));


    }
}
