/*
 * Tests the find tab's web page and the in-app web screen. openFindTab builds the home activity,
 * switches to the find tab and keeps its WebView. link fetches a page from the test server and
 * reads a link's href, which is then fed to the WebViewClient. The tests check where each link
 * leads: the page module (FlutterPageActivity), ShopwebActivity, the exchange screen, going back,
 * and a room that home opens when the module returns one. The last test checks the web screen's
 * settings, its dialogs and its key handling.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.wallet.ExchangeActivity;
import im.royal.acroyalwallet.wallet.ShopwebActivity;
import im.royal.activity.VectorHomeActivity;
import im.royal.activity.VectorRoomActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.util.ReflectionHelpers;

import stubs.flutterpage.FlutterPageActivity;
import stubserver.Data;

public class FindTest extends AppTestBase {

    private VectorHomeActivity home;
    private WebView web;

    /**
     * Clicking the tab is what loads the discovery page into shop_web.
     */
    private void openFindTab() {
        home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        home.findViewById(R.id.tab_find).performClick();
        web = home.findViewById(R.id.shop_web);
    }

    private static WebViewClient client(WebView view) {
        return shadowOf(view).getWebViewClient();
    }

    /** The href of the link with this id on a page of the stand-in server. */
    private String link(String page, String id) throws Exception {
        try (InputStream in = new URL(server.url() + page).openStream()) {
            Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }

    @Test
    public void discoveryCarriesTheTokenAndItsLinksOpenThePageModuleOrTheWebPage() throws Exception {
        Data.Account alice = login("alice");
        openFindTab();
        String token = alice.chatToken;
        // The URL ends in a time value that changes on each run, so only its prefix is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(
                "https://wallet.example/static/discovery.html?token=" + token + "&canUpgrade=false&language=zh&time="));

        // A true return means the app handled the link itself instead of letting the WebView load
        // it.
        assertTrue(client(web).shouldOverrideUrlLoading(web, link("static/discovery.html?token=" + token, "dapp")));
        Intent page = started(home);
        // The intent is resolved through the package manager, and its package is set to this app,
        // so only this app's page module can receive it.
        assertEquals(FlutterPageActivity.class.getName(), app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        assertEquals(app.getPackageName(), page.getPackage());
        assertEquals("dappurl", page.getStringExtra("action"));
        // The module gets the share page with the token, the user id and the language.
        assertEquals(server.url() + "static/share.html?token=" + token + "&userId=" + alice.userId + "&language=zh",
                page.getStringExtra("weburl"));

        String share = link("static/discovery.html?token=" + token, "share");
        // The share link is not a page-module link, so it opens ShopwebActivity with the same URL.
        client(web).shouldOverrideUrlLoading(web, share);
        Intent shop = started(home);
        assertEquals(ShopwebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(share, shop.getStringExtra("shopurl"));
    }

    @Test
    public void newdappurlLinkReturnsARoomThatTheHomeOpens() throws Exception {
        Data.Account alice = login("alice");
        String[] room = {null};
        Matrix.getInstance(app).getDefaultSession().createRoom(null, new SimpleApiCallback<String>() {
            @Override
            public void onSuccess(String roomId) {
                room[0] = roomId;
            }
        });
        waitFor(() -> room[0] != null);
        openFindTab();
        client(web).shouldOverrideUrlLoading(web, link("static/discovery.html?token=" + alice.chatToken, "newdapp"));
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("newdappurl", page.intent.getStringExtra("action"));

        FlutterPageActivity module = Robolectric.buildActivity(FlutterPageActivity.class, new Intent(page.intent)).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(module).getResultCode());
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_OK, shadowOf(module).getResultIntent());
        // On that result home stores "save_otc" as true and starts VectorRoomActivity for the room
        // created above.
        assertTrue(SPUtils.getBoolean(app, "save_otc", false));
        Intent opened = started(home);
        assertEquals(VectorRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(room[0], opened.getStringExtra(VectorRoomActivity.EXTRA_ROOM_ID));
    }

    /**
     * Builds ShopwebActivity with the given URL as its "shopurl" extra.
     */
    private ShopwebActivity shop(String url) {
        return Robolectric.buildActivity(ShopwebActivity.class, new Intent(app, ShopwebActivity.class).putExtra("shopurl", url)).setup().get();
    }

    @Test
    public void webPageLinksOpenTheExchangeOrGoBack() throws Exception {
        Data.Account alice = login("alice");
        String share = server.url() + "static/share.html?token=" + alice.chatToken;
        ShopwebActivity shop = shop(share);
        WebView view = shop.findViewById(R.id.webView);
        assertEquals(share, shadowOf(view).getLastLoadedUrl());

        // The exchange link opens ExchangeActivity from usdt to rupt with the usdt balance, and
        // the web screen finishes.
        assertTrue(client(view).shouldOverrideUrlLoading(view, link("static/share.html?token=" + alice.chatToken, "exchange")));
        Intent exchange = started(shop);
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("usdt", exchange.getStringExtra("coinname"));
        assertEquals("rupt", exchange.getStringExtra("targercoin"));
        assertEquals(alice.balance("usdt").doubleValue(), exchange.getDoubleExtra("assetquatity", 0), 0);
        assertTrue(shop.isFinishing());

        ShopwebActivity back = shop(share);
        WebView backView = back.findViewById(R.id.webView);
        // The goback link only finishes the web screen.
        client(backView).shouldOverrideUrlLoading(backView, link("static/share.html", "goback"));
        assertTrue(back.isFinishing());
    }

    @Test
    public void webPageGetsNoLocationNorMixedContentAnswersDialogsAndGoesBackOnlyOnBack() throws Exception {
        Data.Account alice = login("alice");
        String share = server.url() + "static/share.html?token=" + alice.chatToken;
        ShopwebActivity shop = shop(share);
        WebView view = shop.findViewById(R.id.webView);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        boolean[] granted = {false};
        chrome.onGeolocationPermissionsShowPrompt("https://shop.example", (origin, allow, retain) -> granted[0] = allow);
        assertFalse(granted[0]);

        // The page's alert is closed and its confirm is answered, so its script goes on.
        boolean[] closed = {false};
        // onJsAlert returns true and confirms the alert; onJsConfirm returns true and cancels, so
        // the page's script gets an answer instead of stalling.
        assertTrue(chrome.onJsAlert(view, share, "paid", new JsResult(result -> closed[0] = result.getResult())));
        assertTrue(closed[0]);
        JsResult confirm = new JsResult(result -> { });
        assertTrue(chrome.onJsConfirm(view, share, "pay?", confirm));
        assertTrue(((ShadowJsResult) Shadow.extract(confirm)).wasCancelled());

        // Only the back key steps back through the page's history.
        shadowOf(view).setCanGoBack(true);
        // View has no getter for its key listener, so it is read from the private listener fields.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        // Enter is not consumed and causes no goBack; Back is consumed and goes back exactly once.
        assertFalse(keys.onKey(view, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(0, shadowOf(view).getGoBackInvocations());
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }
}
