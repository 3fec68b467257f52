/*
 * Adapts an rx Subscriber to an IPresenterCallback. Each emitted item goes to
 * callback.onCompleted, and a failure becomes callback.onError with a status code and a message. A
 * counter on the VectorApp instance is raised when a subscriber is built and lowered in
 * onCompleted or onError, so it counts requests that have not yet terminated.
 */
package im.royal.acroyalwallet.request;

import im.royal.VectorApp;
import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.L;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class RequestSubscriber<E> extends Subscriber<E> {

    private IPresenterCallback<E> callback;
    /**
     * Holds the message passed to the callback; onError first sets it from the exception, then
     * httpCode may overwrite it, so both steps must run before callback.onError.
     */
    private String msg;

    public RequestSubscriber(IPresenterCallback<E> callback) {
        this.callback = callback;
        VectorApp.getInstance().requestCount++;
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    private void dismissLoading() {
        VectorApp.getInstance().requestCount--;
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // For an HttpException the code is the response's HTTP status; any other throwable is
        // reported with code -1 and its own message.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            this.msg = exception.getMessage();
            // A language of "zh" selects the Chinese texts; every other value falls to English.
            switch (VectorApp.getInstance().currentLanguage()){
                case "zh":
                    httpCode(code,true);
                    break;
                default:
                    httpCode(code,false);
                    break;
            }
            // For example, a 404 in English reports 404 with "The server could not find the
            // requested page", while a 403 keeps the exception's message.
            callback.onError(code, "", this.msg);
        } else {
            L.v(e.getMessage());
            callback.onError(-1, "", e.getMessage());
        }
    }

    @Override
    public void onNext(E object) {
        // The callback's onCompleted fires once per emitted item, whereas this class's onCompleted
        // only lowers the counter.
        callback.onCompleted(object);
    }
    /**
     * Replaces msg only for 400, 404, 500, 504 and 505. Other codes keep the exception message set
     * in onError. chinese selects the Chinese text.
     */
    public void httpCode(int code,boolean chinese) {
        switch (code) {
            case 400:
                if (chinese) {

                    msg = "错误请求";
                } else {
                    msg = "request fail";
                }

                L.v(code + msg);
                break;
            case 404:
                if (chinese) {
                    msg = "服务器找不到请求的网页";
                }else {
                    msg = "The server could not find the requested page";
                }
                L.v(code + msg);
                break;
            case 500:
                if (chinese) {
                    msg = "服务器内部错误";
                }else {
                    msg = "Server internal error";
                }
                L.v(code + msg);
                break;
            case 505:
                if (chinese) {
                    msg = "服务器不支持请求中所使用的 HTTP 协议版本。";
                } else {
                    msg = "The server does not support the HTTP protocol version used in the request.";
                }
                L.v(code + msg);

                break;
            case 504:
                if (chinese) {
                    msg = "当前网络不可用";
                }else {
                    msg = "The current network is not available";
                }
                L.v(code + msg);
        }
    }
}
