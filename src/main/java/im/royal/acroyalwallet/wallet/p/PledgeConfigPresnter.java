/*
 * Fetches a PledgeConfigEntity through model.postHeadnoBody, using only the view's URL action, and
 * relays the result or the error to the view.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.PledgeConfigEntity;

public class PledgeConfigPresnter extends BasePresenter<UploadModelImpl<PledgeConfigEntity>, ICommonView<PledgeConfigEntity>> {

    public void getPledgeConfig() {
        addSub(model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<>(PledgeConfigEntity.class, new IPresenterCallback<PledgeConfigEntity>() {
                    @Override
                    public void OnStringComplete(String result) {
                    }

                    @Override
                    public void onCompleted(PledgeConfigEntity data) {
                        view.onCompleted(data);
                    }

                    // Failures pass through unchanged.
                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }
                })
        ));

    }
}
