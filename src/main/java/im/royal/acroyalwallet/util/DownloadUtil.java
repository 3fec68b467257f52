/*
 * Downloads a URL into a file in the app's audio cache directory and reports the saved path or a
 * failure through a listener. One lazily created instance holds an OkHttpClient built by HttpsUtil
 * from the application context. Each download is enqueued asynchronously, so the listener is
 * called from OkHttp's background thread and not from the caller's thread. The file name is taken
 * from the last path segment of the URL.
 */
package im.royal.acroyalwallet.util;

import android.content.Context;

import im.royal.VectorApp;
import im.royal.acperfect.util.HttpsUtil;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil(VectorApp.getInstance());
        }
        return downloadUtil;
    }

    private DownloadUtil(Context context) {
        okHttpClient = HttpsUtil.getHttpsOkHttpClient(context).build();
    }

    public void download(final String url, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful HTTP status is closed right away to free the connection, and the
                // body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                byte[] buf = new byte[2048];
                int len = 0;
                InputStream is = null;
                FileOutputStream fos = null;
                // The cache directory is created if needed before the file is placed in it.
                String dirPath = ensureDir(Constant.APP_CACHE_AUDIO);
                String fileName = getNameFromUrl(url);
                File file = new File(dirPath, fileName);
                // Any earlier file with the same name is deleted first, so downloading the same
                // URL again overwrites the old copy.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                L.v(file.getAbsolutePath());
                try {

                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Success is reported only after every byte has been written and flushed.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input does
                    // not stop the output from being closed. Errors while closing are ignored.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Creates the directory if it does not exist.
     *
     * @return the absolute path of the directory
     */
    private String ensureDir(String dir) throws IOException {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Both callbacks run on OkHttp's worker thread, so a caller that touches views must switch
     * threads itself.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailed();
    }
}
