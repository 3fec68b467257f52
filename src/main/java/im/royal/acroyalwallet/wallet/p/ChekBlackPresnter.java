/*
 * Runs a get on an IGetModel with only the view's URL action and no parameters, then relays the
 * BaseEntity result or error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.IGetModel;
import im.royal.acroyalwallet.request.ResponseSubscriber;

public class ChekBlackPresnter extends BasePresenter<IGetModel<BaseEntity>, ICommonView<BaseEntity>> {
    public void CheckEnd() {

        // The view's getEClass supplies the class for ResponseSubscriber, and the subscription
        // goes to addSub.
        addSub(model.get(view.getUrlAction(), new ResponseSubscriber<BaseEntity>(view.getEClass(),new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity data) {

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
