/*
 * Robolectric tests of the wallet home screen against the test server, each starting from a
 * logged-in home activity. They cover hiding and showing the balance, pull-to-refresh with a
 * refused and then a valid token, and every action button opening its screen. They also follow the
 * back-up dialog through login verification to copying the mnemonic, and leaving the home while an
 * offline refresh is pending. Shared state such as login, waitFor, started, lastToast, server and
 * app comes from AppTestBase. The static click and open helpers are also used by
 * WalletSettingTest.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputLayout;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.CopyMnemonicActivity;
import im.royal.acroyalwallet.wallet.VerifyLoginActivity;
import im.royal.acroyalwallet.wallet.widget.SetMenmDialog;
import im.royal.activity.VectorHomeActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;

public class WalletHomeTest extends AppTestBase {

    /**
     * Holds the intent a step started; it is a field because the waitFor lambda that captures it
     * cannot assign a local.
     */
    private Intent next;

    /**
     * Returns a home whose asset list is filled (one entry fewer than Data.COINS) and whose
     * requests have all been answered, so later assertions and dialogs see a settled screen.
     */
    private VectorHomeActivity home() {
        login("alice");
        VectorHomeActivity home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.asset_list);
        // The member level that use_level opens with comes in its own reply.
        waitFor(() -> list.getAdapter().getItemCount() == Data.COINS.length - 1 && app.requestCount == 0);
        return home;
    }

    /** A pull on the wallet list, as the user's swipe starts it. */
    private static void swipe(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout gives no public way to fire its listener, so the private field is
        // read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real swipe does, so the tests can wait for the code
        // to turn it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Runs the main-looper tasks posted within the next 800 ms, which lets the refresh's
        // callbacks land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** The ask-to-back-up dialog; the announcement may show before or after it. */
    private static Dialog backUpDialog() {
        // The wait only proves such a dialog is shown; the list is searched again to return it,
        // because other dialogs may be later in it.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SetMenmDialog));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SetMenmDialog).findFirst().get();
    }

    /** ButterKnife drops clicks until a main-looper task re-arms it, which a test's end can drop. */
    static void click(View view) throws Exception {
        // The field is static (setBoolean gets a null target), so this one write re-enables clicks
        // for every ButterKnife-bound view.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /**
     * The intent must name its component explicitly; the class is loaded from that name. setup()
     * takes the activity through create, start and resume, so the returned screen is ready to use.
     */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void overviewShowsBalancesRefreshesAndOpensEachScreen() throws Exception {
        VectorHomeActivity home = home();
        Data.Account alice = server.data.byName("alice");
        TextView total = home.findViewById(R.id.totle_blance);
        // The balance starts hidden.
        assertEquals("*****", total.getText().toString());
        click(home.findViewById(R.id.show_balance));
        // A tap on show_balance reveals alice's 10000 rupt in the eight-decimal format.
        assertEquals(UnitUtil.formateight(10000), total.getText().toString());
        // 10000 rupt at the stand-in's 0.5 CNY.
        assertEquals("≈" + UnitUtil.formatMoney(5000) + "[CNY]",
                ((TextView) home.findViewById(R.id.blance_rmb)).getText().toString());

        // The server's account data is locked, as other threads may read it while the test changes
        // it; after this change the balance is 10000 - 250 = 9750.
        synchronized (server.data) {
            alice.credit("rupt", new BigDecimal("-250"));
        }
        // A refused refresh stops the spinner and leaves the next pull possible.
        SwipeRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // A token the server does not know makes the first pull fail.
        SPUtils.putString(app, "access_token", "Bearer lost");
        swipe(refresh);
        waitFor(() -> !refresh.isRefreshing());
        SPUtils.putString(app, "access_token", "Bearer " + alice.walletToken);
        swipe(refresh);
        // Only the second pull with the real token can bring the 9750 from the change above.
        waitFor(() -> UnitUtil.formateight(9750).equals(total.getText().toString()));
        click(home.findViewById(R.id.show_balance));
        // A second tap hides the balance again.
        assertEquals("*****", total.getText().toString());

        // Each of these six buttons must start an activity that can be built and set up without
        // failing.
        for (int id : new int[]{R.id.action_recharge, R.id.action_withdraw, R.id.action_exchange, R.id.check_detail,
                R.id.use_level, R.id.btn_invite}) {
            click(home.findViewById(id));
            assertNotNull(open(started(home)));
        }
    }

    @Test
    public void verifyingTheAccountCopiesItsMnemonic() throws Exception {
        VectorHomeActivity home = home();
        Data.Account alice = server.data.byName("alice");
        // Tapping go_set in the back-up dialog starts the login verification screen.
        click(backUpDialog().findViewById(R.id.go_set));
        VerifyLoginActivity verify = (VerifyLoginActivity) open(started(home));

        EditText name = verify.findViewById(R.id.login_user_name);
        EditText password = verify.findViewById(R.id.login_password);
        click(verify.findViewById(R.id.button_login));
        // With both fields empty, the name field shows the invalid-parameter error.
        assertEquals(verify.getString(R.string.auth_invalid_login_param),
                ((TextInputLayout) verify.findViewById(R.id.login_user_name_til)).getError().toString());
        // Only the whole account name passes: a part of it is refused before any request.
        name.setText("ali");
        password.setText(alice.chatPassword);
        click(verify.findViewById(R.id.button_login));
        assertEquals("请输入正确账号", ((TextInputLayout) verify.findViewById(R.id.login_user_name_til)).getError().toString());
        name.setText("alice");
        password.setText("wrong-pass");
        click(verify.findViewById(R.id.button_login));
        // A wrong password gets the forbidden toast, and no screen starts.
        waitFor(() -> verify.getString(R.string.login_error_forbidden).equals(lastToast()));
        assertNull(started(verify));

        password.setText(alice.chatPassword);
        click(verify.findViewById(R.id.button_login));
        // Only the right password moves on, starting the mnemonic screen.
        waitFor(() -> (next = started(verify)) != null);
        CopyMnemonicActivity copy = (CopyMnemonicActivity) open(next);
        EditText words = copy.findViewById(R.id.mnenonic_input);
        // The mnemonic arrives after the screen opens, so the test waits until the field holds
        // alice's words.
        waitFor(() -> alice.mnemonic.equals(words.getText().toString()));
        click(copy.findViewById(R.id.copy_data));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is checked through the clipboard's first item, not through the field.
        waitFor(() -> clipboard.hasPrimaryClip() && alice.mnemonic.equals(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
    }

    /**
     * This test has no assertion: it passes if destroying the home while the offline refresh is
     * still pending throws nothing once the queued work runs.
     */
    @Test
    public void leavingTheWalletRightAfterAnOfflineSwipeIsQuiet() throws Exception {
        login("alice");
        ActivityController<VectorHomeActivity> controller = Robolectric.buildActivity(VectorHomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.asset_list);
        // Unlike home(), this waits only for the list, not for all requests to finish.
        waitFor(() -> list.getAdapter().getItemCount() == Data.COINS.length - 1);
        SwipeRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
        // A null active network makes the device look offline to the refresh.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The activity is destroyed before the main looper runs anything the refresh posted.
        controller.pause().stop().destroy();
        // Runs the refresh's leftover tasks against the already destroyed activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}
