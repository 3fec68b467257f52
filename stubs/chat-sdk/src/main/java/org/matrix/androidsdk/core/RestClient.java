/* Stand-in for the chat SDK, which can't be had here: the HTTP plumbing behind its calls. */
package org.matrix.androidsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.core.callback.ApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Runs homeserver requests on a worker thread and posts their outcome to the main Looper. */
public final class RestClient {
    public static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "chat-sdk");
        t.setDaemon(true);
        return t;
    });

    public interface Job<T> {
        T run() throws Exception;
    }

    /** A refusal from the homeserver, carried to onMatrixError. */
    public static final class MatrixException extends Exception {
        public final MatrixError error;

        MatrixException(MatrixError error) {
            super(error.errcode + ": " + error.error);
            this.error = error;
        }
    }

    private RestClient() {
    }

    public static <T> void async(Job<T> job, ApiCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            Runnable done;
            try {
                T result = job.run();
                done = () -> callback.onSuccess(result);
            } catch (MatrixException e) {
                done = () -> callback.onMatrixError(e.error);
            } catch (IOException e) {
                done = () -> callback.onNetworkError(e);
            } catch (Exception e) {
                done = () -> callback.onUnexpectedError(e);
            }
            main.post(done);
        });
    }

    /** A request with a session's homeserver and token. */
    public static JsonObject call(MXSession session, String method, String path, Object body, String... query)
            throws IOException, MatrixException {
        return call(session.getHomeServerConfig().getHomeserverUri().toString(), session.getCredentials().accessToken,
                method, path, body, query);
    }

    /** A blocking request: path is under the homeserver URL, query holds name/value pairs. */
    public static JsonObject call(String hsUrl, String token, String method, String path, Object body, String... query)
            throws IOException, MatrixException {
        HttpUrl.Builder url = HttpUrl.get(hsUrl.endsWith("/") ? hsUrl : hsUrl + "/").newBuilder().addPathSegments(path);
        for (int i = 0; i + 1 < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        boolean hasBody = body != null || "POST".equals(method);
        request.method(method, hasBody ? RequestBody.create(JSON, body == null ? "{}" : GSON.toJson(body)) : null);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JsonObject json = null;
            try {
                json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                // handled below
            }
            if (response.isSuccessful() && json != null) {
                return json;
            }
            if (json != null && json.has("errcode")) {
                throw new MatrixException(GSON.fromJson(json, MatrixError.class));
            }
            throw new IllegalStateException("HTTP " + response.code() + ": " + text);
        }
    }
}
