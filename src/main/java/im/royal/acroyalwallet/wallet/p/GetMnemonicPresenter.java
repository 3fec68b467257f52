package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.L;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.MnemonicEntity;

/**
 * Fetches MnemonicEntity through postnoHeadnoBody with only the view's URL, so
 * view.getParameters() is not read.
 */
public class GetMnemonicPresenter extends BasePresenter<UploadModelImpl<MnemonicEntity>, ICommonView<MnemonicEntity>> {

    public void GetMnemon() {
        addSub(model.postnoHeadnoBody(view.getUrlAction(), (new ResponseSubscriber(view.getEClass(), new IPresenterCallback<MnemonicEntity>() {
            // Unlike most presenters here, this one passes the raw response text to L.v.
            @Override
            public void OnStringComplete(String result) {
                L.v(result);
            }

            @Override
            public void onCompleted(MnemonicEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int code, String msg, String dbg) {
                view.onError(code, msg, dbg);
            }

        }))));
    }
}
