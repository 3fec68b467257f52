/*
 * View contract used by DownloadPresenter: dialog show and close, result callbacks, a
 * byte-progress listener, a Context, and the cancel callback.
 */
package im.royal.acroyalwallet.wallet.setting.v;

import android.content.Context;

import im.royal.acperfect.request.ProgressListener;
import im.royal.acperfect.view.IBaseView;

public interface IDownloadView extends IBaseView {

    void loading();
    void onSuccess();
    void onFailed(Throwable e);
    ProgressListener getProgressListener();
    Context getContext();
    void dismiss();

    interface OnDownloadCancelListener{
        void onDownloadCancel();
    }
}
