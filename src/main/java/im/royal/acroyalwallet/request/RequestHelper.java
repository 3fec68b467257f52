package im.royal.acroyalwallet.request;

import im.royal.VectorApp;
import im.royal.acperfect.request.ProgressListener;
import im.royal.acperfect.util.SPUtils;
import im.royal.acperfect.util.StringUtils;
import im.royal.acroyalwallet.ApiAction;
import im.royal.acroyalwallet.Constant;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services. The setting Constant.SERVICE_URL ("switch server"), when set,
 * replaces every base URL.
 */
public class RequestHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static IRequestService getRequestService() {
        return getRequestService(ApiAction.OKMONEY_URL);
    }

    /**
     * baseUrl must end in "/".
     */
    public static IRequestService getRequestService(String baseUrl) {
        return create(baseUrl, CLIENT);
    }

    /**
     * For a download: url is the full file URL, reduced here to its scheme, host and port. The
     * listener hears of every chunk read from the body.
     */
    public static IRequestService getRequestService(String url, final ProgressListener listener) {
        OkHttpClient client = CLIENT.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        return create(HttpUrl.get(url).resolve("/").toString(), client);
    }

    private static IRequestService create(String baseUrl, OkHttpClient client) {
        String serviceUrl = SPUtils.getString(VectorApp.getInstance(), Constant.SERVICE_URL);
        return new Retrofit.Builder()
                .baseUrl(StringUtils.isBlank(serviceUrl) ? baseUrl : serviceUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IRequestService.class);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        bytesRead += read != -1 ? read : 0;
                        listener.progress(bytesRead, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
