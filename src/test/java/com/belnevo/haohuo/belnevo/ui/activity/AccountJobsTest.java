package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends ServerTestCase {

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

    private static void clickRow(RecyclerView rv, int i) throws Exception {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    @Test
    public void aboutYouPopup() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = launch();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        RecyclerView ages = v.findViewById(R.id.recyclerView);
        await(() -> ages.getAdapter().getItemCount() == 4);
        click(v.findViewById(R.id.checkbox_women));
        clickRow(ages, 1);
        click(v.findViewById(R.id.tv_next));
        RecyclerView interests = v.findViewById(R.id.recyclerView_2);
        await(() -> interests.getAdapter().getItemCount() == 9);
        clickRow(interests, 0);
        clickRow(interests, 2);
        clickRow(interests, 0);
        clickRow(interests, 0);
        click(v.findViewById(R.id.bt_finish));
        assertFalse(pop.isShowing());
        await(() -> (boolean) getPref("isSave", false));
        settle();
        JsonObject dev = server.store.find("devices", "phonestr", (String) getPref("phonestr", ""));
        System.out.println(dev);
    }

    @Test
    public void updateCheck() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        launch();
        settle();
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        server.store.value("version").addProperty("down_desc", "1.1");
        MainActivity main = launch();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Button pos = d.findViewById(R.id.btn_pos);
        click(pos);
        await(() -> pos.getText().toString().equals("安装"));
        System.out.println(((android.widget.TextView) d.findViewById(R.id.txt_progress)).getText());
        click(pos);
        Intent install = shadowOf(main).getNextStartedActivity();
        System.out.println(install + " " + install.getData() + " " + install.getType());
        assertFalse(d.isShowing());
    }
}
