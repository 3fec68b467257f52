/*
 * Post model whose methods log the URL and parameter map, then return the Subscription from an
 * inherited get...Subscription helper.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.util.L;

import java.util.Map;

import rx.Subscription;

public class PostModelImpl<E> extends BaseModelImpl implements IPostModel<E> {

    //普通参数的请求  post方式请求参数
   @Override
    public  Subscription post(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        // The map must be non-null, because its toString is called for the log line.
        L.v(url + map.toString());
        return getPostSubscription(url, map, subscriber);
   }

    @Override
    public  Subscription post(String baseUrl,String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        L.v(baseUrl+url + map.toString());
        return getPostSubscription(baseUrl,url, map, subscriber);
    }

    public  Subscription postheder(String url,Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        L.v(url +map.toString());
        return getPostUTCSubscription(url, map,subscriber);
    }




}
