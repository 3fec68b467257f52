/*
 * Implements IDownloadModel by handing every call to the inherited getDownloadSubscription, which
 * does the file writing and thread switching.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.request.ProgressListener;

import rx.Subscriber;
import rx.Subscription;

public class DownloadModelImpl extends BaseModelImpl implements IDownloadModel {

    @Override
    public Subscription download(String url, String filePath, ProgressListener progressListener, Subscriber subscriber) {
        return getDownloadSubscription(url, filePath, progressListener, subscriber);
    }
}
