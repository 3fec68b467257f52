/*
 * Builds a room from invitees that the user picks, then creates it and opens it. The invitees list
 * is shared by the adapter, onActivityResult and onViewClicked. List row 0 is always the "invite
 * members" action and row n shows invitees[n-1]. Users picked in AddFriendActivity are appended
 * and the list is redrawn. Any click other than tvLeft creates the room with every invitee, opens
 * it in VectorRoomActivity and finishes; on an error the screen stays open.
 */
package im.royal.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.wallet.widget.T;
import im.royal.adapters.ParticipantAdapterItem;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a room: the first row of the list adds an invitee (AddFriendActivity), the others show
 * the invitees; "create" makes the room and opens it.
 */
public class VectorRoomNewActivity extends MXCActionBarActivity {

    /**
     * Request code that onActivityResult matches to the answer from AddFriendActivity.
     */
    private static final int REQUEST_INVITEE = 31;

    /**
     * Not assigned in this class, yet initUiAndData uses it right away, so it must already be
     * bound when that method runs.
     */
    RecyclerView mListView;

    /**
     * Picked users in the order they were added; the list rows show them shifted down by one.
     */
    private final ArrayList<ParticipantAdapterItem> invitees = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_vector_room_new;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        mSession = Matrix.getInstance(this).getDefaultSession();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                // With two invitees, getItemCount is 3: position 0 is the invite action and
                // position 2 shows invitees.get(1).
                if (position == 0) {
                    row.setText(R.string.invite_members);
                    // The current invitees go along under EXTRA_HIDDEN_PARTICIPANT_ITEMS, which is
                    // one reason ParticipantAdapterItem is Serializable.
                    row.setOnClickListener(v -> startActivityForResult(new Intent(VectorRoomNewActivity.this, AddFriendActivity.class)
                            .putExtra(EXTRA_MATRIX_ID, mSession.getMyUserId())
                            .putExtra(AddFriendActivity.EXTRA_HIDDEN_PARTICIPANT_ITEMS, invitees), REQUEST_INVITEE));
                } else {
                    row.setText(invitees.get(position - 1).mUserId);
                    // A recycled row may carry the invite row's listener, so it is cleared before
                    // the row shows an invitee.
                    row.setOnClickListener(null);
                }
            }

            @Override
            public int getItemCount() {
                // One extra row for the invite action, so an empty invitee list still shows a
                // single row.
                return invitees.size() + 1;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INVITEE && resultCode == RESULT_OK && data != null) {
            // The picked users come back as a serialized list under
            // EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS.
            List<ParticipantAdapterItem> items = (List<ParticipantAdapterItem>) data.getSerializableExtra(AddFriendActivity.EXTRA_OUT_SELECTED_PARTICIPANT_ITEMS);
            // New picks are appended without a check, so a user picked twice appears twice and is
            // sent twice to createRoom.
            invitees.addAll(items);
            mListView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The only view handled specially is tvLeft, which closes the screen; every other view id
     * starts room creation.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
            return;
        }
        // User ids are taken in invitee order; with no invitees, createRoom gets an empty list.
        List<String> ids = new ArrayList<>();
        for (ParticipantAdapterItem item : invitees) {
            ids.add(item.mUserId);
        }
        mSession.createRoom(ids, new SimpleApiCallback<String>() {
            @Override
            public void onSuccess(String roomId) {
                startActivity(new Intent(VectorRoomNewActivity.this, VectorRoomActivity.class).putExtra(VectorRoomActivity.EXTRA_ROOM_ID, roomId));
                finish();
            }

            @Override
            public void onMatrixError(MatrixError e) {
                // The screen stays open on an error, so the user can press create again with the
                // same invitees.
                T.showShort(VectorRoomNewActivity.this, e.getLocalizedMessage());
            }
        });
    }
}
