/*
 * Fetches a RoomurlEntity by sending the view's URL action and parameters through
 * model.postnoToken, and relays the parsed result or the error to the view. The raw response text
 * is also saved through SPUtils under "room_url", so later readers of that key see the latest
 * response.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.RoomurlEntity;

public class GetRoomUrlPresnter extends BasePresenter<UploadModelImpl<RoomurlEntity>, ICommonView<RoomurlEntity>> {

    public void GetRecord() {
        addSub(model.postnoToken(
                view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RoomurlEntity>() {
                    @Override
                    public void OnStringComplete(String result) {
                        // The stored value is replaced only when it is blank or differs from the
                        // new text. For example, stored "x" with result "x" writes nothing, stored
                        // "x" with result "y" writes "y", and a blank stored value is always
                        // overwritten.
                        String url = SPUtils.getString(view.getContext(), "room_url");
                        if (!StringUtils.isBlank(url)) {
                            if (!url.equals(result)) {
                                SPUtils.putString(view.getContext(), "room_url", result);
                            }
                        } else {
                            // A blank or missing stored value skips the comparison and takes the
                            // result directly.
                            SPUtils.putString(view.getContext(), "room_url", result);
                        }
                    }

                    @Override
                    public void onCompleted(RoomurlEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }

                })));
    }
}
