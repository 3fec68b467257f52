/*
 * Builds OkHttp request bodies from parameter maps and hands them to inherited helpers, returning
 * the helper's Subscription. Map-taking methods produce one of three encodings: a form-urlencoded
 * key=value string, JSON from a shared Gson instance, or a multipart form that can carry files.
 * They then call a body-taking method of this class or a helper directly. The body-taking methods
 * log the URL and body and forward unchanged; variants with a baseUrl argument pass it through to
 * the helper alongside url.
 */
package im.royal.acroyalwallet.request;

import com.google.gson.Gson;

import im.royal.acperfect.util.L;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class UploadModelImpl<E> extends BaseModelImpl implements IUploadModel<E> {
    /**
     * Serializes a whole map as one JSON object, for example {name=a, n=2} becomes
     * {"name":"a","n":2}.
     */
    private Gson gson = new Gson();

    @Override
    public Subscription upload(String url, RequestBody body, ResponseSubscriber<E> subscriber) {
        L.v(url + body.toString());
        return getUploadSubscription(url, body, subscriber);
    }

    /**
     * Sends no body of its own: the map goes to getPostSubscription just as in post, without a log
     * line.
     */
    @Override
    public Subscription uploadbody(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        return getPostSubscription(url, map, subscriber);
    }

    public  Subscription uploadHead( String url, RequestBody body, ResponseSubscriber<E> subscriber) {
        L.v( url + body.toString());
        return getUploadHeadSubscription(url, body,subscriber);
    }


    public  Subscription uploadFileHead(String baseUrl, String url, RequestBody body, ResponseSubscriber<E> subscriber) {
        L.v( url + body.toString());
        return getFileHeadSubscription( baseUrl,url, body,subscriber);
    }

    public  Subscription postUrl(String baseUrl, String url, RequestBody body, ResponseSubscriber<E> subscriber) {
        L.v(url + body.toString());
        return getUploadSubscription(baseUrl,url, body, subscriber);
    }

    public  Subscription logintoken(String baseUrl,String url, RequestBody body, ResponseSubscriber<E> subscriber) {
        L.v(url + body.toString());
        return getLogintoken(baseUrl,url, body, subscriber);
    }

    /**
     * Form-encodes the map as key=value pairs joined by '&', in map iteration order; for example
     * {a=1, b=2} gives "a=1&b=2". Keys and values are URL-encoded as UTF-8, so a null value
     * becomes "null". The map must hold at least one entry, because the last pair is read
     * separately.
     */
    public  Subscription postnoHeadbady(String url,Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        List<String> pairs = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            pairs.add(encode(entry.getKey())+"="+encode(entry.getValue()));
        }

        // The loop stops one pair short, so "&" lands only between pairs; with pairs p0, p1 and p2
        // it builds "p0&p1&" and the next step appends p2.
        for(int i = 0;i<pairs.size()-1;i++){
            sb.append(pairs.get(i));
            sb.append("&");
        }


        sb.append(pairs.get(pairs.size()-1));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), sb.toString());
        L.v(url+map.toString());
        return upload(url,requestBody,subscriber);
    }

    /**
     * Uses the same form encoding as postnoHeadbady, then sends it to baseUrl through postUrl.
     */
    public  Subscription uploadurlHead(String baseUrl,String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        List<String> pairs = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            pairs.add(encode(entry.getKey())+"="+encode(entry.getValue()));
        }

        for(int i = 0;i<pairs.size()-1;i++){
            sb.append(pairs.get(i));
            sb.append("&");
        }


        sb.append(pairs.get(pairs.size()-1));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), sb.toString());
        L.v(url+map.toString());
        return postUrl(baseUrl,url,requestBody,subscriber);
    }

    public  Subscription postJsonHeadbody(String url,Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        // Only the values are appended, with no keys or separators, so a map like
        // {data="{\"x\":1}"} sends {"x":1}, and two values "{}" and "[]" would send "{}[]".
        StringBuffer sb=new StringBuffer();
        for(Map.Entry<String, Object> entry:map.entrySet()){
            sb.append(entry.getValue());
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sb.toString());
        L.v(url+map.toString());
        // This call passes through uploadHead, which logs the body, whereas postHeadbody goes
        // straight to getUploadHeadSubscription.
        return uploadHead(url,requestBody,subscriber);
    }

    public Subscription postHeadFileBody(String baseUrl, String url, Map<String, Object> map, ResponseSubscriber<E> subscriber){
        // Builds a multipart/form-data body, visiting keys in the map's key-set order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //for 循环配置参数
        for(String key : map.keySet()){
            Object value = map.get(key);
            if(value instanceof File){
                File file = (File) value;
                builder.addFormDataPart(
                        key,
                        file.getName(),
                        RequestBody.create(MediaType.parse("*/*"), file));
            } else if(value instanceof ArrayList){
                ArrayList list  = (ArrayList) value;

                for(int i = 0; i< list.size();i++){
                    if(list.get(i) instanceof File) {
                        File file = (File) list.get(i);
                        builder.addFormDataPart(
                                key,
                                file.getName(),
                                RequestBody.create(MediaType.parse("*/*"), file));
                    }
                }
            }else{
                // Any other value is sent as a text field using its toString.
                builder.addFormDataPart(key, value.toString());
            }
            // Values must be non-null, since every value, including those sent as files, is passed
            // to toString here.
            L.v(value.toString());
        }
        MultipartBody requestBody= builder.build();
        L.v(url+map.toString());
        return uploadFileHead(baseUrl,url,requestBody,subscriber);
    }

    @Override
    public Subscription upload(String url, Map<String, Object> paramMap, ResponseSubscriber<E> subscriber) {
        // The same map is serialized again for the log line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(paramMap));
        L.v(url + gson.toJson(paramMap));
        return upload(url, requestBody,subscriber);
    }

    /**
     * This overload, with a capital L, takes a map, form-encodes it as postnoHeadbady does, and
     * then calls the lower-case logintoken with the finished body.
     */
    public  Subscription Logintoken(String baseUrl,String url, Map<String, Object> map, ResponseSubscriber<E> subscriber){
        List<String> pairs = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            pairs.add(encode(entry.getKey())+"="+encode(entry.getValue()));
        }

        for(int i = 0;i<pairs.size()-1;i++){
            sb.append(pairs.get(i));
            sb.append("&");
        }


        sb.append(pairs.get(pairs.size()-1));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), sb.toString());
        // The map may hold the mnemonic, so only the URL is logged.
        L.v(url);
        return logintoken(baseUrl,url,requestBody,subscriber);
    }

    /**
     * String.valueOf turns null into "null"; URLEncoder then writes spaces as '+' and reserved
     * characters as %XX, so "a b&c" becomes "a+b%26c".
     */
    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so the checked exception is only rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public  Subscription post(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        // This behaves the same as PostModelImpl.post, and the map must be non-null for the log
        // line.
        L.v(url + map.toString());
        return getPostSubscription(url, map, subscriber);
    }

    /**
     * 没有token的json请求
     *
     * @param url
     * @param map
     * @param subscriber
     */
    public  Subscription postnoToken(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        L.v(url + gson.toJson(map));
        // The JSON body goes to the inherited Postnotoken helper, whose name is spelled with a
        // capital P.
        return Postnotoken(url, requestBody,subscriber);
    }

    public  Subscription postHeadbody(String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        L.v(url + gson.toJson(map));
        // Unlike postJsonHeadbody, the body is real Gson JSON of the whole map, and it skips
        // uploadHead's log line.
        return getUploadHeadSubscription(url, requestBody,subscriber);
    }

    public  Subscription postUrlHeadbody(String baseUrl, String url, Map<String, Object> map, ResponseSubscriber<E> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        L.v(url + gson.toJson(map));
        // JSON is sent along the same route as postHeadFileBody's multipart body, through
        // uploadFileHead with baseUrl.
        return  uploadFileHead(baseUrl, url, requestBody, subscriber);
    }


    public  Subscription postHeadnoBody(String url, ResponseSubscriber<E> subscriber) {
        // No body is built here; only the URL is logged before the inherited helper is called.
        L.v(url);
        return postHeadnobodySubscription(url, subscriber);
    }

    public  Subscription postnoHeadnoBody(String url, ResponseSubscriber<E> subscriber) {
        L.v(url);
        return postnoHeadnobodySubscription(url, subscriber);
    }
}
