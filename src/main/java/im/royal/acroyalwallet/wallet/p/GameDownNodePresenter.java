/*
 * Loads a DownNodeListEntity by sending the view's URL action and parameters through postHeadbody,
 * and forwards the result or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.DownNodeListEntity;

public class GameDownNodePresenter extends BasePresenter<UploadModelImpl<DownNodeListEntity>, ICommonView<DownNodeListEntity>> {
    public void GetDownNodeList() {

        // The class from getEClass goes to ResponseSubscriber, and model and view must be set
        // before GetDownNodeList runs.
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(),new ResponseSubscriber<DownNodeListEntity>(view.getEClass(), new IPresenterCallback<DownNodeListEntity>() {


            @Override
            public void onCompleted(DownNodeListEntity data) {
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
