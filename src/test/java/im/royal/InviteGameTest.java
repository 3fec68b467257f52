/*
 * Robolectric tests of the invite-tree, agent, game-node, bill and poster screens. Each test logs
 * in a seeded account and drives the screens against the stub server. Screens are built with open,
 * lists are read through rows and row (a freshly bound view holder), and texts through text.
 * Clicks go through click, which idles the looper around them, and dialogs are caught with
 * clickForDialog; idleOneSecond lets delayed reloads run. Several tests reroute endpoints to fail,
 * then check that paging asks again for the same page and that refused settings leave the shown
 * values unchanged.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.wallet.AgentActivity;
import im.royal.acroyalwallet.wallet.AgentDetailActivity;
import im.royal.acroyalwallet.wallet.GameHistoryActivity;
import im.royal.acroyalwallet.wallet.GameRecordActivity;
import im.royal.acroyalwallet.wallet.InvitedetailActivity;
import im.royal.acroyalwallet.wallet.MyGameActivity;
import im.royal.acroyalwallet.wallet.MyGameRecordActivity;
import im.royal.acroyalwallet.wallet.MyGameSetActivity;
import im.royal.acroyalwallet.wallet.SearchUserActivity;
import im.royal.acroyalwallet.wallet.SecondInviteActivity;
import im.royal.acroyalwallet.wallet.ThridInviteActivity;
import im.royal.acroyalwallet.wallet.m.RoomurlEntity;
import im.royal.activity.RecruitPosterActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

public class InviteGameTest extends AppTestBase {

    /**
     * Runs the activity through its whole start-up with setup, so its first requests are already
     * sent when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int rows(Activity screen) {
        // Reads the adapter's item count, not the laid-out children, so rows that are off screen
        // are counted too.
        return ((RecyclerView) screen.findViewById(R.id.collect_recycler)).getAdapter().getItemCount();
    }

    /** Row pos of the screen's list, as its adapter binds it. */
    private static View row(Activity screen, int pos) {
        RecyclerView list = screen.findViewById(R.id.collect_recycler);
        // Creates and binds a new holder on every call. The view therefore reflects the adapter's
        // current data for pos but is not the one on screen; clicks on it still reach the
        // listeners that bindViewHolder sets.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(pos));
        list.getAdapter().bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static String text(Activity screen, int id) {
        // Searches under the decor view, so any view in the screen's window can be read by its id.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the screens' one-second delayed reloads run; always true, to be chained in a condition. */
    private static boolean idleOneSecond() {
        // Advances the main looper clock by one second and runs everything that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** Clicks with the looper idled around it: ButterKnife drops a click until the looper has run after the last one. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The second idle runs whatever the click posted, so any dialog or started screen is in
        // place when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog clickForDialog(View view) {
        click(view);
        // This is the dialog the click opened only if the click opened one; otherwise it is
        // whatever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    /** Types a rate into the dialog and confirms it. */
    private static void confirm(Dialog dialog, String rate) {
        ((EditText) dialog.findViewById(R.id.level_value)).setText(rate);
        click(dialog.findViewById(R.id.mbSure));
    }

    @Test
    public void teamListsPageThroughTheTreeAndAnInviteeLevelIsSet() {
        login("alice");
        InvitedetailActivity mine = open(InvitedetailActivity.class, null);
        // Both invitee rows and alice's own 50% level must be on screen before row 0 is tapped.
        waitFor(() -> rows(mine) == 2 && text(mine, R.id.user_level_value).equals("占成比例 50.00 %"));
        assertEquals("4人", text(mine, R.id.invite_num));
        row(mine, 0).findViewById(R.id.parent_layout).performClick();
        // started gives the intent the row click fired. Robolectric does not launch the next
        // activity by itself, so the screen is built from that intent here.
        SecondInviteActivity bob = open(SecondInviteActivity.class, started(mine));
        waitFor(() -> rows(bob) == 1 && text(bob, R.id.user_level_value).equals("占成比例 30.00 %"));
        Dialog level = clickForDialog(bob.findViewById(R.id.set_level));
        // The confirm sits inside the condition, so it is repeated each time waitFor checks, until
        // the over-limit toast for 70 appears.
        waitFor(() -> {
            confirm(level, "70");
            return "占成比例≤60.0".equals(lastToast());
        });
        // The same dialog is confirmed again with a rate inside the limit, after which the shown
        // level becomes 20.00 %.
        confirm(level, "20");
        waitFor(() -> text(bob, R.id.user_level_value).equals("占成比例 20.00 %"));
        assertEquals("1.50%", text(bob, R.id.user_gain_value));

        row(bob, 0).findViewById(R.id.parent_layout).performClick();
        // Carol is bob's one invitee. The third-level screen is then reused for dave, one step
        // further down the tree.
        ThridInviteActivity carol = open(ThridInviteActivity.class, started(bob));
        waitFor(() -> rows(carol) == 1);
        row(carol, 0).findViewById(R.id.parent_layout).performClick();
        ThridInviteActivity dave = open(ThridInviteActivity.class, started(carol));
        // The text starts with the user name, and everything from the first colon onward is cut
        // off before comparing.
        assertEquals("dave", text(dave, R.id.user_phone).replaceAll(":.*", ""));
        // Dave has no invitees, so the empty-list layout becomes visible.
        waitFor(() -> dave.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterShowsMyCodeAndTheLinkAsQr() throws Exception {
        login("alice");
        String link = server.url() + "static/app.apk";
        // The download link is stored in shared preferences before the poster opens; the QR image
        // must encode exactly this link.
        SPUtils.putString(app, "download_url", link);
        RecruitPosterActivity poster = open(RecruitPosterActivity.class, null);
        assertEquals("alice", text(poster, R.id.code_share).replaceAll(":.*", ""));
        ImageView qr = poster.findViewById(R.id.promotion_qr);
        waitFor(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the bitmap into an int pixel array, the form RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Read as the plain code picture it is: finding the code in it fails for some links, by the port in them.
        assertEquals(link, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        click(poster.findViewById(R.id.share_friend));
        // The started intent wraps another intent in EXTRA_INTENT, and that inner intent carries
        // the link as its text.
        assertEquals(link, started(poster).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        click(poster.findViewById(R.id.invite_record));
        assertEquals(InvitedetailActivity.class.getName(), started(poster).getComponent().getClassName());
    }

    @Test
    public void myAgentAndABillDetailShowTheSeededFigures() {
        login("alice");
        AgentActivity agent = open(AgentActivity.class, null);
        waitFor(() -> rows(agent) == 2);
        // The expected figures are those the stub data seeds for alice's node and for bob's bill,
        // shown to two decimal places.
        assertEquals("大股东", text(agent, R.id.user_level));
        assertEquals("150.00", text(agent, R.id.user_gain_value));
        assertEquals("第 3 期", text(agent, R.id.data_tv));
        // Row 0 is bob, as the bill opened from it confirms below.
        assertEquals("30.00 %", text(row(agent, 0), R.id.user_level_value));

        row(agent, 0).findViewById(R.id.parent_layout).performClick();
        // The bill screen is built from the intent the tapped row fired, so it shows that row's
        // member.
        AgentDetailActivity bill = open(AgentDetailActivity.class, started(agent));
        assertEquals("bob", text(bill, R.id.my_info).replaceAll(":.*", ""));
        assertEquals("120.00", text(bill, R.id.wash_code_num));
        assertEquals("1.50", text(bill, R.id.wash_code_rate));
        assertEquals("35.80", text(bill, R.id.real_bill));
        assertEquals("-7.56", text(bill, R.id.total_amount));
    }

    @Test
    public void settingAMemberLevelAndSideChangesTheNodeList() {
        login("alice");
        MyGameActivity game = open(MyGameActivity.class, null);
        // Waits for the two node rows and also for room_url, which the screen saves to shared
        // preferences as a JSON reply.
        waitFor(() -> rows(game) == 2 && SPUtils.getString(app, "room_url") != null);
        assertEquals("50.00 %", text(game, R.id.user_level_value));
        assertTrue(SPUtils.getString(app, "room_info").contains("dragon-tiger-1"));
        // room_url holds the whole JSON reply, and its data field is the game page URL on the stub
        // server.
        assertEquals(server.url() + "static/game.html?room=baccarat-1",
                new Gson().fromJson(SPUtils.getString(app, "room_url"), RoomurlEntity.class).data);

        row(game, 0).findViewById(R.id.parent_layout).performClick();
        // The member screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult. It is kept so the result can be handed back later.
        Intent toSet = shadowOf(game).getNextStartedActivityForResult().intent;
        MyGameSetActivity set = open(MyGameSetActivity.class, toSet);
        assertEquals("30.00%", text(set, R.id.user_level_value));
        Dialog level = clickForDialog(set.findViewById(R.id.user_set_level));
        waitFor(() -> {
            confirm(level, "70");
            return "占成比例≤60.0".equals(lastToast());
        });
        confirm(level, "20");
        // A level inside the limit is accepted, and the member screen sets RESULT_OK.
        waitFor(() -> shadowOf(set).getResultCode() == Activity.RESULT_OK);

        // Resets the result to cancelled, so the next RESULT_OK wait can only pass because of the
        // side setting.
        set.setResult(Activity.RESULT_CANCELED);
        Dialog side = clickForDialog(set.findViewById(R.id.user_set_side));
        // The side dialog opens a second chooser. level_double is picked there, and the node row
        // later shows that choice.
        click(clickForDialog(side.findViewById(R.id.choose_level)).findViewById(R.id.level_double));
        confirm(side, "2");
        // A side rate of 2 is over its limit and is refused with a toast; the same dialog stays
        // open for another try.
        waitFor(() -> "洗码比例≤1%".equals(lastToast()));
        click(set.findViewById(R.id.user_set_side));
        // Tapping the side entry again shows the side dialog, and this time a rate of 1 is
        // accepted.
        confirm(side, "1");
        waitFor(() -> shadowOf(set).getResultCode() == Activity.RESULT_OK);

        // Hands RESULT_OK back to the node screen, which reloads its list after a one-second delay
        // that idleOneSecond runs.
        shadowOf(game).receiveResult(toSet, Activity.RESULT_OK, null);
        idleOneSecond();
        waitFor(() -> text(row(game, 0), R.id.user_level_value).equals("20.00 %"));
        assertEquals("双边", text(row(game, 0), R.id.user_gain));

        click(game.findViewById(R.id.use_search));
        SearchUserActivity search = open(SearchUserActivity.class, started(game));
        ((EditText) search.findViewById(R.id.search)).setText("eve");
        click(search.findViewById(R.id.search_result_layout));
        // A search for eve finds exactly one member.
        waitFor(() -> rows(search) == 1);
        assertEquals("eve", text(row(search, 0), R.id.user_id).replaceAll(":.*", ""));
    }

    @Test
    public void clearingABillMarksItClearedAndASecondClearIsRefused() {
        login("alice");
        GameRecordActivity periods = open(GameRecordActivity.class, null);
        waitFor(() -> rows(periods) == 3);
        row(periods, 1).findViewById(R.id.parent_layout).performClick();
        GameHistoryActivity period2 = open(GameHistoryActivity.class, started(periods));
        waitFor(() -> rows(period2) == 2);

        // The set button on the first bill opens a confirm dialog whose right button asks to clear
        // that bill.
        Dialog sure = clickForDialog(row(period2, 0).findViewById(R.id.user_set));
        click(sure.findViewById(R.id.tvRight));
        // idleOneSecond is called first in the condition so the delayed reload lands before the
        // row is rebound and its cleared mark is read.
        waitFor(() -> idleOneSecond() && row(period2, 0).findViewById(R.id.user_clear).getVisibility() == View.VISIBLE);
        // Confirming again for a bill that is already cleared is refused by the server, whose
        // message comes back as a toast.
        click(sure.findViewById(R.id.tvRight));
        waitFor(() -> "该账单已清账".equals(lastToast()));

        // The same clear, done on the second period of the member's own record list.
        MyGameRecordActivity mine = open(MyGameRecordActivity.class, null);
        waitFor(() -> rows(mine) == 3);
        assertEquals("第 2 期", text(row(mine, 1), R.id.data_tv));
        click(clickForDialog(row(mine, 1).findViewById(R.id.user_set)).findViewById(R.id.tvRight));
        waitFor(() -> idleOneSecond() && row(mine, 1).findViewById(R.id.user_clear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextPullUp() {
        login("alice");
        List<Integer> asked = new CopyOnWriteArrayList<>();
        // Records the page each list asks for (0 when the parameter is missing) and always answers
        // with HTTP 500.
        StubServer.Handler down = call -> {
            asked.add(call.intParam("pageNo", 0));
            throw new StubServer.HttpError(500, StubServer.error("Error", "down"));
        };
        server.route("api/Game/DownPeriodList", down);
        server.route("api/Game/MyNodeList", down);
        server.route("api/Game/DownNodeList", down);
        // Each of the three paged screens is checked in turn, starting from an empty record.
        for (Class<? extends Activity> screen : Arrays.asList(GameRecordActivity.class, MyGameRecordActivity.class, GameHistoryActivity.class)) {
            asked.clear();
            // The activity is its own refresh delegate, so load-more is triggered by calling its
            // callback directly, with no refresh view involved.
            BGARefreshLayout.BGARefreshLayoutDelegate pages = (BGARefreshLayout.BGARefreshLayoutDelegate) open(screen, null);
            for (int i = 0; i < 2; i++) {
                // Waits until app.requestCount is zero before each pull, so the failed reply for
                // the previous page has landed.
                waitFor(() -> app.requestCount == 0);
                pages.onBGARefreshLayoutBeginLoadingMore(null);
                idleOneSecond();
            }
            waitFor(() -> app.requestCount == 0);
            // Page 1 comes from the opening load, and both pulls ask for page 2, because a failed
            // page is not counted as loaded. For example, a skipped page would give 1, 2, 3.
            assertEquals(screen.getSimpleName(), Arrays.asList(1, 2, 2), asked);
        }
    }

    @Test
    public void checkMoreBeforeMyNodeAndTheMemberScreenWithoutAMemberDoNotCrash() {
        login("alice");
        // Every MyNode call is refused, so the agent screen never receives its node data.
        server.route("api/Game/MyNode", call -> {
            throw new StubServer.Refusal("Error", "down");
        });
        AgentActivity agent = open(AgentActivity.class, null);
        waitFor(() -> "down".equals(lastToast()));
        click(agent.findViewById(R.id.check_more));
        // With no node loaded, check more starts nothing instead of failing.
        assertNull(started(agent));
        // Opened without an intent that names a member, the member screen finishes itself right
        // away.
        assertTrue(open(MyGameSetActivity.class, null).isFinishing());
    }

    @Test
    public void aFailedNextPageOfATeamIsAskedForAgain() {
        Data.Account alice = login("alice");
        // Ten more invitees give alice more direct members than the ten rows one page shows, so a
        // second page exists to ask for.
        for (int i = 0; i < 10; i++) {
            server.data.add("member" + i, "pass", "", alice);
        }
        InvitedetailActivity mine = open(InvitedetailActivity.class, null);
        // The third-level screen is given alice's own userId, so both screens page through the
        // same member list.
        ThridInviteActivity third = open(ThridInviteActivity.class, new Intent(app, ThridInviteActivity.class).putExtra("userId", alice.userId));
        waitFor(() -> rows(mine) == 10 && rows(third) == 10);
        List<Integer> pages = new CopyOnWriteArrayList<>();
        // From here on every member request is refused, after its page number (1 when missing) is
        // recorded.
        server.route("api/User/Member", call -> {
            pages.add(call.intParam("pageNo", 1));
            throw new StubServer.Refusal("Error", "down");
        });
        for (BGARefreshLayout.BGARefreshLayoutDelegate screen : new BGARefreshLayout.BGARefreshLayoutDelegate[] {mine, third}) {
            pages.clear();
            // Resets toasts so the down toast waited for below can only come from this screen.
            ShadowToast.reset();
            screen.onBGARefreshLayoutBeginLoadingMore(null);
            waitFor(() -> idleOneSecond() && "down".equals(lastToast()));
            screen.onBGARefreshLayoutBeginLoadingMore(null);
            // The server counts a page before it answers: the refusal that gives the page back must land too.
            waitFor(() -> idleOneSecond() && pages.size() == 2 && app.requestCount == 0);
            // Both pulls ask for page 2, so the refused page was handed back and not skipped.
            assertEquals(Arrays.asList(2, 2), pages);
        }
    }

    @Test
    public void aNewSearchStartsAtTheFirstPage() {
        login("alice");
        SearchUserActivity search = open(SearchUserActivity.class, null);
        ((EditText) search.findViewById(R.id.search)).setText("bob");
        // The first search and a load-more are started back to back, without idling in between.
        search.findViewById(R.id.search_result_layout).performClick();
        search.onBGARefreshLayoutBeginLoadingMore(null);
        // Waits until every request has finished and bob's single row is listed, before the term
        // changes.
        waitFor(() -> idleOneSecond() && app.requestCount == 0 && rows(search) == 1);
        ((EditText) search.findViewById(R.id.search)).setText("eve");
        // After a new term, row 0 must be eve, so the list starts over instead of continuing bob's
        // paging.
        click(search.findViewById(R.id.search_result_layout));
        waitFor(() -> text(row(search, 0), R.id.user_id).startsWith("eve"));
    }

    @Test
    public void aRefusedSettingPutsTheMemberBackAsItWas() {
        login("alice");
        // Every SetLevel call is refused, so each setting confirmed below ends with the down
        // toast.
        server.route("api/Game/SetLevel", call -> {
            throw new StubServer.Refusal("Error", "down");
        });
        InvitedetailActivity mine = open(InvitedetailActivity.class, null);
        // The tap hands on my own level, which comes in its own reply.
        waitFor(() -> rows(mine) == 2 && text(mine, R.id.user_level_value).equals("占成比例 50.00 %"));
        row(mine, 0).findViewById(R.id.parent_layout).performClick();
        SecondInviteActivity bob = open(SecondInviteActivity.class, started(mine));
        waitFor(() -> text(bob, R.id.user_level_value).equals("占成比例 30.00 %"));
        Dialog level = clickForDialog(bob.findViewById(R.id.set_level));
        waitFor(() -> {
            confirm(level, "70");
            return "占成比例≤60.0".equals(lastToast());
        });
        confirm(level, "20");
        waitFor(() -> "down".equals(lastToast()));
        // After the refusal, the shown level is still bob's earlier 30.00 %.
        assertEquals("占成比例 30.00 %", text(bob, R.id.user_level_value));

        MyGameActivity game = open(MyGameActivity.class, null);
        waitFor(() -> rows(game) == 2);
        row(game, 0).findViewById(R.id.parent_layout).performClick();
        MyGameSetActivity set = open(MyGameSetActivity.class, shadowOf(game).getNextStartedActivityForResult().intent);
        Dialog setLevel = clickForDialog(set.findViewById(R.id.user_set_level));
        waitFor(() -> {
            confirm(setLevel, "70");
            return "占成比例≤60.0".equals(lastToast());
        });
        confirm(setLevel, "20");
        waitFor(() -> "down".equals(lastToast()));
        assertEquals("30.00%", text(set, R.id.user_level_value));
        // Resets toasts so the wait below cannot pass on the down toast left by the level setting.
        ShadowToast.reset();
        Dialog side = clickForDialog(set.findViewById(R.id.user_set_side));
        click(clickForDialog(side.findViewById(R.id.choose_level)).findViewById(R.id.level_double));
        confirm(side, "1");
        waitFor(() -> "down".equals(lastToast()));
        // Though double and 1 were picked, the side and its rate still show the single-win value
        // and 1.50%.
        assertEquals(app.getString(R.string.single_win), text(set, R.id.user_side));
        assertEquals("1.50%", text(set, R.id.user_side_value));
    }

    @Test
    public void aBillRowShowsItsRatesOnceItsPeriodHasClosed() {
        login("alice");
        GameRecordActivity periods = open(GameRecordActivity.class, null);
        waitFor(() -> rows(periods) == 3);
        row(periods, 0).findViewById(R.id.parent_layout).performClick();
        GameHistoryActivity period3 = open(GameHistoryActivity.class, started(periods));
        RecyclerView list = period3.findViewById(R.id.collect_recycler);
        // Waits until the first row is laid out, so the holder on screen can be inspected and not
        // just a freshly bound copy.
        waitFor(() -> rows(period3) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // While the period is open, bob's row hides its level.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_level).getVisibility());
        // The period closes: a refresh brings bob's bill back, now to be cleared, into a reused row.
        Map<String, Object> bill = Map.of("userId", server.data.byName("bob").userId, "billId", 99, "level", 5, "levelRate", 0.3,
                "side", "single_w", "sideRate", 0.015, "hasClean", true, "userClean", true, "inviterClean", false);
        server.route("api/Game/DownNodeList", c -> StubServer.ok(Map.of("totalPage", 1, "list", List.of(bill))));
        ((BGARefreshLayout) period3.findViewById(R.id.collect_refresh)).beginRefreshing();
        // The row on screen is the holder reused from the open period. The checks below show the
        // rebind makes its hidden views visible again.
        waitFor(() -> idleOneSecond() && rows(period3) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View shown = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, shown.findViewById(R.id.user_set).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.user_level).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.user_level_value).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.user_gain).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.user_gain_value).getVisibility());
    }
}
