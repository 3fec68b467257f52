/*
 * Turns parameter maps into a query string or a request body, logs the final URL with L.v, and
 * hands each call to the matching BaseModelImpl helper, whose Subscription it returns.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.util.L;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class GetModelImpl<E> extends BaseModelImpl implements IGetModel<E> {

    @Override
    public Subscription get(String url, ResponseSubscriber<E> subscriber) {
        L.v(url);
        // Resolves to the static helper, which sends the device fields without a token.
        return getGetSubscription(url, subscriber);
    }
    @Override
    public Subscription getheader(String url, ResponseSubscriber<E> subscriber) {
        L.v(url);
        return getGetheaderSubscription(url, subscriber);
    }

    @Override
    public Subscription get(String baseUrl, String url, ResponseSubscriber<E> subscriber) {
        L.v(url);
        // Resolves to the instance overload that uses the service for baseUrl.
        return getGetSubscription(baseUrl, url, subscriber);
    }

    @Override
    public Subscription getheadbody(String baseUrl,String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber) {
        // 把参数值依次拼接为请求体
       StringBuffer stringBuffer = new StringBuffer();
        // Only values are joined, in map iteration order, with no keys or separators. For example,
        // a single entry whose value is the JSON text {"a":1} gives exactly that text as the body.
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            stringBuffer.append(entry.getValue());
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),stringBuffer.toString());

        L.v(url+paramsMap.toString());
        return getGetSubscription(baseUrl, url, requestBody,subscriber);
    }

    @Override
    public Subscription get(String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber) {
        // paramsMap must be non-null, because isEmpty is called first. An empty map leaves url
        // unchanged.
        if (!paramsMap.isEmpty()) { //如果参数非空
            //拼接url
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            stringBuilder.append("?");
            int i = 0;
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                if (i > 0) {
                    stringBuilder.append("&");
                }
                // Uses plain string concatenation, so a null value becomes the text "null" and
                // nothing is encoded. For example, {a=1, b=x} gives url?a=1&b=x, in the map's
                // iteration order.
                stringBuilder.append(entry.getKey() + "=" + entry.getValue());
                i++;
            }
            url = stringBuilder.toString();
        }
        L.v(url);
        return getGetSubscription(url, subscriber);
    }

    /**
     * Not declared in IGetModel. It builds the query the same way as get(url, map), but only logs
     * when the map is non-empty.
     */
    public Subscription getUrl(String baseUrl, String url, Map<String, Object> paramsMap, ResponseSubscriber<E> subscriber) {
        if (!paramsMap.isEmpty()) { //如果参数非空
            //拼接url
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            stringBuilder.append("?");
            int i = 0;
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                if (i > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(entry.getKey() + "=" + entry.getValue());
                i++;
            }
            url = stringBuilder.toString();
            L.v(baseUrl+url);
        }
        return getGetSubscription(baseUrl, url, subscriber);
    }
}
