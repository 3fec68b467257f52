/*
 * Robolectric tests of the home screen against the stub server. The first test clears the stored
 * access token, then checks four things: the screen stores a fresh wallet token, it shows alice's
 * balance when asked, it shows the announcement popup with its picture, and each more-menu entry
 * starts its screen or opens a dialog. The second test checks that carol's login brings up the
 * use-up dialog. Each test sets the home field before more and startedClass are called, because
 * both helpers read it.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.util.UnitUtil;
import im.royal.acroyalwallet.wallet.CaptureQrActivity;
import im.royal.acroyalwallet.wallet.widget.AdPopuDialog;
import im.royal.acroyalwallet.wallet.widget.UseUpDialog;
import im.royal.activity.AddFriendActivity;
import im.royal.activity.RecruitPosterActivity;
import im.royal.activity.VectorHomeActivity;
import im.royal.activity.VectorRoomNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestBase {

    private VectorHomeActivity home;

    /** Opens the "more" menu and taps one entry. */
    private void more(int entry) {
        // Runs pending main-looper work before the click, so whatever the previous entry left
        // behind has settled before the menu opens again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_more).performClick();
        // Takes the popup the application showed most recently, which is the menu the click above
        // just opened.
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    private String startedClass() {
        // getNextStartedActivity consumes the intent, so each call returns the screen started
        // after the previous one. If nothing was started, the null result fails here with an
        // exception.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tokenLoginLoadsTheWalletAndTheMenuOpensEachScreen() {
        Data.Account alice = login("alice");
        // With no stored token the screen has to fetch one, so the wait below passes only if the
        // home screen itself stores alice's wallet token.
        SPUtils.putString(app, "access_token", null);
        home = Robolectric.buildActivity(VectorHomeActivity.class).setup().get();
        waitFor(() -> ("Bearer " + alice.walletToken).equals(SPUtils.getString(app, "access_token")));
        TextView balance = home.findViewById(R.id.totle_blance);
        home.findViewById(R.id.show_balance).performClick();
        // The expected text is alice's seeded rupt balance, formatted through the same formateight
        // call the screen uses.
        waitFor(() -> UnitUtil.formateight(alice.balance("rupt").doubleValue()).equals(balance.getText().toString()));
        // The announcement popup shows its picture.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AdPopuDialog
                && ((SimpleDraweeView) dialog.findViewById(R.id.ad_image)).getHierarchy().hasImage()));

        more(R.id.sacn_jump);
        assertEquals(CaptureQrActivity.class.getName(), startedClass());
        more(R.id.share_app);
        assertEquals(RecruitPosterActivity.class.getName(), startedClass());
        more(R.id.start_chat);
        assertEquals(AddFriendActivity.class.getName(), startedClass());
        more(R.id.create_room);
        assertEquals(VectorRoomNewActivity.class.getName(), startedClass());
        more(R.id.join_room);
        // The join entry opens an alert dialog instead of starting a screen, so only the dialog is
        // checked.
        assertNotNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void anUpgradeOffTheOldChainShowsUseUpDialog() {
        login("carol");
        Robolectric.buildActivity(VectorHomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof UseUpDialog));
    }
}
