/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.core.callback;

import org.matrix.androidsdk.core.model.MatrixError;

/** The outcome of a call to the homeserver, delivered on the main thread. */
public interface ApiCallback<T> {
    void onSuccess(T info);

    /** The homeserver could not be reached. */
    void onNetworkError(Exception e);

    /** The homeserver refused, with an errcode. */
    void onMatrixError(MatrixError e);

    /** Anything else: an answer that could not be read. */
    void onUnexpectedError(Exception e);
}
