/*
 * Sends the view's URL action and parameters through model.postnoToken and reports a plain
 * BaseEntity result or an error to the view. The node and record presenters call postHeadbody, but
 * this one uses postnoToken.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

public class GameSetLevelPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void SetGameLevel() {
        addSub(model.postnoToken(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void OnStringComplete(String result) {
            }

            // Any BaseEntity that arrives here is passed on as is; checking its contents is left
            // to the view.
            @Override
            public void onCompleted(BaseEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

        })));
    }
}
