/*
 * Submits the view's URL action and parameters via postHeadbody and relays the parsed BaseEntity
 * or the failure details to the view, with no loading state of its own. SetupNickName reads both
 * view and model at once, so both must be set before it is called or a NullPointerException
 * follows.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class SetNickNamePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void SetupNickName() {
        ResponseSubscriber<BaseEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity result) {
               view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            // Raw string responses are ignored here.
            @Override
            public void OnStringComplete(String result) {

            }
        });
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), subscriber));
    }
}
