/*
 * Contract for GET-style requests, either as bare URLs, with a base URL, with a map of query
 * parameters, or with token headers.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.model.IBaseModel;

import java.util.Map;

import rx.Subscription;

public interface IGetModel<E> extends IBaseModel {

    /**
     * Implementations shown send the device fields without a token.
     */
    Subscription get(String url, ResponseSubscriber<E> subscriber);
    Subscription get(String baseUrl, String url, ResponseSubscriber<E> subscriber);
    /**
     * The map entries are appended as a query string to url.
     */
    Subscription get(String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber);
    /**
     * paramsMap values become a JSON request body, sent as a POST.
     */
    Subscription getheadbody(String baseUrl,String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber);
    /**
     * Implementations shown send only the token header.
     */
    Subscription getheader(String url, ResponseSubscriber<E> subscriber);
}
