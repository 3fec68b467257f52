/*
 * Checks the first screen. The guide's banner adapter holds three pages, and its start button
 * launches LoginActivity and finishes the guide, so the guide is not left under the login screen.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import im.royal.acroyalwallet.GuideActivity;
import im.royal.acroyalwallet.ad.AdBannerView;
import im.royal.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void guideShowsThreePagesAndStartOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AdBannerView pages = guide.findViewById(R.id.adGuide);
        assertEquals(3, pages.getAdapter().getCount());
        guide.findViewById(R.id.start_bt).performClick();
        Intent next = started(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
