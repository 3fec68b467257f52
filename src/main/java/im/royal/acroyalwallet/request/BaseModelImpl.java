/*
 * Wraps each request-service call in the same RxJava pipeline: the request is built by
 * RequestHelper, for the default service or one for a given base URL, then subscribed on the IO
 * scheduler with results delivered on the Android main thread. The returned Subscription is the
 * caller's handle for cancelling. The methods differ only in which service method they call and
 * which extra values they pass: the fixed platform string "Android", the OS release and device
 * model from AppUtil, and the token from LeeJack.getToken(). The download path adds a step that
 * writes the response stream to a file on the computation scheduler.
 */
package im.royal.acroyalwallet.request;

import im.royal.acperfect.LeeJack;
import im.royal.acperfect.request.ProgressListener;
import im.royal.acroyalwallet.util.AppUtil;
import im.royal.acroyalwallet.util.FileUtils;

import java.io.InputStream;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseModelImpl {

    /**
     * Sends only the token with the URL, with no device fields.
     */
    public static <T> Subscription getGetheaderSubscription(String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().get(LeeJack.getToken(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends the device fields (platform, OS release, model) but no token.
     */
    public static <T> Subscription getGetSubscription(String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().get("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Passes the parameter map straight to the service, with neither token nor device fields.
     */
    public static <T> Subscription getPostSubscription(String url, Map<String, Object> paramsMap, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().post(url, paramsMap)
                .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Only the URL is given, with no parameters, body or headers.
     */
    public static <T> Subscription getPostnullSubscription(String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postnull(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same as getPostSubscription but with the token passed ahead of the URL and map.
     */
    public static <T> Subscription getPostUTCSubscription(String url, Map<String, Object> paramsMap, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postheader(LeeJack.getToken(),url, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Instance method rather than static. It overloads the static getGetSubscription by taking an
     * extra baseUrl and calls the service built for that base URL.
     */
    public <T> Subscription getGetSubscription(String baseUrl, String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService(baseUrl).get("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * POST (getheadbody) that carries a request body plus the device headers and the token.
     */
    public <T> Subscription getGetSubscription(String baseUrl, String url, RequestBody body,ResponseSubscriber<T> subscriber) {
        // Arguments go in the order device fields, token, URL, body.
        return RequestHelper.getRequestService(baseUrl).getheadbody("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), LeeJack.getToken(), url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Instance overload of the static post helper that targets the service for baseUrl.
     */
    public <T> Subscription getPostSubscription(String baseUrl, String url, Map<String, Object> paramsMap, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService(baseUrl).post(url, paramsMap)
                .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Upload with the raw body only, with no device fields or token.
     */
    public static <T> Subscription getUploadSubscription(String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().upload(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> Subscription getUploadSubscription(String baseUrl, String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService(baseUrl).upload(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same call as getFileHeadSubscription, but against the default service instead of one for a
     * given base URL.
     */
    public static <T> Subscription getUploadHeadSubscription(String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().uploadHead("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(),LeeJack.getToken(),url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public static <T> Subscription getFileHeadSubscription(String baseUrl, String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService(baseUrl).uploadHead("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(),LeeJack.getToken(),url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends device fields and token, with no body.
     */
    public static <T> Subscription postHeadnobodySubscription(String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postHeadnobody("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(),LeeJack.getToken(),url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
    /**
     * Like postHeadnobodySubscription, but without the token.
     */
    public static <T> Subscription postnoHeadnobodySubscription(String url, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postnotokennobody("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(),url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Sends device fields and a body but no token, against the service for baseUrl.
     */
    public static <T> Subscription getLogintoken(String baseUrl ,String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService(baseUrl).Logintoken("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel() ,url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> Subscription Postnotoken(String url, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postnotoken("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel() ,url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The service is built from the download URL itself plus the progress listener. Subscriber is
     * a raw type, so its onNext receives the InputStream unchecked.
     */
    public static Subscription getDownloadSubscription(String url, final String filePath, ProgressListener progressListener, Subscriber subscriber) {
        return RequestHelper.getRequestService(url, progressListener) // 创建请求接口
                .download(url) // 得到ResponseBody被观察者
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅
                .map(new Func1<ResponseBody, InputStream>() { //生成InputStream
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) //在computation线程写入文件
                .doOnNext(new Action1<InputStream>() { // 保存文件
                    @Override
                    public void call(InputStream inputStream) {
                        FileUtils.writeFile(filePath, inputStream);
                    }
                }) //在computation线程写入文件
                .observeOn(AndroidSchedulers.mainThread()) //在主线程显示结果
                .subscribe(subscriber);
    }
}
