package im.royal;

import android.content.Context;

import org.matrix.androidsdk.HomeServerConnectionConfig;
import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.core.callback.ApiCallback;
import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

/** Logs in to the chat homeserver and keeps the new session as Matrix's default one. */
public class LoginHandler {

    /**
     * Logs in by user name and password. The homeserver takes no phone numbers, so phoneNumber and
     * phoneNumberCountry are not used. Throws at once when hsConfig is null.
     */
    public void login(Context context, HomeServerConnectionConfig hsConfig, String username, String phoneNumber,
                      String phoneNumberCountry, String password, SimpleApiCallback<Void> callback) {
        MXSession.login(hsConfig, username, password, new ApiCallback<MXSession>() {
            @Override
            public void onSuccess(MXSession session) {
                Matrix.getInstance(context).setDefaultSession(session);
                callback.onSuccess(null);
            }

            @Override
            public void onNetworkError(Exception e) {
                callback.onNetworkError(e);
            }

            @Override
            public void onMatrixError(MatrixError e) {
                callback.onMatrixError(e);
            }

            @Override
            public void onUnexpectedError(Exception e) {
                callback.onUnexpectedError(e);
            }
        });
    }
}
