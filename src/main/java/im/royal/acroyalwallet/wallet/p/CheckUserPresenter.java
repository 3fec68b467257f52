/*
 * Issues a get through an IGetModel, unlike the presenters built on UploadModelImpl, and pairs a
 * fixed base with the path from the view. The BaseEntity result or the error is forwarded to the
 * view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.IGetModel;
import im.royal.acroyalwallet.request.ResponseSubscriber;

public class CheckUserPresenter extends BasePresenter<IGetModel<BaseEntity>, ICommonView<BaseEntity>> {

    /**
     * The base URL is fixed here and the view supplies only the path via getUrlAction.
     */
    public void checkComplete() {

        addSub(model.get(
                "https://api.example/", view.getUrlAction(), new ResponseSubscriber<BaseEntity>(BaseEntity.class, new IPresenterCallback<BaseEntity>() {

                    @Override
                    public void onCompleted(BaseEntity data) {

                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }

                    @Override
                    public void OnStringComplete(String s) {

                    }

                })));

    }
}
