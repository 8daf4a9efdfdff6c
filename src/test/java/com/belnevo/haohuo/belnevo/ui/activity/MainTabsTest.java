/*
 * Goes from SplashActivity to MainActivity by building MainActivity from the exact intent the
 * splash started, so it gets the splash's extras. shown() finds the fragment currently visible,
 * which lets each bottom-navigation selection be checked as a fragment swap. With no login
 * preferences set, the publish button leads to LoginActivity, and a single back press shows the
 * exit toast.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.CoinFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.DiscoverFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.HomeFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher into MainActivity; the four tabs load from the server; publish is gated; back asks once more. */
public class MainTabsTest extends ServerTestCase {

    /**
     * Returns the first visible fragment in the manager's order, or null; a null fails the
     * instanceof checks below instead of throwing.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsPublishAndBack() throws Exception {
        // Marks the first start as done so the splash goes to MainActivity; the first-start path
        // that leads to WelcomeActivity is covered in StartTest.
        setPref("isFirstStart", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals. Assigning inside the condition keeps the intent from the very check that found
        // it.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        assertTrue(shown(main) instanceof HomeFragment);
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // The adapter is checked for null first because it may not be set until the data arrives.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);

        System.out.println("main screen shows " + shown(main).getClass().getSimpleName() + " with " + cards.getAdapter().getItemCount() + " list cards");
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.navigation_coin);
        assertTrue(shown(main) instanceof CoinFragment);
        nav.setSelectedItemId(R.id.navigation_find);
        assertTrue(shown(main) instanceof DiscoverFragment);
        nav.setSelectedItemId(R.id.navigation_me);
        assertTrue(shown(main) instanceof MineFragment);
        nav.setSelectedItemId(R.id.navigation_main);
        assertTrue(shown(main) instanceof HomeFragment);
        settle();

        // No login preferences are set in this test, so the publish button must start
        // LoginActivity.
        main.findViewById(R.id.fab_create).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Only the first back press is sent; it is expected to show the toast and not to close the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
