/*
 * Contract for posting a parameter map, either to a given base URL or to the default service.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.model.IBaseModel;

import java.util.Map;

import rx.Subscription;

public interface IPostModel<E> extends IBaseModel {
    /**
     * The baseUrl variant selects a service for that base URL instead of the default.
     */
    Subscription post(String baseUrl, String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber);
    Subscription post(String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber);
}
