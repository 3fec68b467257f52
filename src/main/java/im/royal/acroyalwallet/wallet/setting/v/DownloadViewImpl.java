/*
 * Shows download progress in a horizontal ProgressDialog that is built once in the constructor.
 * The dialog's cancel button is forwarded to the listener supplied by DownloadPresenter. Progress
 * is shown in kilobytes, and both success and failure close the dialog.
 */
package im.royal.acroyalwallet.wallet.setting.v;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import im.royal.R;
import im.royal.acperfect.request.ProgressListener;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.wallet.widget.T;

/**
 * describe :实现类
 */
public class DownloadViewImpl implements IDownloadView {
    private Context mContext;
    private OnDownloadCancelListener mCancelListener;
    private ProgressDialog mDialog;

    public DownloadViewImpl(Context context, OnDownloadCancelListener listener) {
        this.mContext = context;
        this.mCancelListener = listener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new ProgressDialog(getContext());
        // Both placeholders take the kilobyte values set by the progress listener, for example
        // "1024 KB/5120 KB".
        mDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mDialog.setTitle(mContext.getString(R.string.download));
        mDialog.setMessage("正在下载，请稍后...");
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back and outside taps cannot close it, so the negative button is the user's way to stop
        // and reach onDownloadCancel.
        mDialog.setCancelable(false);
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mCancelListener != null) {
                    mCancelListener.onDownloadCancel();
                }
            }
        });
    }

    @Override
    public void loading() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        // Guarded so that a second dismiss after an earlier close does nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ProgressListener getProgressListener() {
        return new ProgressListener() {
            @Override
            public void progress(long readLength, long countLength, boolean done) {
                // Bytes become whole kilobytes: 5,242,880 total and 1,048,576 read give max 5120
                // and progress 1024.
                mDialog.setMax((int) (countLength / 1024));
                mDialog.setProgress((int) (readLength / 1024));
            }
        };
    }

    @Override
    public void onSuccess() {
        L.w("download complete!");
        dismiss();
    }

    @Override
    public void onFailed(Throwable e) {
        T.showShort(mContext,e.getMessage());
        L.w(e.getMessage());
        e.printStackTrace();
        // Closes the dialog last, after the message is passed on and the stack trace printed.
        dismiss();
    }
}
