/*
 * Fetches a RoomIdEntity through model.postHeadnoBody, using only the view's URL action, and
 * relays the parsed result or the error to the view. The raw response text is also saved through
 * SPUtils under "room_info", so the last response stays available outside this request.
 */
package im.royal.acroyalwallet.wallet.p;

import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acperfect.view.ICommonView;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.RoomIdEntity;

public class GetRoomPresnter extends BasePresenter<UploadModelImpl<RoomIdEntity>, ICommonView<RoomIdEntity>> {

    public void GetRecord() {
        addSub(model.postHeadnoBody(
                view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RoomIdEntity>() {
                    @Override
                    public void OnStringComplete(String result) {
                        // A write happens only when the stored text is blank or differs from the
                        // result, so an identical response causes no write. For example, stored
                        // "a" with result "a" skips putString, while stored "a" with result "b"
                        // overwrites it.
                        String room = SPUtils.getString(view.getContext(), "room_info");
                        if (!StringUtils.isBlank(room)) {
                            if (!room.equals(result)) {
                                SPUtils.putString(view.getContext(), "room_info", result);
                            }
                        } else {
                            // This is the blank case: nothing usable is stored yet, so the result
                            // is saved without comparing.
                            SPUtils.putString(view.getContext(), "room_info", result);
                        }
                    }

                    @Override
                    public void onCompleted(RoomIdEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int code, String strCode, String message) {
                        view.onError(code, strCode, message);
                    }

                })));
    }
}
