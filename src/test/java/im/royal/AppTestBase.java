/*
 * Base class for the app tests. Before each test it starts a new StubServer, points the wallet
 * service URL and both chat server URLs at it, and re-enables ButterKnife's click debounce. After
 * each test it waits until the app has no request in flight, then stops the server. waitFor pumps
 * the main looper in real time while replies arrive on other threads. login signs a seeded account
 * in and stores its wallet token, and lastToast reads toast text, including from the app's
 * custom-view toasts.
 */
package im.royal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.Constant;
import im.royal.repositories.ServerUrlsRepository;

import org.matrix.androidsdk.core.callback.SimpleApiCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Data;
import stubserver.StubServer;

/** Starts the stand-in server for each test and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A fresh server per test, so routes replaced by one test never reach the next.
     */
    protected StubServer server;
    protected VectorApp app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        app = (VectorApp) RuntimeEnvironment.getApplication();
        // The wallet client and the chat session both talk to the same server through these two
        // settings.
        SPUtils.putString(app, Constant.SERVICE_URL, server.url());
        ServerUrlsRepository.INSTANCE.setDefaultUrls(app, server.url(), server.url());
        // ButterKnife's click debounce is a static flag; a test that ended right after a click
        // leaves it off, and Robolectric drops the runnable that would turn it on again.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it once before each test restores clicking for every
        // activity the test builds.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        // A reply still on its way would land in the next test, on that test's app and its request count.
        waitFor(() -> app.requestCount == 0);
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        // At most 1000 rounds of about 10 ms each, so a condition that is never met fails after
        // roughly ten seconds.
        for (int round = 0; round < 1000 && !met; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Thread.sleep would only move Robolectric's clock.
                new CountDownLatch(1).await(10, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            met = condition.getAsBoolean();
        }
        // One more idle runs what the last reply posted to the main thread before the assertion
        // and before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // The last toast is added to the failure message because the app reports most errors only
        // through toasts.
        assertTrue("timed out; last toast: " + lastToast(), met);
    }

    /** Logs a seeded account in as the app does: chat session and wallet token. */
    protected Data.Account login(String name) {
        // Accounts are the ones seeded in server.data and are looked up by name.
        Data.Account account = server.data.byName(name);
        boolean[] done = {false};
        // Logs in through the app's own LoginHandler with the chat password, so the session ends
        // up where Matrix.getInstance looks for it.
        new LoginHandler().login(app, new org.matrix.androidsdk.HomeServerConnectionConfig.Builder()
                        .withHomeServerUri(android.net.Uri.parse(server.url())).build(),
                account.name, null, null, account.chatPassword, new SimpleApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void info) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        // Wallet calls read "access_token" from SPUtils, with the "Bearer " prefix already
        // included.
        SPUtils.putString(app, "access_token", "Bearer " + account.walletToken);
        return account;
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Each call takes the next recorded start off the queue, so two calls return two different
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the latest toast; the app's toasts (T) carry it in their own view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to Robolectric's recorded toast text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    /**
     * Joins the text of every TextView in depth-first order; views of any other kind add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
