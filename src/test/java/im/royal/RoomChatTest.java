/*
 * Tests starting chats and creating rooms through the Matrix session: a chat with a searched user,
 * joining a room by its id, creating a room with invitees, and creating one from a scanned id.
 * pick() and answer() run an AddFriendActivity search and hand its result back to the caller, as
 * the system would for a screen started for result. openedRoom() waits for VectorRoomActivity to
 * be launched and returns its room id. members() reads the room from the current session's store.
 * login() switches accounts between steps, so each read reflects the account that is logged in at
 * that point.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import im.royal.activity.AddFriendActivity;
import im.royal.activity.MXCActionBarActivity;
import im.royal.activity.VectorHomeActivity;
import im.royal.activity.VectorRoomActivity;
import im.royal.activity.VectorRoomCreationActivity;
import im.royal.activity.VectorRoomNewActivity;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.rest.model.RoomMember;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Data;

public class RoomChatTest extends AppTestBase {

    /**
     * Kept as a field so the lambda in openedRoom can assign to it; a local variable would have to
     * be effectively final.
     */
    private Intent next;

    private String openedRoom(Activity activity) {
        next = null;
        // started() returns null until the room reply arrives. Assigning inside the condition
        // keeps the first non-null intent.
        waitFor(() -> (next = started(activity)) != null);
        assertEquals(VectorRoomActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(VectorRoomActivity.EXTRA_ROOM_ID);
    }

    private AddFriendActivity pick(Intent intent, String name) {
        // Each call builds a new picker from the same intent, so one intent can serve several
        // searches.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.search)).setText(name);
        add.findViewById(R.id.search_result_layout).performClick();
        return add;
    }

    private void answer(Activity activity, AddFriendActivity add) {
        waitFor(add::isFinishing);
        // Hands the picker's result intent to the caller's pending started-for-result request,
        // with RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(add).getResultIntent());
    }

    private static EditText editText(View view) {
        // Searches depth-first. Once a child yields an EditText, view becomes that EditText, which
        // is not a ViewGroup, so the loop stops and the first match in tree order is returned. A
        // tree with no EditText gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            view = found != null ? found : view;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    private void clickMore(VectorHomeActivity home, int id) {
        home.findViewById(R.id.home_more).performClick();
        // The home's more button opens a popup window. The entry with the given id is found in its
        // content view and tapped.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** "userId=membership" of each member. */
    private List<String> members(String roomId) {
        List<String> out = new ArrayList<>();
        Matrix.getInstance(app).getDefaultSession().getDataHandler().getStore().getRoom(roomId)
                .getDisplayableMembersAsync(new SimpleApiCallback<List<RoomMember>>() {
                    @Override
                    public void onSuccess(List<RoomMember> list) {
                        // The list is copied in the order the store returns it, which the tests
                        // compare directly with List.of.
                        list.forEach(m -> out.add(m.getUserId() + "=" + m.membership));
                    }
                });
        // The callback may run later, so the wait lasts until at least one member has been added.
        waitFor(() -> !out.isEmpty());
        return out;
    }

    @Test
    public void startChatWithTakenNameOpensRoomThatTheUserJoins() {
        Data.Account bob = login("bob");
        Data.Account alice = login("alice");
        VectorHomeActivity home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        clickMore(home, R.id.start_chat);
        Intent addIntent = started(home);
        AddFriendActivity free = pick(addIntent, "nobody");
        // "nobody" matches no account, so the not-found view is shown and the picker returns
        // nothing.
        waitFor(() -> free.findViewById(R.id.user_nofound).getVisibility() == View.VISIBLE);

        // Picking bob returns him to the home screen, which creates a direct room and opens it.
        answer(home, pick(addIntent, "bob"));
        String roomId = openedRoom(home);
        // The creator has joined and the picked user is only invited, in that order.
        assertEquals(List.of(alice.userId + "=join", bob.userId + "=invite"), members(roomId));

        // bob joins it by its id from his home's "join room".
        login("bob");
        VectorHomeActivity bobHome = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        clickMore(bobHome, R.id.join_room);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The join dialog's input has no id used here, so editText() finds it in the dialog's view
        // tree.
        editText(dialog.getWindow().getDecorView()).setText(roomId);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(roomId, openedRoom(bobHome));
        // Joining by id turns bob's membership from invite to join in the same room.
        assertEquals(List.of(alice.userId + "=join", bob.userId + "=join"), members(roomId));
    }

    @Test
    public void createdAndScannedRoomsOpenWithTheirInvitees() {
        Data.Account alice = login("alice");
        VectorRoomNewActivity create = Robolectric.buildActivity(VectorRoomNewActivity.class).setup().get();
        RecyclerView invitees = create.findViewById(R.id.room_invite_recycler);
        // The first invitee row acts as the add button and opens the friend picker.
        invitees.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(create, pick(started(create), "carol"));
        // After carol is picked, the list holds the add row and carol's row.
        assertEquals(2, invitees.getAdapter().getItemCount());
        create.findViewById(R.id.tvRight).performClick();
        assertEquals(List.of(alice.userId + "=join", "@carol:homeserver.example=invite"), members(openedRoom(create)));

        // CaptureQrActivity hands over a scanned id with its own server part.
        Intent scanned = new Intent(app, VectorRoomCreationActivity.class)
                .putExtra(MXCActionBarActivity.EXTRA_MATRIX_ID, alice.userId).putExtra("usedid", "@dave:matrix.server.example");
        Activity creation = Robolectric.buildActivity(VectorRoomCreationActivity.class, scanned).setup().get();
        // The scanned id's own server part is replaced, so dave is invited under the homeserver's
        // domain.
        assertEquals(List.of(alice.userId + "=join", "@dave:homeserver.example=invite"), members(openedRoom(creation)));
    }
}
