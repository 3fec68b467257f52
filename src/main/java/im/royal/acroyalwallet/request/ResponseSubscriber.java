package im.royal.acroyalwallet.request;

import com.google.gson.Gson;

import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acroyalwallet.util.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Reads the reply text, decides success with JsonUtils.checkResult and parses it into clazz.
 * Counting and network or HTTP errors are left to a RequestSubscriber on the same callback.
 */
public class ResponseSubscriber<E> extends Subscriber<ResponseBody> {

    private Class<E> clazz;
    private IPresenterCallback<E> callback;
    private RequestSubscriber<E> request;

    public ResponseSubscriber(Class<E> clazz, IPresenterCallback<E> callback) {
        this.clazz = clazz;
        this.callback = callback;
        this.request = new RequestSubscriber<>(callback);
    }

    @Override
    public void onCompleted() {
        request.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (isUserInUse(e)) {
            // onCompleted only lowers requestCount here.
            request.onCompleted();
            callback.onError(400, "M_USER_IN_USE", "用户已存在");
        } else {
            request.onError(e);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            // Rx passes the rethrown failure to onError.
            throw Exceptions.propagate(e);
        }
        if (JsonUtils.checkResult(text)) {
            callback.OnStringComplete(text);
            request.onNext(new Gson().fromJson(text, clazz));
        } else {
            callback.onError(-1, JsonUtils.getCode(text), JsonUtils.getMessage(text));
        }
    }

    /**
     * A chat server answers a taken user name with HTTP 400 and errcode M_USER_IN_USE.
     */
    private static boolean isUserInUse(Throwable e) {
        if (!(e instanceof HttpException) || ((HttpException) e).code() != 400) {
            return false;
        }
        try {
            String text = ((HttpException) e).response().errorBody().string();
            return "M_USER_IN_USE".equals(new JSONObject(text).optString("errcode"));
        } catch (Exception ex) {
            return false;
        }
    }
}
