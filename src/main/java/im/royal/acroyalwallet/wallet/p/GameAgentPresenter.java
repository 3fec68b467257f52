package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.AgentEntity;

public class GameAgentPresenter extends BasePresenter<UploadModelImpl<AgentEntity>, ICommonView<AgentEntity>> {
    /**
     * Posts the view's URL action and parameters via postHeadbody and hands the decoded
     * AgentEntity to the view.
     */
    public void GetAgentInfo() {

        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<AgentEntity>(view.getEClass(),new IPresenterCallback<AgentEntity>() {




            @Override
            public void onCompleted(AgentEntity mObject) {
                view.onCompleted(mObject);
            }

            // Error code, message and the third value pass through unchanged.
            @Override
            public void onError(int code, String errorMsg, String un) {
                view.onError(code, errorMsg, un);
            }

            @Override
            public void OnStringComplete(String StrModel) {

            }
        })));
    }
}
