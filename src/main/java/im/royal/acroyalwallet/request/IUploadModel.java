/*
 * Contract for request methods that take a URL plus a parameter map or a prepared RequestBody.
 * Each passes the outcome to a ResponseSubscriber typed by E and returns an rx Subscription the
 * caller can unsubscribe.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.model.IBaseModel;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscription;

public interface IUploadModel<E> extends IBaseModel {
    Subscription post(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber);
    Subscription upload(String url, RequestBody body, ResponseSubscriber<E> subscriber);
    Subscription upload(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber);
    Subscription uploadbody(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber);
}
