/*
 * Requests a WalletInfoEntity by posting the view's URL action through postHeadnoBody and forwards
 * the parsed result or error to the view. Its raw string callback also stores the response text in
 * SPUtils under "newwallet_info", so that key holds the latest raw text received.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.WalletInfoEntity;

public class WalletInfoPresenter extends BasePresenter<UploadModelImpl<WalletInfoEntity>, ICommonView<WalletInfoEntity>> {
    public void GetWalletInfo() {
        ResponseSubscriber<WalletInfoEntity> subscriber = new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<WalletInfoEntity>() {
            @Override
            public void onCompleted(WalletInfoEntity result) {
                view.onCompleted(result);
            }

            @Override
            public void onError(int code, String strCode, String message) {
                view.onError(code, strCode, message);
            }

            @Override
            public void OnStringComplete(String result) {
                // Cache the raw wallet info JSON when it differs from the stored copy
                try {
                    String oldjsondata = SPUtils.getString(view.getContext(), "newwallet_info");
                    // A blank stored value, such as nothing saved yet under this key, always leads
                    // to a write in the else branch.
                    if (!StringUtils.isBlank(oldjsondata)) {
                        // Equal text skips the write: stored "{a:1}" with result "{a:1}" leaves
                        // preferences untouched, while result "{a:2}" replaces it.
                        if (!oldjsondata.equals(result)) {
                            SPUtils.putString(view.getContext(), "newwallet_info", result);
                        }
                    } else {
                        SPUtils.putString(view.getContext(), "newwallet_info", result);
                    }
                } catch (Exception e) {
                }
            }
        });
        addSub(model.postHeadnoBody(view.getUrlAction(), subscriber));
    }

}
