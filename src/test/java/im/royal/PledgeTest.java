/*
 * Drives the pledge screen against the stub server through five paths: pledging a tier and
 * redeeming it, following the record icon to a rebate detail, formatting a ten-million amount,
 * retrying after a failed trade-password check, and rebinding one reused tier row. open() builds
 * the activity and waits until its tier list has rows, so every label read or click lands on a
 * loaded screen. password() answers the prompt that a click raised, then waits for the activity to
 * finish with RESULT_OK. Each test logs in first, because the screens act for the logged-in
 * account, and the assertions read that account's level and balance from the server's data.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.AgentDetailActivity;
import im.royal.acroyalwallet.wallet.MyGameRecordActivity;
import im.royal.acroyalwallet.wallet.PledgeActivity;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;
import stubserver.StubServer;

public class PledgeTest extends AppTestBase {

    /**
     * Builds a fresh activity on each call. Waiting on the adapter count means the tier reply has
     * been bound before any caller reads the labels or taps a row.
     */
    private PledgeActivity open() {
        PledgeActivity pledge = Robolectric.buildActivity(PledgeActivity.class).setup().get();
        RecyclerView roles = pledge.findViewById(R.id.recycle_cofign);
        waitFor(() -> roles.getAdapter().getItemCount() > 0);
        return pledge;
    }

    /** Answers the password prompt that the last click opened, and waits for the screen to close. */
    private static void password(PledgeActivity pledge, Dialog before, String password) {
        // Compares against the dialog that was latest before the click, so an older dialog is
        // never taken for the new prompt. The prompt must also be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etNick)).setText(password);
        prompt.findViewById(R.id.mbSure).performClick();
        // Lets the screen's one-second delay after submitting pass, so the request goes out before
        // the wait for the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(pledge::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pledge).getResultCode());
    }

    @Test
    public void pledgeRaisesTheLevelAndRedeemReversesIt() {
        Data.Account carol = login("carol");
        PledgeActivity pledge = open();
        // Carol starts at level 0, so the current label is the lowest tier and the next label is
        // the one above it.
        assertEquals("普通会员", ((TextView) pledge.findViewById(R.id.current_name)).getText().toString());
        assertEquals("一星会员", ((TextView) pledge.findViewById(R.id.after_name)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping the next tier starts a pledge, which asks for the trade password.
        pledge.findViewById(R.id.after_layout).performClick();
        password(pledge, before, "333333");
        assertEquals(1, carol.level);
        // A zero balance after the pledge means the tier took all of carol's rupt. compareTo is
        // used so that BigDecimal scale differences such as 0 versus 0.00 don't fail the check.
        assertEquals(0, BigDecimal.ZERO.compareTo(carol.balance("rupt")));

        // A second, freshly built screen has to read the raised level back from the server.
        PledgeActivity redeem = open();
        assertEquals("一星会员", ((TextView) redeem.findViewById(R.id.current_name)).getText().toString());
        redeem.findViewById(R.id.current_layout).performClick();
        // Redeeming asks for confirmation first. This confirm dialog is then the "before" dialog
        // for the password prompt that its right button opens.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.tvRight).performClick();
        password(redeem, confirm, "333333");
        assertEquals(0, carol.level);
        // Redeeming brings back level 0 and the full 1000 rupt, which reverses the pledge exactly.
        assertEquals(0, new BigDecimal("1000").compareTo(carol.balance("rupt")));
    }

    @Test
    public void recordIconShowsTheUsersRebateRecords() {
        Data.Account carol = login("carol");
        PledgeActivity pledge = open();
        pledge.findViewById(R.id.tvRight).performClick();
        // started() gives the intent that the screen launched, which is then used to build the
        // next activity.
        Intent intent = started(pledge);
        assertEquals(MyGameRecordActivity.class.getName(), intent.getComponent().getClassName());

        MyGameRecordActivity records = Robolectric.buildActivity(MyGameRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.collect_recycler);
        // Three rows in the adapter are not enough to click. The view holder at position 0 must
        // also be bound, or findViewHolderForAdapterPosition returns null.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.water_lyout).performClick();
        Intent detailIntent = started(records);
        // The detail is opened for the row's own user, here carol.
        assertEquals(carol.userId, detailIntent.getStringExtra("userid"));
        // the open period: carol's three bets of 100 at her 2% rebate
        AgentDetailActivity detail = Robolectric.buildActivity(AgentDetailActivity.class, detailIntent).setup().get();
        // Three bets of 100 at 2% give 3 × 100 × 0.02 = 6, shown with two decimals.
        assertEquals("6.00", ((TextView) detail.findViewById(R.id.rebate_amount)).getText().toString());
    }

    @Test
    public void pledgeAmountsOfTenMillionKeepAllTheirDigits() {
        // The pledge screen's whole-number figure; no seeded level reaches ten million.
        assertEquals("10000000", UnitUtil.formatMoneyzero(1.0E7));
    }

    @Test
    public void aFailedTradePasswordCheckLetsThePledgeBeTriedAgain() {
        login("carol");
        PledgeActivity pledge = open();
        // Only the trade-password check is rerouted, so the pledge fails at its first request. The
        // refusal's message "down" becomes the toast that the test waits for.
        server.route("Identity/api/User/IsSetTradePassword", call -> {
            throw new StubServer.Refusal("Error", "down");
        });
        pledge.findViewById(R.id.after_layout).performClick();
        waitFor(() -> "down".equals(lastToast()));
        // The tier row must be enabled again after the failure, so a second tap can retry the
        // pledge.
        assertTrue(pledge.findViewById(R.id.after_layout).isEnabled());
    }

    @Test
    public void aReboundTierRowKeepsNoQuitButtonOrTapFromItsLastTier() {
        login("alice");
        PledgeActivity pledge = open();
        RecyclerView roles = pledge.findViewById(R.id.recycle_cofign);
        // The raw Adapter type lets the test call createViewHolder and bindViewHolder directly, as
        // the list does when it recycles a row.
        RecyclerView.Adapter tiers = roles.getAdapter();
        // One row view bound in turn, as the list reuses it: seven stars (not reached), two (alice's, redeemable), one (reached).
        RecyclerView.ViewHolder row = tiers.createViewHolder(roles, 0);
        tiers.bindViewHolder(row, 0);
        tiers.bindViewHolder(row, 5);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.quit_pledge).getVisibility());
        // The redeemable row shows the quit button but has no row click listener, so tapping the
        // row itself does nothing.
        assertFalse(row.itemView.findViewById(R.id.parent_layout).hasOnClickListeners());
        tiers.bindViewHolder(row, 6);
        // After the redeemable bind, binding a reached tier must hide the quit button again and
        // not keep the previous tier's state.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.quit_pledge).getVisibility());
    }
}
