/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.core.model;

/** A homeserver refusal: {"errcode": "M_...", "error": "..."}. */
public class MatrixError {
    public String errcode;
    public String error;

    public MatrixError() {
    }

    public MatrixError(String errcode, String error) {
        this.errcode = errcode;
        this.error = error;
    }

    public String getLocalizedMessage() {
        return error != null && !error.isEmpty() ? error : errcode;
    }
}
