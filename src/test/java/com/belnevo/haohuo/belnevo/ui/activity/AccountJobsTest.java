/*
 * Drives the app from SplashActivity into MainActivity, using the intent the splash starts, and
 * checks the results against the StubServer store. popupAfter4s drains pending server calls and
 * then moves the main looper's clock four seconds before reading the newest popup. aboutYouPopup
 * fills both pages of that popup and checks the device row the server saved. updateCheck edits the
 * stored version so that the next launch shows the update dialog, and then follows it to the
 * install intent.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run "about you" popup and the update check, from the launcher into MainActivity. */
public class AccountJobsTest extends ServerTestCase {

    /**
     * The one-element array lets the lambda keep the intent it finds, since a local variable
     * cannot be assigned inside it. The splash's next activity is polled for because it shows up
     * only after main-looper work has run.
     */
    private static MainActivity launch() throws Exception {
        setPref("isFirstStart", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measuring and laying out at 1080 px wide comes first, because
     * findViewHolderForAdapterPosition returns holders only for laid-out rows. Without it, the
     * lookup can return null.
     */
    private static void clickRow(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * settle comes first so that server answers have been handled. idleFor then runs main-looper
     * tasks posted with delays of up to four seconds.
     */
    private static PopupWindow popupAfter4s() throws Exception {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aboutYouPopup() throws Exception {
        launch();
        PopupWindow pop = popupAfter4s();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        RecyclerView ages = v.findViewById(R.id.recyclerView);
        await(() -> ages.getAdapter().getItemCount() == 4);
        click(v.findViewById(R.id.checkbox_men));
        click(v.findViewById(R.id.checkbox_women));
        clickRow(ages, 1);
        click(v.findViewById(R.id.tv_next));
        RecyclerView interests = v.findViewById(R.id.recyclerView_2);
        await(() -> interests.getAdapter().getItemCount() == 9);
        clickRow(interests, 0);
        clickRow(interests, 2);
        // Row 0 is tapped three times in all and row 2 once. The saved hobby value checked below
        // expects both of them.
        clickRow(interests, 0);
        clickRow(interests, 0);
        click(v.findViewById(R.id.bt_finish));
        assertFalse(pop.isShowing());
        // Saving is confirmed through the isSave preference, and settle then lets the remaining
        // calls finish before the store is read.
        await(() -> (boolean) getPref("isSave", false));
        settle();
        JsonObject device = server.store.find("devices", "phonestr", (String) getPref("phonestr", ""));
        assertEquals("2", device.get("sex").getAsString());
        assertEquals("12", device.get("years").getAsString());
        assertEquals("读书,耳机", device.get("hobby").getAsString());

        // A second launch must show no new popup, so the newest popup is still the first one.
        launch();
        assertSame(pop, popupAfter4s());
    }

    @Test
    public void updateCheck() throws Exception {
        launch();
        settle();
        // With the seeded version no dialog appears. Only after down_desc is changed in the store
        // does the next launch show one.
        assertNull(ShadowDialog.getLatestDialog());

        server.store.value("version").addProperty("down_desc", "1.1");
        MainActivity main = launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        Button pos = d.findViewById(R.id.btn_pos);
        click(pos);
        // The first tap on the positive button must change its text before the second tap fires
        // the install intent.
        await(() -> pos.getText().toString().equals("安装"));
        click(pos);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/app-release.apk"));
        assertFalse(d.isShowing());
    }
}
