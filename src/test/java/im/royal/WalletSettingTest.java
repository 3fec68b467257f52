/*
 * Robolectric tests of the wallet settings screen, which is reached by logging in, opening the
 * home's more menu and tapping "my info". They cover clearing the cache and the update check in
 * two cases. When the server has a newer version, the APK is downloaded and an install intent
 * follows; when the installed version matches, only a toast appears. They also cover nickname and
 * chat password changes, and setting and then changing the trade password. Each check is made
 * against the server's account data, and the click and open helpers are borrowed from
 * WalletHomeTest.
 */
package im.royal;

import static im.royal.WalletHomeTest.click;
import static im.royal.WalletHomeTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import im.royal.acroyalwallet.wallet.SetTradePsdActivity;
import im.royal.acroyalwallet.wallet.setting.SettingActivity;
import im.royal.acroyalwallet.wallet.widget.EditTextMoreIcon;
import im.royal.acroyalwallet.wallet.widget.NormalNohideDialog;
import im.royal.activity.VectorHomeActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;

public class WalletSettingTest extends AppTestBase {

    /**
     * Captures the intent a step starts from inside a waitFor lambda, which cannot assign a local.
     */
    private Intent next;

    /** "my info" in the home's more menu. */
    private SettingActivity settings(String name) throws Exception {
        // Logs in as the given account, builds the home screen and opens the settings screen
        // through the home's popup menu.
        login(name);
        VectorHomeActivity home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        // The home's own dialogs show first, so that the latest dialog is the one a step opens.
        waitFor(() -> app.requestCount == 0);
        // The more button opens a popup window, and my_info is found in the app's latest popup.
        home.findViewById(R.id.home_more).performClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.my_info));
        return (SettingActivity) open(started(home));
    }

    /**
     * Fills the old, new and repeated trade password fields in that order; an empty old password
     * is used the first time, when no password is set yet.
     */
    private static void type(SetTradePsdActivity screen, String old, String password, String repeat) {
        ((EditTextMoreIcon) screen.findViewById(R.id.old_password)).setText(old);
        ((EditTextMoreIcon) screen.findViewById(R.id.et_password)).setText(password);
        ((EditTextMoreIcon) screen.findViewById(R.id.et_repassword)).setText(repeat);
    }

    @Test
    public void cacheClearsAndUpdateDownloadsTheNewerVersion() throws Exception {
        // A 4096-byte file in the cache dir makes the shown cache size more than zero.
        Files.write(new File(app.getCacheDir(), "page.bin").toPath(), new byte[4096]);
        SettingActivity settings = settings("alice");
        TextView cache = settings.findViewById(R.id.cache_size);
        assertNotEquals("0.0KB", cache.getText().toString());
        settings.findViewById(R.id.clear_cache).performClick();
        // Clearing updates the label at once, with no wait.
        assertEquals("0.0KB", cache.getText().toString());

        settings.findViewById(R.id.check_update).performClick();
        // A one-element array lets the wait's lambda keep the dialog it found.
        Dialog[] offer = {null};
        waitFor(() -> (offer[0] = ShadowDialog.getLatestDialog()) instanceof NormalNohideDialog);
        // tvRight in the offer dialog accepts the update and starts the download.
        click(offer[0].findViewById(R.id.tvRight));
        waitFor(() -> (next = started(settings)) != null);
        // The started intent carries the APK MIME type, as an install request does.
        assertEquals("application/vnd.android.package-archive", next.getType());
        try (InputStream served = new URL(server.url() + "static/app.apk").openStream()) {
            // The file written under VectorApp.APPPATH + "download/app.apk" must hold exactly the
            // bytes the server serves.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(VectorApp.APPPATH + "download/app.apk").toPath()));
        }
    }

    @Test
    public void nicknameAndChatPasswordChangesReachTheServer() throws Exception {
        SettingActivity settings = settings("bob");
        Data.Account bob = server.data.byName("bob");
        settings.findViewById(R.id.setting_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nick = dialog.findViewById(R.id.etNick);
        // This text is 29 characters, and the field keeps only the first 20.
        nick.setText("a nickname longer than twenty");
        assertEquals(20, nick.length());
        nick.setText("bobby b");
        click(dialog.findViewById(R.id.mbSure));
        // The server has the name before its reply, whose toast would come after the next one.
        waitFor(() -> "bobby b".equals(bob.nickname) && app.requestCount == 0);

        settings.findViewById(R.id.send_code).performClick();
        // send_code asks the server for a verification code, and the wait ends on its success
        // toast.
        waitFor(() -> "发送成功".equals(lastToast()));
        ((EditText) settings.findViewById(R.id.new_password)).setText("bob-new-pass");
        ((EditText) settings.findViewById(R.id.verify_code)).setText("1234567");
        settings.findViewById(R.id.change_password).performClick();
        // A code that is not the account's gets the wrong-code toast, and the password is not
        // changed.
        waitFor(() -> "验证码错误".equals(lastToast()));
        ((EditText) settings.findViewById(R.id.verify_code)).setText(bob.verificationCode);
        settings.findViewById(R.id.change_password).performClick();
        // The change is checked on the server's copy of the chat password, not in the UI.
        waitFor(() -> "bob-new-pass".equals(bob.chatPassword));
    }

    @Test
    public void tradePasswordIsSetThenChangedOnlyWithTheOldOne() throws Exception {
        SettingActivity settings = settings("dave");
        Data.Account dave = server.data.byName("dave");
        settings.findViewById(R.id.setting_trade_psd).performClick();
        SetTradePsdActivity set = (SetTradePsdActivity) open(started(settings));
        // The first opening is in "set" mode, because dave has no trade password yet.
        waitFor(() -> "set".equals(set.getType()));
        type(set, "", "123456", "123456");
        click(set.findViewById(R.id.complete_action));
        waitFor(set::isFinishing);
        // The screen closes once the server has stored the new password.
        assertEquals("123456", dave.tradePassword);

        settings.findViewById(R.id.setting_trade_psd).performClick();
        SetTradePsdActivity edit = (SetTradePsdActivity) open(started(settings));
        // The second opening asks for the old password, so its field becomes visible.
        waitFor(() -> edit.findViewById(R.id.old_password_ly).getVisibility() == View.VISIBLE);
        type(edit, "000000", "654321", "654321");
        click(edit.findViewById(R.id.complete_action));
        // A wrong old password gets the trade-password-error toast, and the stored password stays
        // 123456.
        waitFor(() -> "交易密码错误".equals(lastToast()));
        type(edit, "123456", "654321", "654321");
        click(edit.findViewById(R.id.complete_action));
        waitFor(edit::isFinishing);
        // With the right old password, the new one replaces it on the server.
        assertEquals("654321", dave.tradePassword);
    }

    @Test
    public void noUpdateOfferedForTheInstalledVersion() throws Exception {
        SettingActivity settings = settings("alice");
        // The stand-in server offers version code 4; the app here is already at it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 4;
        settings.findViewById(R.id.check_update).performClick();
        // The no-update toast is the only result.
        waitFor(() -> settings.getString(R.string.setting_no_update).equals(lastToast()));
        // No offer dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NormalNohideDialog);
    }
}
