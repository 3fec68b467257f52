/*
 * Shows a chat room's red-packet messages and lets the user send one or open one. initUiAndData
 * takes the session and the room from the intent and wires the send button. It then starts an
 * asynchronous count of the joined members and loads the messages. Tapping a message row opens an
 * AcceptRedDialog, whose open action starts RedBagDetailActivity. When SendRedActivity returns OK,
 * a message carrying the returned order id is posted and the list is reloaded. memberCount is
 * written by the member callback and read by the send button, so a tap before that callback
 * answers sends 0.
 */
package im.royal.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.royal.Matrix;
import im.royal.R;
import im.royal.acroyalwallet.util.newMessage;
import im.royal.acroyalwallet.wallet.RedBagDetailActivity;
import im.royal.acroyalwallet.wallet.SendRedActivity;
import im.royal.acroyalwallet.wallet.widget.AcceptRedDialog;
import im.royal.acroyalwallet.wallet.widget.T;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.matrix.androidsdk.core.model.MatrixError;
import org.matrix.androidsdk.rest.model.RoomMember;
import org.matrix.androidsdk.rest.model.message.Message;

import java.util.List;

/**
 * One chat room, as far as the wallet needs it: its red-packet messages, sending one
 * (SendRedActivity) and opening one (AcceptRedDialog, then RedBagDetailActivity).
 */
public class VectorRoomActivity extends MXCActionBarActivity {

    /**
     * Intent extra that names the room to show; VectorRoomCreationActivity and
     * VectorRoomNewActivity set it when they open a freshly created room.
     */
    public static final String EXTRA_ROOM_ID = "VectorRoomActivity.EXTRA_ROOM_ID";
    /**
     * Request code that onActivityResult matches to recognise the answer from SendRedActivity.
     */
    private static final int REQUEST_SEND_RED = 27;

    private LinearLayout messagesLayout;
    /**
     * Number of members whose membership is "join"; it stays 0 until getDisplayableMembersAsync
     * answers.
     */
    private int memberCount;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_vector_room;
    }

    @Override
    public void initUiAndData() {
        super.initUiAndData();
        mSession = Matrix.getInstance(this).getDefaultSession();
        // The room is looked up in the session's local store by the id from EXTRA_ROOM_ID, and
        // every later step uses this object.
        mRoom = mSession.getDataHandler().getStore().getRoom(getIntent().getStringExtra(EXTRA_ROOM_ID));
        messagesLayout = findViewById(R.id.room_messages);
        ((TextView) findViewById(R.id.room_title)).setText(mRoom.getRoomId());
        // SendRedActivity receives the user's display name, the joined-member count read at tap
        // time and the room id.
        findViewById(R.id.room_send_red).setOnClickListener(v -> startActivityForResult(new Intent(this, SendRedActivity.class)
                .putExtra("nickname", mSession.getMyUser().displayname)
                .putExtra("num", memberCount)
                .putExtra("roomid", mRoom.getRoomId()), REQUEST_SEND_RED));
        mRoom.getDisplayableMembersAsync(new SimpleApiCallback<List<RoomMember>>() {
            @Override
            public void onSuccess(List<RoomMember> members) {
                // Counting restarts from zero on each answer; for example, members with membership
                // join, join, invite and leave give 2.
                memberCount = 0;
                for (RoomMember member : members) {
                    if ("join".equals(member.membership)) {
                        memberCount++;
                    }
                }
            }
        });
        // Runs right after the member request is sent, without waiting for its answer, because the
        // message list does not depend on the count.
        loadMessages();
    }

    private void loadMessages() {
        mRoom.getMessages(new SimpleApiCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Rows are cleared before rebuilding, so the reload after sending a packet does
                // not show earlier packets twice.
                messagesLayout.removeAllViews();
                for (Message message : messages) {
                    // A message counts as a red packet only when its extra map holds "orderid";
                    // every other message is skipped and gets no row.
                    final String orderId = message.extra.get("orderid");
                    if (orderId == null) {
                        continue;
                    }
                    TextView row = new TextView(VectorRoomActivity.this);
                    row.setPadding(0, 16, 0, 16);
                    row.setText(getString(R.string.room_red_message, message.sender, message.body));
                    // The lambda captures this message and its order id, so each row opens its own
                    // packet.
                    row.setOnClickListener(v -> openRed(message, orderId));
                    messagesLayout.addView(row);
                }
            }

            @Override
            public void onMatrixError(MatrixError e) {
                // On a server error only a toast is shown, and the rows already on screen stay as
                // they were.
                T.showShort(VectorRoomActivity.this, e.getLocalizedMessage());
            }
        });
    }

    /**
     * The dialog shows the sender and the packet text. Its open action dismisses it and starts the
     * detail screen; its close action does nothing beyond the dialog's own handling.
     */
    private void openRed(Message message, String orderId) {
        final AcceptRedDialog dialog = new AcceptRedDialog(this);
        dialog.setUseename(message.sender);
        dialog.setRedspc(message.body);
        dialog.setSelectionListener(new AcceptRedDialog.OnSelectionListener() {
            @Override
            public void OpenRedBag() {
                dialog.dismiss();
                // The sender fills both "nickname" and "useid", the current user's display name
                // fills "acceptname", and the message body becomes "title".
                startActivity(new Intent(VectorRoomActivity.this, RedBagDetailActivity.class)
                        .putExtra("orderid", orderId)
                        .putExtra("roomid", mRoom.getRoomId())
                        .putExtra("nickname", message.sender)
                        .putExtra("acceptname", mSession.getMyUser().displayname)
                        .putExtra("title", message.body)
                        .putExtra("useid", message.sender));
            }

            @Override
            public void closeRedBag() {
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer with data to REQUEST_SEND_RED goes on; a cancel or any other request
        // is ignored.
        if (requestCode != REQUEST_SEND_RED || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A newMessage instance is built and filled through the Message fields, including the
        // extra map that loadMessages reads back.
        Message message = new newMessage();
        message.msgtype = "m.text";
        message.body = data.getStringExtra("body");
        // This order id is what loadMessages later uses to recognise the message as a red packet
        // and to open its details.
        message.extra.put("orderid", data.getStringExtra("orderid"));
        mRoom.sendMessage(message, new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void info) {
                // Reloading after a successful send makes the new packet appear as a row.
                loadMessages();
            }

            @Override
            public void onMatrixError(MatrixError e) {
                T.showShort(VectorRoomActivity.this, e.getLocalizedMessage());
            }
        });
    }
}
