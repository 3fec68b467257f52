/*
 * Queries through IGetModel's get with only the view's URL action, then passes the BaseEntity
 * reply, or the error code, string code and message, straight to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.IGetModel;
import im.royal.acroyalwallet.request.ResponseSubscriber;

public class ChekSubAddressPresnter extends BasePresenter<IGetModel<BaseEntity>, ICommonView<BaseEntity>> {


    /**
     * Model and view must be set by BasePresenter before this runs, because both are read
     * immediately.
     */
    public void CheckSubAddress() {

        addSub(model.get(view.getUrlAction(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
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
