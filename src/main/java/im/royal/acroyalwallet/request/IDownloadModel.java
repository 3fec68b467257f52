/*
 * Contract for downloading a URL into a local file while reporting progress through a
 * ProgressListener.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.model.IBaseModel;
import im.royal.acperfect.request.ProgressListener;

import rx.Subscriber;
import rx.Subscription;

public interface IDownloadModel extends IBaseModel {

    /**
     * Returns the Subscription that the caller keeps in order to cancel the download.
     */
    Subscription download(String url, String filePath, ProgressListener progressListener, Subscriber subscriber);
}
