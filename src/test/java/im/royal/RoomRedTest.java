/*
 * Tests red packets in chat rooms: sending a fixed packet and claiming it across accounts, the
 * records screen switching from received to sent, the totals shown for large amounts and under
 * comma locales, parsing the bracketed title, and the minimum per packet. The first test runs one
 * whole flow. It creates a room, sends from SendRedActivity with the trade password, feeds the
 * result back to the room, and then opens the detail screen as each account in turn. After each
 * claim it checks the balances held in the stub server's accounts.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.acroyalwallet.wallet.RedBagDetailActivity;
import im.royal.acroyalwallet.wallet.RedBagRecordActivity;
import im.royal.acroyalwallet.wallet.SendRedActivity;
import im.royal.acroyalwallet.wallet.widget.ChangeNicknameDialog;
import im.royal.activity.VectorRoomActivity;
import im.royal.activity.VectorRoomNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.Data;
import stubserver.StubServer;

public class RoomRedTest extends AppTestBase {

    /**
     * Kept as a field so the wait's lambda can assign the started intent.
     */
    private Intent next;

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowType(RecyclerView list) {
        // Reads the type label of the first row. For received packets it holds the sender's name,
        // and for sent packets the packet kind.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.red_bag_type)).getText().toString();
    }

    @Test
    public void sentPacketIsClaimedOnceUntilFinished() {
        Data.Account alice = login("alice");
        Activity create = Robolectric.buildActivity(VectorRoomNewActivity.class).setup().get();
        create.findViewById(R.id.tvRight).performClick();
        next = null;
        // Creating the room launches the room screen once its reply is in. The intent is kept from
        // the first non-null result.
        waitFor(() -> (next = started(create)) != null);
        VectorRoomActivity room = Robolectric.buildActivity(VectorRoomActivity.class, next).setup().get();
        LinearLayout messages = room.findViewById(R.id.room_messages);

        // Alone in the room, alice sends a fixed packet: 2 × 1.5.
        room.findViewById(R.id.room_send_red).performClick();
        // The send screen was started for result. Its intent is kept so the result can be handed
        // back to the room later.
        ShadowActivity.IntentForResult sent = shadowOf(room).getNextStartedActivityForResult();
        SendRedActivity send = Robolectric.buildActivity(SendRedActivity.class, sent.intent).setup().get();
        // Waits until no request is in flight, so the packet limits the checks rely on have been
        // loaded.
        waitFor(() -> app.requestCount == 0);
        ((EditText) send.findViewById(R.id.friend_num)).setText("2");
        ((EditText) send.findViewById(R.id.red_vol)).setText("6000");
        send.findViewById(R.id.send_red_bag).performClick();
        waitFor(() -> "红包总额最高10000.0个RUPT".equals(lastToast()));
        ((EditText) send.findViewById(R.id.red_vol)).setText("1.5");
        send.findViewById(R.id.send_red_bag).performClick();
        // The password prompt is recognised by its type, ChangeNicknameDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeNicknameDialog);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.etNick)).setText("111111");
        password.findViewById(R.id.mbSure).performClick();
        // Lets the one-second delay after the password pass, so the send request goes out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(send::isFinishing);
        // The whole packet is debited when it is sent: 10000 − 2 × 1.5 = 9997.
        assertEquals(0, new BigDecimal("9997").compareTo(alice.balance("rupt")));
        // Passing the send screen's result to the room makes the room post the packet as its only
        // message.
        shadowOf(room).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        waitFor(() -> messages.getChildCount() == 1);

        // alice opens it from the room; then bob claims the other share once, carol finds none left,
        // and bob and alice opening it again see who got what.
        messages.getChildAt(0).performClick();
        // Tapping the message opens the packet dialog, and its open button starts the detail
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_red_bag).performClick();
        Intent detailIntent = started(room);
        RedBagDetailActivity detail = Robolectric.buildActivity(RedBagDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> "1.50000000".equals(text(detail, R.id.accept_quatity)));
        // The sender's own claim adds one share back: 9997 + 1.5 = 9998.5.
        assertEquals(0, new BigDecimal("9998.5").compareTo(alice.balance("rupt")));

        Data.Account bob = login("bob");
        // The same detail intent, opened as bob, claims the second share.
        RedBagDetailActivity bobs = Robolectric.buildActivity(RedBagDetailActivity.class, detailIntent).setup().get();
        RecyclerView receivers = bobs.findViewById(R.id.red_bag_reycler);
        waitFor(() -> receivers.getAdapter().getItemCount() == 2);
        assertEquals("已领取2/2个", text(bobs, R.id.red_accept_end));

        Data.Account carol = login("carol");
        RedBagDetailActivity late = Robolectric.buildActivity(RedBagDetailActivity.class, detailIntent).setup().get();
        // With both shares taken, carol gets the "none left" toast and counts of 0/0, and her
        // balance stays at 1000.
        waitFor(() -> "红包已领完".equals(lastToast()));
        assertEquals("已领取0/0个", text(late, R.id.red_accept_end));
        assertEquals(0, new BigDecimal("1000").compareTo(carol.balance("rupt")));

        login("bob");
        RedBagDetailActivity again = Robolectric.buildActivity(RedBagDetailActivity.class, detailIntent).setup().get();
        // Bob reopening the packet shows his existing share and makes no second claim.
        waitFor(() -> "1.50000000".equals(text(again, R.id.accept_quatity)));
        assertEquals("已领取2/2个", text(again, R.id.red_accept_end));
        login("alice");
        RedBagDetailActivity own = Robolectric.buildActivity(RedBagDetailActivity.class, detailIntent).setup().get();
        // Only the sender's view adds the total claimed, 2 × 1.5 = 3, to the count line.
        waitFor(() -> "已领取2/2个，共3.00000000RUPT".equals(text(own, R.id.red_accept_end)));
        assertEquals("1.50000000", text(own, R.id.accept_quatity));
        // Bob was credited once: 1000 + 1.5.
        assertEquals(0, new BigDecimal("1001.5").compareTo(bob.balance("rupt")));
        assertEquals(0, new BigDecimal("9998.5").compareTo(alice.balance("rupt")));
    }

    @Test
    public void recordsListReceivedThenSentPackets() {
        login("alice");
        RedBagRecordActivity records = Robolectric.buildActivity(RedBagRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.red_bag_reycler);
        // Seeded: alice got a share of bob's random packet and sent a fixed one.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("bob", rowType(list));

        records.findViewById(R.id.tvRight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title button opens a dialog whose send_red_bag entry is labelled red_sent, and
        // tapping it switches to the sent list.
        assertEquals(app.getString(R.string.red_sent), ((TextView) dialog.findViewById(R.id.send_red_bag)).getText().toString());
        dialog.findViewById(R.id.send_red_bag).performClick();
        // The sent list replaces the received one once its reply is in.
        waitFor(() -> records.findViewById(R.id.send_ly).isShown() && list.findViewHolderForAdapterPosition(0) != null
                && "普通红包".equals(rowType(list)));
    }

    @Test
    public void totalsShowPlainFiguresForBigAmountsAndCommaLocales() {
        login("alice");
        // num and roomid are set directly on the intent, so no room screen is needed.
        Intent intent = new Intent(app, SendRedActivity.class).putExtra("num", 3).putExtra("roomid", "!room");
        SendRedActivity send = Robolectric.buildActivity(SendRedActivity.class, intent).setup().get();
        waitFor(() -> app.requestCount == 0);
        ((EditText) send.findViewById(R.id.friend_num)).setText("2");
        ((EditText) send.findViewById(R.id.red_vol)).setText("10000000");
        send.findViewById(R.id.red_bag_ly).performClick();
        // With 2 shares of 10,000,000, one tap shows a total of 20000000.00 in plain digits and
        // not in exponent form.
        assertEquals("20000000.00", text(send, R.id.input_num));
        // Runs the main looper between the taps, so the second tap is taken.
        ShadowLooper.idleMainLooper();
        send.findViewById(R.id.red_bag_ly).performClick();
        // The second tap switches the packet kind back, and the total shown becomes the single
        // amount, 10000000.00.
        assertEquals("10000000.00", text(send, R.id.input_num));

        // A locale that writes decimals with a comma: the total is still read back with a point.
        Locale before = Locale.getDefault();
        // German formatting writes decimals with a comma, which would give 1,5 if the screen
        // formatted with the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            ((EditText) send.findViewById(R.id.red_vol)).setText("1.5");
            assertEquals("1.50000000", text(send, R.id.input_num));
        } finally {
            // Restored in finally, so the following tests don't run under the German locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aTitleWithAClosingBracketFirstShowsItsBracketedPart() {
        login("alice");
        RedBagDetailActivity detail = Robolectric.buildActivity(RedBagDetailActivity.class,
                new Intent(app, RedBagDetailActivity.class).putExtra("nickname", "bob").putExtra("title", "好]运[恭喜发财]")).setup().get();
        // The stray ']' comes before any '[', yet the text shown is the bracketed part and nothing
        // around the stray bracket.
        assertEquals("恭喜发财", text(detail, R.id.red_spc));
    }

    @Test
    public void fixedPacketsBelowTheMinimumEachAreRefused() {
        login("alice");
        Map<String, Object> config = new HashMap<>();
        config.put("minVolPerFriend", 1.0);
        config.put("maxVol", 10000.0);
        // The config reply is replaced with a minimum of 1.0 per share and a maximum of 10000.0 in
        // total.
        server.route("Host/api/Wallet/LuckyMoneyConfig", c -> StubServer.ok(config));
        SendRedActivity send = Robolectric.buildActivity(SendRedActivity.class, new Intent(app, SendRedActivity.class)).setup().get();
        waitFor(() -> app.requestCount == 0);
        // 4 × 0.5: the total passes the minimum of 1, each packet does not.
        ((EditText) send.findViewById(R.id.friend_num)).setText("4");
        ((EditText) send.findViewById(R.id.red_vol)).setText("0.5");
        send.findViewById(R.id.send_red_bag).performClick();
        // The refusal comes at the tap, before any password prompt, since 0.5 is below the 1.0
        // minimum per packet.
        assertEquals("单个红包额度太小", lastToast());
    }
}
