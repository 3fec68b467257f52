package im.royal.acperfect.util;

import android.content.Context;

import okhttp3.OkHttpClient;

public class HttpsUtil {

    /**
     * A client builder for HTTPS; OkHttp checks certificates against the system's trust store.
     */
    public static OkHttpClient.Builder getHttpsOkHttpClient(Context context) {
        return new OkHttpClient.Builder();
    }
}
