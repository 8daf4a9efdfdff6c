/*
 * Runs a first launch. The splash, with no isFirstStart preference set, opens WelcomeActivity with
 * a Serializable "banner" list and leaves a non-empty "phonestr" preference. The intro pager shows
 * its login controls only on its last page. Its jump button forwards the same banners to
 * MainActivity and finishes the intro. A second launch in the same test goes straight to
 * MainActivity, because the first one changed the stored start state.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher registers the device, fetches the banners and opens the intro pager, then the main screen. */
public class StartTest extends ServerTestCase {

    /**
     * Builds a fresh splash each call and returns the first intent it starts; the array works
     * around the lambda capture rule.
     */
    private Intent launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartShowsIntroThenMain() throws Exception {
        Intent welcome = launch();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // An unchecked cast; the extra is expected to be the banner list the splash fetched.
        List<HomeBanner> banners = (List<HomeBanner>) welcome.getExtras().getSerializable("banner");
        assertFalse(banners.isEmpty());
        System.out.println("launcher opened " + welcome.getComponent().getShortClassName() + " with " + banners.size() + " banners");
        assertFalse(((String) getPref("phonestr", "")).isEmpty());

        WelcomeActivity intro = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        assertEquals(3, intro.viewpager.getAdapter().getCount());
        assertEquals(View.GONE, intro.ln_login.getVisibility());
        // Page 2 is the last of the three pages; ln_login is GONE on page 0 and becomes VISIBLE
        // here.
        intro.viewpager.setCurrentItem(2);
        assertEquals(View.VISIBLE, intro.ln_login.getVisibility());
        intro.img_jump.performClick();
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the size is compared, so the main screen must get the same number of banners the
        // intro received.
        assertEquals(banners.size(), ((List<?>) main.getExtras().getSerializable("banner")).size());
        assertTrue(intro.isFinishing());

        // This second launch runs after the intro has completed, so the splash skips
        // WelcomeActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
