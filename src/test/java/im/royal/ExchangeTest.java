/*
 * Tests the coin exchange screens against the test server. open starts an ExchangeActivity for
 * rupt and waits until the first target pair, USDT, is shown. exchange types an amount, submits it
 * and, when a password is given, answers the new password dialog and lets the one-second delay
 * pass. The tests check the new balances, the record list and its detail screen, the local minimum
 * and maximum, a wrong password, a target picked from the chooser, a fallback for a target that is
 * not offered, paging after a failed page and the empty layout.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.acroyalwallet.wallet.ChooseExchangeActivity;
import im.royal.acroyalwallet.wallet.ExchangeActivity;
import im.royal.acroyalwallet.wallet.ExchangeDetailActivity;
import im.royal.acroyalwallet.wallet.ExchangeRecordActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;
import stubserver.StubServer;

public class ExchangeTest extends AppTestBase {

    /**
     * An empty "targercoin" leaves the choice to the screen, and the wait on USDT shows that the
     * exchange pairs have loaded.
     */
    private ExchangeActivity open(Data.Account a) {
        Intent intent = new Intent(app, ExchangeActivity.class).putExtra("coinname", "rupt").putExtra("targercoin", "")
                .putExtra("assetquatity", a.balance("rupt").doubleValue());
        ExchangeActivity ex = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        waitFor(() -> "USDT".equals(text(ex, R.id.coin_name)));
        return ex;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the amount, submits, and answers the password prompt. */
    private static void exchange(ExchangeActivity ex, String amount, String password) {
        // Keeping the previous dialog lets the wait below recognise the newly opened password
        // prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ex.findViewById(R.id.tatal_num)).setText(amount);
        ex.findViewById(R.id.complete_exchange).performClick();
        // A null password stops right after submitting; the tests use this for amounts that are
        // refused before any prompt.
        if (password == null) {
            return;
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etNick)).setText(password);
        prompt.findViewById(R.id.mbSure).performClick();
        // the exchange is sent a second after the password
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void exchangeMovesBothBalancesAndIsRecordedWithDetail() {
        Data.Account alice = login("alice");
        ExchangeActivity ex = open(alice);
        exchange(ex, "100", "111111");
        waitFor(ex::isFinishing);
        assertEquals("闪兑成功", lastToast());
        // fee 100 * 0.003 raised to 0.5 rupt; 99.5 rupt at 0.06944444 (0.5/7.2) usdt each
        assertEquals(0, new BigDecimal("9900").compareTo(alice.balance("rupt")));
        // 99.5 × 0.06944444 = 6.90972178 usdt is added to the seeded 10000, and rupt loses the
        // full 100, fee included.
        assertEquals(0, new BigDecimal("10006.90972178").compareTo(alice.balance("usdt")));

        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent(app, ExchangeRecordActivity.class).putExtra("coinname", "rupt")).setup().get();
        RecyclerView list = records.findViewById(R.id.collect_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // Clicking the first record starts ExchangeDetailActivity, whose intent is then used to
        // build that screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        Intent detailIntent = started(records);
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class, detailIntent).setup().get();
        // The detail shows the whole amount taken, 100 with eight decimals, not the 99.5 that was
        // exchanged.
        assertEquals("- 100.00000000 RUPT", text(detail, R.id.exchange_num));
        assertEquals("USDT", text(detail, R.id.coin_target));
        assertEquals("+6.90972178", text(detail, R.id.exchange_quatity));
    }

    @Test
    public void wrongPasswordAndAmountPastTheLimitsAreRefused() {
        Data.Account alice = login("alice");
        ExchangeActivity ex = open(alice);
        exchange(ex, "5", null);
        assertEquals("最小闪兑10.0", lastToast());
        exchange(ex, "20000", null);
        assertEquals("最高闪兑10000.0", lastToast());
        exchange(ex, "100", "999999");
        waitFor(() -> "交易密码错误".equals(lastToast()));
        // After a wrong password the screen stays open, the button works again and no rupt has
        // been taken.
        assertFalse(ex.isFinishing());
        assertTrue(ex.findViewById(R.id.complete_exchange).isEnabled());
        assertEquals(0, new BigDecimal("10000").compareTo(alice.balance("rupt")));

        // another target from the chooser brings its own fee: rupt to rus costs a fixed 1
        ex.findViewById(R.id.choose_coin).performClick();
        // The chooser is started for a result, so its intent is read from the for-result queue and
        // built as a real activity.
        Intent choose = shadowOf(ex).getNextStartedActivityForResult().intent;
        ChooseExchangeActivity chooser = Robolectric.buildActivity(ChooseExchangeActivity.class, choose).setup().get();
        RecyclerView rows = chooser.findViewById(R.id.asset_list);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent_layout).performClick();
        // The chooser's own result is handed back to the exchange screen, as if the user had
        // returned from it.
        shadowOf(ex).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("RUS", text(ex, R.id.coin_name));
        assertEquals("1.00000000", text(ex, R.id.fee_num));
    }

    @Test
    public void aTargetTheCoinDoesNotOfferFallsBackToTheFirstPair() {
        Data.Account alice = login("alice");
        Intent intent = new Intent(app, ExchangeActivity.class).putExtra("coinname", "rupt").putExtra("targercoin", "eth")
                .putExtra("assetquatity", alice.balance("rupt").doubleValue());
        ExchangeActivity ex = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        waitFor(() -> "USDT".equals(text(ex, R.id.coin_name)));
        assertEquals("RUPT", text(ex, R.id.coin_name_fee));
    }

    @Test
    public void exchangeRecordsAskAgainForAPageThatFailed() {
        login("alice");
        boolean[] down = {false};
        // Two pages of one order each, or a failure while down.
        server.route("Host/api/Wallet/CoinExchangeList", c -> {
            if (down[0]) {
                throw new StubServer.HttpError(500, StubServer.error("Error", "down"));
            }
            Map<String, Object> order = new HashMap<>();
            order.put("accountName", "rupt");
            order.put("targetAccountName", "usdt");
            order.put("mark", "-");
            // "vol" is set to the page number asked for, so the two pages give different orders.
            order.put("vol", c.intParam("pageNo", 1));
            Map<String, Object> page = new HashMap<>();
            page.put("totalPage", 2);
            page.put("transfer", Collections.singletonList(order));
            return StubServer.ok(page);
        });
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent(app, ExchangeRecordActivity.class).putExtra("coinname", "rupt")).setup().get();
        RecyclerView list = records.findViewById(R.id.collect_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        down[0] = true;
        records.onBGARefreshLayoutBeginLoadingMore(null);
        // Advances the clock one second to run any delayed work of the load, then waits for the
        // failed request to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> app.requestCount == 0);
        down[0] = false;
        records.onBGARefreshLayoutBeginLoadingMore(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A count of 2 means the retry loaded page 2, since page 1 already gave the first row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void exchangeRecordsWithoutAListShowTheEmptyLayout() {
        login("alice");
        server.route("Host/api/Wallet/CoinExchangeList", c -> StubServer.ok(Collections.singletonMap("totalPage", 0)));
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent(app, ExchangeRecordActivity.class).putExtra("coinname", "rupt")).setup().get();
        waitFor(() -> records.findViewById(R.id.null_layout).isShown());
    }
}
