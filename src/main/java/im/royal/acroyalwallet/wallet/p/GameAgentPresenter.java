/*
 * Gets AgentEntity data by sending the view's URL action and parameters through postHeadbody, and
 * the typed result goes to the view's onCompleted.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.AgentEntity;

public class GameAgentPresenter extends BasePresenter<UploadModelImpl<AgentEntity>, ICommonView<AgentEntity>> {
    public void GetAgentInfo() {

        // getEClass supplies the class to ResponseSubscriber, and addSub takes the returned
        // subscription, so model and view must be set first.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<AgentEntity>(view.getEClass(),new IPresenterCallback<AgentEntity>() {




            @Override
            public void onCompleted(AgentEntity data) {
                view.onCompleted(data);
            }

            // Code, string code and message pass through unchanged.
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
