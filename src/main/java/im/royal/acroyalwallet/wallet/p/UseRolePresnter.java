/*
 * Fetches a UseRoleEntity by posting only the view's URL action through postHeadnoBody, with no
 * parameters taken from the view. The subscriber is built with UseRoleEntity.class directly, so
 * parsing does not depend on view.getEClass(), and results or errors go straight to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UseRoleEntity;

public class UseRolePresnter extends BasePresenter<UploadModelImpl<UseRoleEntity>, ICommonView<UseRoleEntity>> {
    public void getUseRole() {
        ResponseSubscriber<UseRoleEntity> subscriber = new ResponseSubscriber<>(UseRoleEntity.class, new IPresenterCallback<UseRoleEntity>() {
            @Override
            public void onCompleted(UseRoleEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // The raw string is not used here.
            @Override
            public void OnStringComplete(String result) {

            }
        });

        addSub(model.postHeadnoBody(view.getUrlAction(), subscriber));
    }
}
