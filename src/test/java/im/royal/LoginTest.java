/*
 * Robolectric tests of the login screen against the stub server. A seeded mnemonic logs in and
 * reaches home with that account's session, while a wrong or blacklisted mnemonic is refused.
 * Creating a wallet walks through the backup and confirm screens and binds the inviter, mnemonics
 * never reach the log, and a failed address binding shows the server error. Screens started by
 * another are built by hand from the intent waitForStart returns, and results are handed back with
 * receiveResult in the order the screens return them.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.acroyalwallet.wallet.BackupMnemonicActivity;
import im.royal.acroyalwallet.wallet.ConfirmMnemonicActivity;
import im.royal.activity.LoginActivity;
import im.royal.activity.RecruitPosterActivity;
import im.royal.activity.VectorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubserver.Data;
import stubserver.StubServer;

public class LoginTest extends AppTestBase {

    /**
     * A field rather than a local, so the lambda in waitForStart can assign the intent it waits
     * for.
     */
    private Intent next;

    private Intent waitForStart(Activity activity) {
        next = null;
        // Each check consumes the next started intent and keeps it, so the first intent that
        // appears is the one returned.
        waitFor(() -> (next = started(activity)) != null);
        return next;
    }

    @Test
    public void mnemonicLoginReachesHomeWithThatAccount() {
        Data.Account bob = server.data.byName("bob");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mnemonic)).setText(bob.mnemonic);
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(VectorHomeActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        // The Matrix session's user id shows the login used bob's account.
        assertEquals(bob.userId, Matrix.getInstance(app).getDefaultSession().getMyUserId());
    }

    @Test
    public void wrongMnemonicAndBlacklistAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mnemonic)).setText("not a seeded mnemonic");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "助记词错误".equals(lastToast()));
        assertNull(started(login));

        ((EditText) login.findViewById(R.id.login_mnemonic)).setText(server.data.byName("eve").mnemonic);
        login.findViewById(R.id.login_btn).performClick();
        // The wrong-mnemonic toast from the first try is still the latest, so waiting for any
        // other toast waits for the reply to eve's mnemonic.
        waitFor(() -> !"助记词错误".equals(lastToast()));
        assertNull(started(login));
    }

    /** Taps, among the candidates on screen, the asked word or another one, then the confirm button on screen. */
    private static void pick(ConfirmMnemonicActivity confirm, String[] words, boolean right) {
        shadowOf(Looper.getMainLooper()).idle();
        // select_tv holds a one-character prefix and then the 1-based word number. For example, a
        // number of 3 picks words[2].
        String asked = words[Integer.parseInt(((TextView) confirm.findViewById(R.id.select_tv)).getText().toString().substring(1)) - 1];
        RecyclerView candidates = confirm.findViewById(R.id.recycler_bottom);
        for (int i = 0; i < candidates.getChildCount(); i++) {
            View row = candidates.getChildAt(i);
            // Comparing against right picks the asked word when right is true, and the first word
            // that differs from it when right is false.
            if (((TextView) row.findViewById(R.id.num_code)).getText().toString().equals(asked) == right) {
                // The row must really be visible on screen, not only laid out, before it is
                // tapped.
                assertTrue(row.getGlobalVisibleRect(new Rect()));
                row.findViewById(R.id.parent_layout).performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        View next = confirm.findViewById(R.id.next_step);
        assertTrue(next.isEnabled() && next.getGlobalVisibleRect(new Rect()));
        next.performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createWalletBindsTheInviterAndReachesHome() {
        // The inviter code as bob's poster shows it.
        login("bob");
        RecruitPosterActivity poster = Robolectric.buildActivity(RecruitPosterActivity.class).setup().get();
        String code = ((TextView) poster.findViewById(R.id.code_share)).getText().toString();
        // Counts accounts beforehand, so the newly created account is the one at index before.
        int before = server.data.accounts.size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.inviter_code)).setText(code);
        login.findViewById(R.id.create_wallet).performClick();
        Intent backupIntent = waitForStart(login);
        assertEquals(BackupMnemonicActivity.class.getName(), backupIntent.getComponent().getClassName());

        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class, backupIntent).setup().get();
        RecyclerView words = backup.findViewById(R.id.recycler_view);
        // The backup list is ready once all twelve words are bound.
        waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 12);
        backup.findViewById(R.id.next_step).performClick();
        Intent confirmIntent = started(backup);
        String[] all = confirmIntent.getStringExtra("mnemonic").split(" ");
        // The first word shown on screen matches the first word handed to the confirm screen.
        assertEquals(all[0], ((TextView) words.getChildAt(0).findViewById(R.id.num_value)).getText().toString());

        ConfirmMnemonicActivity confirm = Robolectric.buildActivity(ConfirmMnemonicActivity.class, confirmIntent).setup().get();
        // A wrong pick shows the wrong-selection toast and leaves the confirm screen open.
        pick(confirm, all, false);
        assertEquals(confirm.getString(R.string.wrong_selection), lastToast());
        assertFalse(confirm.isFinishing());
        pick(confirm, all, true);
        assertTrue(confirm.isFinishing());
        // Results are passed back by hand: confirm's result goes to backup, then backup's result
        // intent goes to login, which binds the wallet and starts home.
        shadowOf(backup).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(backup).getResultCode());
        shadowOf(login).receiveResult(backupIntent, Activity.RESULT_OK, shadowOf(backup).getResultIntent());

        assertEquals(VectorHomeActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals(before + 1, server.data.accounts.size());
        Data.Account created = server.data.accounts.get(before);
        assertNotNull(created.inviter);
        // The new account's inviter is bob, taken from the code his poster showed.
        assertEquals("bob", created.inviter.name);
        assertEquals(created.userId, Matrix.getInstance(app).getDefaultSession().getMyUserId());
    }

    @Test
    public void mnemonicsStayOutOfTheLog() {
        Data.Account bob = server.data.byName("bob");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mnemonic)).setText(bob.mnemonic);
        login.findViewById(R.id.login_btn).performClick();
        waitForStart(login);
        // The backup screen opened after the login shows twelve words; its first two words joined
        // are also checked against the log.
        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class).setup().get();
        RecyclerView words = backup.findViewById(R.id.recycler_view);
        waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 12);
        String shown = ((TextView) words.getChildAt(0).findViewById(R.id.num_value)).getText().toString()
                + " " + ((TextView) words.getChildAt(1).findViewById(R.id.num_value)).getText().toString();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log message may contain the full mnemonic or the first two words shown.
            assertFalse(item.msg, item.msg.contains(bob.mnemonic) || item.msg.contains(shown));
        }
    }

    @Test
    public void failedAddressBindingIsShown() {
        // Address binding always fails with HTTP 500.
        server.route("api/User/BindAddress", call -> {
            throw new StubServer.HttpError(500, StubServer.error("Error", "down"));
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.inviter_code)).setText("A1000");
        login.findViewById(R.id.create_wallet).performClick();
        Intent backupIntent = waitForStart(login);
        // Hands a mnemonic id straight back as the backup result, skipping the backup and confirm
        // screens.
        shadowOf(login).receiveResult(backupIntent, Activity.RESULT_OK, new Intent().putExtra("mnemonicid", "mn1"));
        waitFor(() -> "服务器内部错误".equals(lastToast()));
        // After the error toast, login starts no screen.
        assertNull(started(login));
    }
}
