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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import im.royal.acroyalwallet.wallet.AddAdressActivity;
import im.royal.acroyalwallet.wallet.AdressListActivity;
import im.royal.acroyalwallet.wallet.CaptureQrActivity;
import im.royal.acroyalwallet.wallet.ChooseCoinActivity;
import im.royal.acroyalwallet.wallet.CoindetailActivity;
import im.royal.acroyalwallet.wallet.ExchangeActivity;
import im.royal.acroyalwallet.wallet.TranferDetailActivity;
import im.royal.acroyalwallet.wallet.TranferFeeActivity;
import im.royal.acroyalwallet.wallet.TranferOutActivity;
import im.royal.acroyalwallet.wallet.TranferRecordActivity;
import im.royal.acroyalwallet.wallet.TranferinActivity;
import im.royal.activity.VectorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubserver.Data;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransfersTest extends AppTestBase {

    private Intent next;

    private Intent waitForStart(Activity activity) {
        next = null;
        waitFor(() -> (next = started(activity)) != null);
        return next;
    }

    /** Lets the screens' one-second delays pass, then runs what they posted. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent forResult(Activity screen) {
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static View row(Activity screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.parent_layout);
    }

    private static void type(Object holder, int id, String text) {
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
        ((EditText) view).setText(text);
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String qr(Activity screen) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        return QRCodeDecoder.syncDecodeQRCode(bitmap);
    }

    /** The send screen for a coin, as the wallet hands it over, once its transfer settings are in. */
    private TranferOutActivity sendScreen(String coin, double balance) {
        TranferOutActivity out = Robolectric.buildActivity(TranferOutActivity.class,
                new Intent(app, TranferOutActivity.class).putExtra("coinname", coin).putExtra("assetquatity", balance)).setup().get();
        waitFor(() -> out.currencydate.size() > 0);
        return out;
    }

    /** Taps send and answers the trade password dialog with password. */
    private static void pay(TranferOutActivity out, String password) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(out.findViewById(R.id.send));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        type(ShadowDialog.getLatestDialog(), R.id.etNick, password);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mbSure));
        later();
    }

    private static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The rupt detail, opened from the wallet home's header. */
    private CoindetailActivity ruptDetail() {
        VectorHomeActivity home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        waitFor(() -> rows(home, R.id.asset_list) > 0);
        home.findViewById(R.id.check_detail).performClick();
        return open(CoindetailActivity.class, started(home));
    }

    /** Sends vol rupt as the stand-in server's own client would, to make records. */
    private void send(Data.Account from, String password, String to, int vol) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "Host/api/Wallet/TransferOut").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + from.walletToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("accountName=rupt&vol=" + vol + "&tradePassword=" + password + "&toAddress=" + to).getBytes());
        }
        c.getInputStream().close();
    }

    @Test
    public void coinDetailPagesFiltersAndOpensARecord() throws Exception {
        Data.Account alice = login("alice");
        Data.Account bob = server.data.byName("bob");
        for (int i = 0; i < 9; i++) {
            send(alice, "111111", bob.addresses.get("rupt"), 1);
        }
        // Two seeded receipts and nine sends: pages of 10 and 1.
        CoindetailActivity detail = ruptDetail();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 10);
        detail.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 11);
        detail.onBGARefreshLayoutBeginLoadingMore(null);
        later();
        assertEquals(11, rows(detail, R.id.collect_recycler));

        click(detail.findViewById(R.id.record_fiflter));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tranfer_in));
        later();
        waitFor(() -> rows(detail, R.id.collect_recycler) == 2);
        click(row(detail, R.id.collect_recycler, 1));
        TranferDetailActivity record = open(TranferDetailActivity.class, started(detail));
        assertEquals("收款", text(record, R.id.coin_type));
        assertEquals(bob.addresses.get("rupt"), text(record, R.id.send_adress));
        click(record.findViewById(R.id.send_adress));
        assertEquals(bob.addresses.get("rupt"), clip());

        click(detail.findViewById(R.id.action_exchange));
        assertEquals(ExchangeActivity.class.getName(), started(detail).getComponent().getClassName());
        CoindetailActivity eth = Robolectric.buildActivity(CoindetailActivity.class, new Intent(app, CoindetailActivity.class)
                .putExtra("assetdata", "{\"accountName\":\"eth\",\"disableExchange\":true}")).setup().get();
        click(eth.findViewById(R.id.action_exchange));
        assertEquals("暂未开放", lastToast());
        assertNull(started(eth));
    }

    @Test
    public void receiveShowsTheAddressAsQrAndSwitchesCoin() {
        Data.Account alice = login("alice");
        CoindetailActivity detail = ruptDetail();
        click(detail.findViewById(R.id.action_recharge));
        TranferinActivity in = open(TranferinActivity.class, started(detail));
        String rupt = alice.addresses.get("rupt");
        assertEquals(rupt, text(in, R.id.address_value));
        waitFor(() -> ((ImageView) in.findViewById(R.id.qr_image)).getDrawable() != null);
        assertEquals(rupt, qr(in));
        click(in.findViewById(R.id.copy_lyout));
        assertEquals(rupt, clip());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(in.findViewById(R.id.qr_type));
        assertEquals("保存成功", lastToast());

        click(in.findViewById(R.id.choose_coin));
        Intent pick = forResult(in);
        ChooseCoinActivity choose = open(ChooseCoinActivity.class, pick);
        click(row(choose, R.id.asset_list, 2));
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        String usdt = alice.addresses.get("usdt");
        assertEquals(usdt, text(in, R.id.address_value));
        waitFor(() -> usdt.equals(qr(in)));
    }

    @Test
    public void sendNeedsTheTradePasswordThenShowsInTheRecords() {
        Data.Account alice = login("alice");
        String to = server.data.byName("bob").addresses.get("rupt");
        CoindetailActivity detail = ruptDetail();
        click(detail.findViewById(R.id.action_withdraw));
        TranferOutActivity out = open(TranferOutActivity.class, started(detail));
        waitFor(() -> out.currencydate.size() > 0);
        type(out, R.id.adress_detail, to);
        type(out, R.id.tatal_num, "10");
        assertEquals("0.10000000", text(out, R.id.fee_num));
        pay(out, "000000");
        waitFor(() -> "交易密码错误".equals(lastToast()));
        pay(out, "111111");
        waitFor(out::isFinishing);
        assertEquals("付款成功", lastToast());
        assertEquals(0, new BigDecimal("9989.9").compareTo(alice.balance("rupt")));

        click(out.findViewById(R.id.tvRight));
        TranferRecordActivity records = open(TranferRecordActivity.class, started(out));
        waitFor(() -> rows(records, R.id.collect_recycler) == 1);
        click(row(records, R.id.collect_recycler, 0));
        TranferDetailActivity record = open(TranferDetailActivity.class, started(records));
        assertEquals("10.00000000", text(record, R.id.tranfer_num));
        assertEquals(to, text(record, R.id.receive_adress));
    }

    @Test
    public void usdtFeeTierPriceAndLimits() {
        Data.Account alice = login("alice");
        TranferOutActivity out = sendScreen("usdt", 10000);
        waitFor(() -> "≈ 7.20 CNY".equals(text(out, R.id.single_price)));
        assertEquals("2.00", text(out, R.id.fee_num));
        type(out, R.id.adress_detail, server.data.byName("carol").addresses.get("usdt"));
        type(out, R.id.tatal_num, "1");
        click(out.findViewById(R.id.send));
        assertEquals("最小付款5.0", lastToast());

        type(out, R.id.tatal_num, "10");
        assertEquals("≈ 72.00 CNY", text(out, R.id.usdt_price));
        click(out.findViewById(R.id.fee_layout));
        Intent fees = forResult(out);
        TranferFeeActivity fee = open(TranferFeeActivity.class, fees);
        click(row(fee, R.id.gei_recycler, 2));
        shadowOf(out).receiveResult(fees, Activity.RESULT_OK, shadowOf(fee).getResultIntent());
        assertEquals("4.00", text(out, R.id.fee_num));

        // The whole balance passes the screen's check, but not with the fee on top.
        click(out.findViewById(R.id.all_blance));
        pay(out, "111111");
        waitFor(() -> "余额不足".equals(lastToast()));
        type(out, R.id.tatal_num, "10");
        pay(out, "111111");
        waitFor(out::isFinishing);
        assertEquals(0, new BigDecimal("9986").compareTo(alice.balance("usdt")));
    }

    @Test
    public void addressBookAddsPicksAndDeletes() {
        login("alice");
        String carol = server.data.byName("carol").addresses.get("rupt");
        TranferOutActivity out = sendScreen("rupt", 10000);
        click(out.findViewById(R.id.address_book));
        Intent book = forResult(out);
        ActivityController<AdressListActivity> controller = Robolectric.buildActivity(AdressListActivity.class, book).setup();
        AdressListActivity list = controller.get();
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        click(list.findViewById(R.id.Add_shipping_address));
        AddAdressActivity add = open(AddAdressActivity.class, started(list));
        type(add, R.id.adress_detail, carol);
        type(add, R.id.remark_, "carol");
        click(add.findViewById(R.id.save));
        waitFor(add::isFinishing);
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows(list, R.id.recycler_view) == 2);

        // A long press only asks to delete: the list stays open.
        assertTrue(row(list, R.id.recycler_view, 0).performLongClick());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitFor(() -> rows(list, R.id.recycler_view) == 1);
        assertFalse(list.isFinishing());
        click(row(list, R.id.recycler_view, 0));
        shadowOf(out).receiveResult(book, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(carol, text(out, R.id.adress_detail));
    }

    @Test
    public void scanReturnsTheAddressAndAPictureIsDecoded() throws Exception {
        login("alice");
        String bob = server.data.byName("bob").addresses.get("eth");
        TranferOutActivity out = sendScreen("eth", 10000);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(out.findViewById(R.id.scan_it));
        Intent scanIntent = forResult(out);
        CaptureQrActivity scan = open(CaptureQrActivity.class, scanIntent);
        scan.onScanQRCodeSuccess("20240101");
        // The tip hangs on the screen's own, attached layout.
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertTrue(ReflectionHelpers.<WeakReference<View>>getField(tip, "mAnchor").get().isAttachedToWindow());
        scan.onScanQRCodeSuccess("ethereum:" + bob + "?value=1");
        shadowOf(out).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals(bob, text(out, R.id.adress_detail));

        String foreign = "eth_0x7f3a9c21d05e8b46";
        File picture = new File(app.getCacheDir(), "qr.png");
        try (OutputStream file = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode(foreign, 300).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        CaptureQrActivity album = open(CaptureQrActivity.class, scanIntent);
        click(album.findViewById(R.id.icon_close));
        shadowOf(album).receiveResult(forResult(album), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> shadowOf(album).getResultIntent() != null);
        assertEquals(foreign, shadowOf(album).getResultIntent().getStringExtra("cotent"));
        // Not an address of this platform: the sub-address check says so.
        waitFor(() -> "非平台地址".equals(lastToast()));
    }
}
