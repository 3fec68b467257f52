/*
 * Covers the wallet's coin screens: paging and filtering a coin's records, touch-driven scrolling
 * with load-more and refresh, the receive screen's QR code, sending with the trade password and
 * fees, the address book with scanning, decoding a QR picture, empty and failed record pages, and
 * scanned page codes. Each screen is built from the intent that its parent started, after the
 * target class is checked. click() runs the main looper after each tap, and later() lets the
 * screens' one-second delays pass. Balances are read back from the stub server's accounts.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.wallet.AddAdressActivity;
import im.royal.acroyalwallet.wallet.AdressListActivity;
import im.royal.acroyalwallet.wallet.CaptureQrActivity;
import im.royal.acroyalwallet.wallet.ChooseCoinActivity;
import im.royal.acroyalwallet.wallet.CoindetailActivity;
import im.royal.acroyalwallet.wallet.TranferDetailActivity;
import im.royal.acroyalwallet.wallet.TranferFeeActivity;
import im.royal.acroyalwallet.wallet.TranferOutActivity;
import im.royal.acroyalwallet.wallet.TranferRecordActivity;
import im.royal.acroyalwallet.wallet.TranferinActivity;
import im.royal.activity.VectorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Native graphics give real pixels that the QR decoder can read, and laid-out sizes that the
 * swipes use.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransfersTest extends AppTestBase {

    /** Lets the screens' one-second delays pass. */
    private static void later() {
        // Runs the main-looper tasks that fall due within the next second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** ButterKnife takes the next tap only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the parent started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(Activity screen, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that isn't bound, which would
        // throw here, so callers wait for the rows first.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.parent_layout);
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String qr(Activity screen) {
        // Decodes the shown QR bitmap back to text. The image must be holding a BitmapDrawable.
        return QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_image)).getDrawable()).getBitmap());
    }

    /** A coin's detail from the wallet home: its header for rupt (-1), else a row of the asset list. */
    private CoindetailActivity detail(int asset) {
        VectorHomeActivity home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        // The home's back-up and announcement dialogs come in replies of their own: one shown later
        // would stand in for the dialog that a later step waits for.
        waitFor(() -> rows(home, R.id.asset_list) > 0 && app.requestCount == 0);
        // A negative index taps the header's detail button, which opens rupt; any other index taps
        // that row of the asset list.
        click(asset < 0 ? home.findViewById(R.id.check_detail) : row(home, R.id.asset_list, asset));
        return open(CoindetailActivity.class, started(home));
    }

    /** The detail's send screen, once its transfer settings are in. */
    private static TranferOutActivity sendScreen(CoindetailActivity detail) {
        click(detail.findViewById(R.id.action_withdraw));
        TranferOutActivity out = open(TranferOutActivity.class, started(detail));
        // currencydate is filled by the transfer settings reply, so a non-empty list means the
        // settings have arrived.
        waitFor(() -> out.currencydate.size() > 0);
        return out;
    }

    /** Taps send and answers the trade password dialog. */
    private static void pay(TranferOutActivity out, String password) {
        // Keeps the latest dialog from before the tap, so the wait finds the new password prompt
        // and not an old dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(out.findViewById(R.id.send));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNick)).setText(password);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mbSure));
        // Lets the screen's one-second delay pass, so the transfer request goes out.
        later();
    }

    @Test
    public void coinDetailPagesFiltersAndOpensARecord() {
        login("alice");
        // Alice's seeded rupt records: 12, so pages of 10 and 2, then no more requests.
        CoindetailActivity detail = detail(-1);
        waitFor(() -> rows(detail, R.id.collect_recycler) == 10);
        // Calls the load-more callback directly with a null layout, as a scroll to the bottom
        // would.
        detail.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 12);
        detail.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        // A third load-more after the last page adds no rows.
        assertEquals(12, rows(detail, R.id.collect_recycler));

        click(detail.findViewById(R.id.record_fiflter));
        // The filter dialog's incoming entry narrows the list to alice's two incoming records.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tranfer_in));
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 2);
        // The second incoming record came from bob, so copying its sender address puts bob's rupt
        // address on the clipboard.
        click(row(detail, R.id.collect_recycler, 1));
        TranferDetailActivity record = open(TranferDetailActivity.class, started(detail));
        assertEquals("收款", text(record, R.id.coin_type));
        click(record.findViewById(R.id.send_adress));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.data.byName("bob").addresses.get("rupt"), clipboard.getPrimaryClip().getItemAt(0).getText());

        // Index 2 opens the eth coin, whose exchange action gives the not-open toast and starts no
        // screen.
        CoindetailActivity eth = detail(2);
        click(eth.findViewById(R.id.action_exchange));
        assertEquals("暂未开放", lastToast());
        assertNull(started(eth));
    }

    /** A finger drag on the screen, in slow steps, from one height of the view to another (fractions). */
    private static void swipe(Activity screen, View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // One time base is used for the whole gesture: 20 moves at 20 ms each, then the up event
        // 200 ms after the last move.
        long start = SystemClock.uptimeMillis(), t = start;
        screen.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, x, at[1] + view.getHeight() * from, 0));
        for (int step = 1; step <= 20; step++) {
            t += 20;
            // For example, from 0.6 to 0.4 on a view 1000 px tall, each of the 20 steps moves the
            // finger 10 px, from y+600 to y+400.
            float y = at[1] + view.getHeight() * (from + (to - from) * step / 20);
            screen.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(start, t + 200, MotionEvent.ACTION_UP, x, at[1] + view.getHeight() * to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipesScrollTheRecordsAndOnlyTheirEndsPage() {
        login("bob");
        // Bob's rupt records: 11, so a first page of 10 that is taller than the list.
        CoindetailActivity detail = detail(-1);
        RecyclerView list = detail.findViewById(R.id.collect_recycler);
        BGARefreshLayout refresh = detail.findViewById(R.id.collect_refresh);
        waitFor(() -> rows(detail, R.id.collect_recycler) == 10);
        // A short upward drag scrolls the list without reaching its end, so load-more does not
        // start.
        swipe(detail, refresh, 0.6f, 0.4f);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertFalse(refresh.isLoadingMore());
        // Up to five long drags, stopping as soon as load-more begins.
        for (int i = 0; i < 5 && !refresh.isLoadingMore(); i++) {
            swipe(detail, refresh, 0.9f, 0.1f);
        }
        // Load-more started at the bottom of the list, which can't scroll further down.
        assertFalse(list.canScrollVertically(1));
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 11);

        // Drags down until the list is at its top, at most five times.
        for (int i = 0; i < 5 && list.canScrollVertically(-1); i++) {
            swipe(detail, refresh, 0.1f, 0.9f);
        }
        // Once at the top the layout is still idle. One more downward drag pulls the header into
        // refreshing, which reloads the first page and leaves 10 rows.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        swipe(detail, refresh, 0.1f, 0.9f);
        assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, refresh.getCurrentRefreshStatus());
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 10);
    }

    @Test
    public void receiveShowsTheAddressAsQrAndSwitchesCoin() {
        Data.Account alice = login("alice");
        CoindetailActivity detail = detail(-1);
        click(detail.findViewById(R.id.action_recharge));
        TranferinActivity in = open(TranferinActivity.class, started(detail));
        String rupt = alice.addresses.get("rupt");
        assertEquals(rupt, text(in, R.id.address_value));
        waitFor(() -> ((ImageView) in.findViewById(R.id.qr_image)).getDrawable() != null);
        assertEquals(rupt, qr(in));
        // Saving the QR needs the storage permissions, granted here before the tap.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(in.findViewById(R.id.qr_type));
        assertEquals("保存成功", lastToast());

        click(in.findViewById(R.id.choose_coin));
        Intent pick = started(in);
        ChooseCoinActivity choose = open(ChooseCoinActivity.class, pick);
        // Row 2 of the chooser is usdt.
        click(row(choose, R.id.asset_list, 2));
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        String usdt = alice.addresses.get("usdt");
        assertEquals(usdt, text(in, R.id.address_value));
        // The address text changes at once, but the QR is redrawn later, so the test waits for it.
        waitFor(() -> usdt.equals(qr(in)));
    }

    @Test
    public void sendNeedsTheTradePasswordThenShowsInTheRecords() {
        Data.Account alice = login("alice");
        TranferOutActivity out = sendScreen(detail(-1));
        type(out, R.id.adress_detail, server.data.byName("bob").addresses.get("rupt"));
        type(out, R.id.tatal_num, "25");
        pay(out, "000000");
        // A wrong password only gives a toast and leaves the screen open, so pay() can run again
        // on it.
        waitFor(() -> "交易密码错误".equals(lastToast()));
        pay(out, "111111");
        waitFor(out::isFinishing);
        // 10000 − 25 = 9975, and 9974.9 shows a further 0.1 taken on top of the amount.
        assertEquals(0, new BigDecimal("9974.9").compareTo(alice.balance("rupt")));

        click(out.findViewById(R.id.tvRight));
        TranferRecordActivity records = open(TranferRecordActivity.class, started(out));
        waitFor(() -> rows(records, R.id.collect_recycler) == 10);
        // The newest record comes first and is shown negative with eight decimals.
        assertEquals("-25.00000000", ((TextView) row(records, R.id.collect_recycler, 0).findViewById(R.id.currency_quantity)).getText());
    }

    @Test
    public void usdtFeeTierPriceAndBalanceRefusal() {
        login("alice");
        // Index 1 of the asset list opens usdt.
        TranferOutActivity out = sendScreen(detail(1));
        waitFor(() -> "≈ 7.20 CNY".equals(text(out, R.id.single_price)));
        assertEquals("2.00", text(out, R.id.fee_num));
        type(out, R.id.adress_detail, server.data.byName("carol").addresses.get("usdt"));
        type(out, R.id.tatal_num, "10");
        // 10 usdt at the 7.20 CNY price shown above gives 10 × 7.20 = 72.00.
        assertEquals("≈ 72.00 CNY", text(out, R.id.usdt_price));
        click(out.findViewById(R.id.fee_layout));
        Intent fees = started(out);
        TranferFeeActivity fee = open(TranferFeeActivity.class, fees);
        // The fee tier at row 2 raises the fee from the default 2.00 to 4.00.
        click(row(fee, R.id.gei_recycler, 2));
        shadowOf(out).receiveResult(fees, Activity.RESULT_OK, shadowOf(fee).getResultIntent());
        assertEquals("4.00", text(out, R.id.fee_num));

        // The whole balance passes the screen's check, but not with the fee on top.
        click(out.findViewById(R.id.all_blance));
        pay(out, "111111");
        waitFor(() -> "余额不足".equals(lastToast()));
    }

    @Test
    public void bookAddressAddedByScanThenDeleted() throws Exception {
        login("alice");
        String carol = server.data.byName("carol").addresses.get("rupt");
        TranferOutActivity out = sendScreen(detail(-1));
        click(out.findViewById(R.id.address_book));
        Intent book = started(out);
        // The controller is kept so the list's lifecycle can be driven again after the new address
        // is saved.
        ActivityController<AdressListActivity> controller = Robolectric.buildActivity(AdressListActivity.class, book).setup();
        AdressListActivity list = controller.get();
        // Alice has one seeded book entry.
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        click(list.findViewById(R.id.Add_shipping_address));
        AddAdressActivity add = open(AddAdressActivity.class, started(list));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(add.findViewById(R.id.scan_it));
        Intent scanned = started(add);
        CaptureQrActivity scan = open(CaptureQrActivity.class, scanned);
        // The scanned text is not an address, so the screen shows a tip popup instead of returning
        // a result.
        scan.onScanQRCodeSuccess("20240101");
        // The tip hangs on the attached layout.
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        // mAnchor is PopupWindow's private reference to its anchor view, read by reflection.
        assertTrue(tip.isShowing() && ReflectionHelpers.<WeakReference<View>>getField(tip, "mAnchor").get().isAttachedToWindow());
        assertTrue(tip.getHeight() > 0);
        // An ethereum: URI with a value parameter is reduced to the bare address, as the assertion
        // on adress_detail shows.
        scan.onScanQRCodeSuccess("ethereum:" + carol + "?value=1");
        shadowOf(add).receiveResult(scanned, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals(carol, text(add, R.id.adress_detail));
        click(add.findViewById(R.id.save));
        waitFor(add::isFinishing);
        // restart() runs onStart itself, as a return to the screen does; one more start() would reload the list twice.
        controller.pause().stop().restart().resume();
        waitFor(() -> rows(list, R.id.recycler_view) == 2);
        // A long press only asks to delete: the list stays open.
        assertTrue(row(list, R.id.recycler_view, 0).performLongClick());
        // The confirm dialog's right button deletes the seeded entry, which leaves only carol's.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        assertFalse(list.isFinishing());
        // Tapping the remaining row returns carol's address to the send screen.
        click(row(list, R.id.recycler_view, 0));
        shadowOf(out).receiveResult(book, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(carol, text(out, R.id.adress_detail));
    }

    @Test
    public void aQrPictureIsDecodedAndCheckedAsSubAddress() throws Exception {
        // Only the round trip matters: the text put into the QR must come back unchanged.
        String foreign = "eth_0x7f3a9c21d05e8b46";
        File picture = new File(app.getCacheDir(), "qr.png");
        try (OutputStream file = new FileOutputStream(picture)) {
            // Encodes a 300 px QR and writes it as a PNG in the app's cache directory.
            QRCodeEncoder.syncEncodeQRCode(foreign, 300).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        CaptureQrActivity album = Robolectric.buildActivity(CaptureQrActivity.class).setup().get();
        click(album.findViewById(R.id.icon_close));
        // The picker started by the tap is answered with the picture's file Uri.
        shadowOf(album).receiveResult(started(album), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> shadowOf(album).getResultIntent() != null);
        // The decoded text comes back under the extra "cotent".
        assertEquals(foreign, shadowOf(album).getResultIntent().getStringExtra("cotent"));
        // Not an address of this platform: the sub-address check says so.
        waitFor(() -> "非平台地址".equals(lastToast()));
    }

    @Test
    public void recordsWithoutAListShowTheEmptyLayout() {
        login("alice");
        // Every transfer-list reply gives totalPage 0 with no list, for both record screens.
        server.route("Host/api/Wallet/TransferList", c -> StubServer.ok(Collections.singletonMap("totalPage", 0)));
        CoindetailActivity detail = detail(-1);
        waitFor(() -> detail.findViewById(R.id.null_layout).isShown());
        click(detail.findViewById(R.id.action_recharge));
        TranferinActivity in = open(TranferinActivity.class, started(detail));
        // The receive screen's title button opens the records screen, which also shows its empty
        // layout.
        click(in.findViewById(R.id.tvRight));
        TranferRecordActivity records = open(TranferRecordActivity.class, started(in));
        waitFor(() -> records.findViewById(R.id.null_layout).isShown());
    }

    @Test
    public void aRecordsPageThatFailedIsAskedForAgain() {
        Data.Account alice = login("alice");
        // An eleventh transfer out of rupt, so its records take two pages.
        TranferOutActivity out = sendScreen(detail(-1));
        type(out, R.id.adress_detail, server.data.byName("bob").addresses.get("rupt"));
        type(out, R.id.tatal_num, "25");
        pay(out, "111111");
        waitFor(out::isFinishing);
        click(out.findViewById(R.id.tvRight));
        TranferRecordActivity records = open(TranferRecordActivity.class, started(out));
        waitFor(() -> rows(records, R.id.collect_recycler) == 10);
        // A bad token makes the load-more request fail with 401.
        SPUtils.putString(app, "access_token", "Bearer expired");
        records.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        waitFor(() -> String.valueOf(lastToast()).contains("401"));
        // After the token is restored, the next load-more must ask for the same second page again,
        // giving 11 rows with nothing skipped.
        SPUtils.putString(app, "access_token", "Bearer " + alice.walletToken);
        records.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        waitFor(() -> rows(records, R.id.collect_recycler) == 11);
    }

    @Test
    public void sendScreenLoadsWithoutSettingsForItsCoin() {
        login("alice");
        server.route("Host/api/Wallet/TransferConfig",
                c -> StubServer.ok(Collections.singletonList(Collections.singletonMap("accountName", "rus"))));
        TranferOutActivity out = sendScreen(detail(-1));
        // The settings are taken without an error, and the fee row is set for a coin without tiers.
        assertNull(lastToast());
        // With no fee tiers for the coin, the fee row is disabled.
        assertFalse(out.findViewById(R.id.fee_layout).isEnabled());
    }

    @Test
    public void aScannedPageCodeOpensThePageModuleInThisApp() throws Exception {
        Data.Account alice = login("alice");
        CaptureQrActivity scan = Robolectric.buildActivity(CaptureQrActivity.class,
                new Intent(app, CaptureQrActivity.class).putExtra("scantype", "home")).setup().get();
        // The page code opens an activity in this app's package, with the chat token of the
        // logged-in account as an extra.
        scan.onScanQRCodeSuccess("substrate:node.example:1");
        Intent page = started(scan);
        assertEquals(alice.chatToken, page.getStringExtra("token"));
        assertEquals(app.getPackageName(), page.getPackage());
    }
}
