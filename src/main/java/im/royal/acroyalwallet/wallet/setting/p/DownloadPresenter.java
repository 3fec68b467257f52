/*
 * Downloads an update package into the update folder, drives the progress dialog through
 * IDownloadView, and on success starts the system installer for the saved file. download must run
 * before installApk or onDownloadCancel, because both use the mFilePath it sets. The single
 * mSubscription links the running download to its cancellation.
 */
package im.royal.acroyalwallet.wallet.setting.p;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import im.royal.VectorApp;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acroyalwallet.Constant;
import im.royal.acroyalwallet.request.IDownloadModel;
import im.royal.acroyalwallet.util.FileUtils;
import im.royal.acroyalwallet.wallet.setting.v.IDownloadView;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;

/**
 * describe :下载并安装更新包
 */
public class DownloadPresenter extends BasePresenter<IDownloadModel, IDownloadView> implements IDownloadView.OnDownloadCancelListener {
    private String mFileUrl;
    private String mFilePath;
    private Subscription mSubscription;

    public void download(String url, String name) {
        FileUtils.makeFolder(VectorApp.APPPATH);
        FileUtils.makeFolder(Constant.UPDATE_APK_FOLDER);

        view.loading();

        this.mFileUrl = url;
        this.mFilePath = Constant.UPDATE_APK_FOLDER + File.separator + name;
        // Drops any earlier download's subscription before the reference is replaced, so a later
        // cancel reaches the current one.
        removeSub(mSubscription);
        mSubscription = model.download(url, mFilePath, view.getProgressListener(), new Subscriber() {
            @Override
            public void onCompleted() {
                view.onSuccess();
                // Installs only after onSuccess has closed the dialog; on error nothing is
                // installed.
                installApk();
            }

            @Override
            public void onError(Throwable e) {
                view.onFailed(e);
            }

            @Override
            public void onNext(Object o) {

            }
        });
        addSub(mSubscription);
    }

    @Override
    public void onDownloadCancel() {
        removeSub(mSubscription);
        // Removes the partly written file so no partial package stays in the update folder.
        FileUtils.deleteFile(mFilePath);
    }

    private void installApk() {
        File file = new File(mFilePath);
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the installer from a context that may not be an Activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for the app, and the read grant
            // below lets the installer open the content URI.
            Uri contentUri = FileProvider.getUriForFile(view.getContext(), "im.royal.fileProvider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        view.getContext().startActivity(install);
    }
}
