/*
 * Sends the view's URL action and parameters through the model's postnoToken rather than
 * postHeadbody, and passes the BaseEntity result or error back to the view unchanged.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class BindAdressPresenter  extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void bindAction() {

        // Both model and view are dereferenced at once, so bindAction may only be called after
        // BasePresenter has set them.
        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(),new IPresenterCallback<BaseEntity>() {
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
