/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.core.callback;

import android.app.Activity;

import org.matrix.androidsdk.core.model.MatrixError;

/** An ApiCallback whose methods do nothing until overridden. */
public class SimpleApiCallback<T> implements ApiCallback<T> {
    protected final Activity mActivity;

    public SimpleApiCallback() {
        this(null);
    }

    /**
     * The SDK's class uses this activity to show a toast when a call fails, but here the activity
     * is only kept and the error methods below do nothing with it.
     */
    public SimpleApiCallback(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(T info) {
    }

    @Override
    public void onNetworkError(Exception e) {
    }

    @Override
    public void onMatrixError(MatrixError e) {
    }

    @Override
    public void onUnexpectedError(Exception e) {
    }
}
