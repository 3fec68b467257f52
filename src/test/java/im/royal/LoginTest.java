package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import im.royal.acroyalwallet.wallet.BackupMnemonicActivity;
import im.royal.activity.LoginActivity;
import im.royal.activity.VectorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Data;

public class LoginTest extends AppTestBase {

    private Intent next;

    private Intent waitForStart(Activity activity) {
        next = null;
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
        waitFor(() -> !"助记词错误".equals(lastToast()));
        assertNull(started(login));
    }

    @Test
    public void createWalletBindsTheInviterAndReachesHome() {
        int before = server.data.accounts.size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.inviter_code)).setText("1001");
        login.findViewById(R.id.create_wallet).performClick();
        Intent backupIntent = waitForStart(login);
        assertEquals(BackupMnemonicActivity.class.getName(), backupIntent.getComponent().getClassName());

        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class, backupIntent).setup().get();
        backup.findViewById(R.id.next_step);
        waitFor(() -> {
            backup.findViewById(R.id.next_step).performClick();
            return shadowOf(backup).peekNextStartedActivity() != null;
        });
        // The confirmation screen (ConfirmMnemonicTest) answers OK.
        shadowOf(backup).receiveResult(started(backup), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(backup).getResultCode());
        shadowOf(login).receiveResult(backupIntent, Activity.RESULT_OK, shadowOf(backup).getResultIntent());

        assertEquals(VectorHomeActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals(before + 1, server.data.accounts.size());
        Data.Account created = server.data.accounts.get(before);
        assertNotNull(created.inviter);
        assertEquals("bob", created.inviter.name);
        assertEquals(created.userId, Matrix.getInstance(app).getDefaultSession().getMyUserId());
    }
}
