package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;

/**
 * Sends the values from view.getParameters(). On success the view gets a BaseEntity, and on
 * failure it gets the code, string code and message.
 */
public class GameSetSidePresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void SetGameSide() {
        addSub(model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void OnStringComplete(String result) {
            }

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
