/*
 * Creates a room that invites the single user id passed as "usedid", opens it in
 * VectorRoomActivity and closes itself, both on success and on failure.
 */
package im.royal.activity;

import android.content.Intent;

import im.royal.Matrix;
import im.royal.acroyalwallet.wallet.widget.T;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

import java.util.Collections;

/**
 * Creates a room with the user whose id was scanned ("usedid") and opens it.
 */
public class VectorRoomCreationActivity extends MXCActionBarActivity {

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        // The session is the one named by EXTRA_MATRIX_ID in the intent, not the default session.
        mSession = Matrix.getInstance(this).getSession(getIntent().getStringExtra(EXTRA_MATRIX_ID));
        // The invitee list always has exactly one entry, taken from the "usedid" extra.
        mSession.createRoom(Collections.singletonList(getIntent().getStringExtra("usedid")), new SimpleApiCallback<String>() {
            @Override
            public void onSuccess(String roomId) {
                startActivity(new Intent(VectorRoomCreationActivity.this, VectorRoomActivity.class).putExtra(VectorRoomActivity.EXTRA_ROOM_ID, roomId));
                // Finishing means that Back from the new room does not return to this screen,
                // which has no layout of its own.
                finish();
            }

            @Override
            public void onMatrixError(MatrixError e) {
                T.showShort(VectorRoomCreationActivity.this, e.getLocalizedMessage());
                // On failure the error is toasted and the screen also closes, because there is
                // nothing on it to retry with.
                finish();
            }
        });
    }
}
