/*
 * Robolectric tests for MainActivity's coin tab: the user header with its sign-in strip, the
 * silver-coin task list and the cash task filters, for both a signed-in and a guest user. login
 * writes the preferences the tab reads, and coinTab builds the activity and returns its
 * CoinFragment, so each test sets preferences first and opens the tab second. row, clickRow, next
 * and click are public static helpers for reaching list rows, reading which screen was started and
 * clicking past ButterKnife's debounce.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.activity.TaskInfoActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.BangzuActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyWalletActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coin tab: overview and sign-in strip, silver-coin tasks, cash tasks. */
public class CoinJobsTest extends ServerTestCase {

    /** What LoginActivity stores for seed user 1 (小明), as far as these screens read it. */
    public static void login() {
        // The preferences are written directly instead of through the login screen. money is
        // stored as the string shown unchanged in tv_money.
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        setPref("nick", "小明");
        setPref("mobile", "13800000001");
        setPref("money", "35.50");
        setPref("coin", "200");
    }

    /** The list's row at pos, laying the list out when it has not been yet. */
    public static View row(RecyclerView list, int pos) {
        // A view holder exists only for a row that has been laid out. Measuring 1080 px wide
        // (EXACTLY) and up to 20000 px tall (AT_MOST) binds every row that fits in that height. A
        // row past that height still has no holder, and reading itemView on it throws
        // NullPointerException.
        if (list.findViewHolderForAdapterPosition(pos) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            // The layout height is the measured height, so the list is only as tall as its rows
            // need.
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static void clickRow(RecyclerView list, int pos) {
        row(list, pos).performClick();
    }

    /** The class name of the screen the activity started last (cleared on read). */
    public static String next(Activity a) {
        // getNextStartedActivity takes one recorded start off Robolectric's record. null means no
        // start is left to read.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private MainActivity main;

    private CoinFragment coinTab() {
        // Each call builds a new MainActivity with an empty banner list and stores it in main,
        // which clickTo reads.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("banner", new ArrayList<>())).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_coin);
        // Returns the first CoinFragment after the bottom navigation switches to the coin item, or
        // null when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoinFragment) {
                return (CoinFragment) f;
            }
        }
        return null;
    }

    /** ButterKnife drops a click until its re-enabling post has run; one lost with an earlier test's looper would swallow it. */
    public static void click(View v) throws Exception {
        // Forces ButterKnife's static enabled flag to true before every click, so a debounce left
        // over from an earlier click cannot drop this one. setBoolean with a null target works
        // because the field is static.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    private void clickTo(View v, Class<?> screen) throws Exception {
        click(v);
        // The click must have started the given screen; next takes that start off the record.
        assertEquals(screen.getName(), next(main));
    }

    @Test
    public void overviewAndSignIn() throws Exception {
        login();
        CoinFragment coin = coinTab();
        // The condition covers both the sign-in count and tv_close, so the asserts below run only
        // after both texts are filled.
        await(() -> coin.tv_qd_num.getText().length() > 0 && coin.tv_close.getText().toString().equals("2"));
        assertEquals("小明", coin.tv_nick.getText().toString());
        assertEquals("35.50", coin.tv_money.getText().toString());
        assertEquals("3", coin.tv_dui.getText().toString());
        assertEquals("1", coin.tv_qd_num.getText().toString());
        // The sign-in strip has ten entries here and also for a guest (see
        // loggedOutShowsPlaceholders).
        assertEquals(10, coin.recyclerView_qd.getAdapter().getItemCount());
        // The server-side coin of user 1 reads 210 after the tab has loaded, while the preference
        // was set to 200.
        assertEquals("210", server.store.find("users", "uid", "1").get("coin").getAsString());
        clickTo(coin.ln_user, BangzuActivity.class);
        clickTo(coin.ln_wallct, MyWalletActivity.class);
        clickTo(coin.rl_duihuan, YinKuActivity.class);
        clickTo(coin.rl_open, RedPacketActivity.class);
    }

    @Test
    public void loggedOutShowsPlaceholders() throws Exception {
        // Without login the tab shows placeholder texts and an empty task list.
        CoinFragment coin = coinTab();
        settle();
        assertEquals("您还有没登录哦", coin.tv_nick.getText().toString());
        assertEquals("0", coin.tv_money.getText().toString());
        assertEquals(10, coin.recyclerView_qd.getAdapter().getItemCount());
        assertEquals(0, coin.recyclerView.getAdapter().getItemCount());
        // For a guest, both the red-packet row and the wallet row lead to LoginActivity instead of
        // their own screens.
        clickTo(coin.rl_open, LoginActivity.class);
        clickTo(coin.ln_wallct, LoginActivity.class);
    }

    @Test
    public void silverCoinTasks() throws Exception {
        login();
        CoinFragment coin = coinTab();
        RecyclerView list = coin.recyclerView;
        // There are six silver-coin tasks. Rows 0, 3 and 5 start screens, while row 4 only
        // switches the bottom navigation back to the main tab.
        await(() -> list.getAdapter().getItemCount() == 6);
        clickRow(list, 0);
        assertEquals(ReleaseActivity.class.getName(), next(main));
        clickRow(list, 3);
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), mine.getComponent().getClassName());
        // The type extra selects the tab that MyActivity opens on; 1 is the options tab in
        // MineJobsTest.myContentTabs.
        assertEquals(1, mine.getIntExtra("type", 0));
        clickRow(list, 5);
        assertEquals(QCodeActivity.class.getName(), next(main));
        clickRow(list, 4);
        assertEquals(R.id.navigation_main, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void cashTasks() throws Exception {
        login();
        CoinFragment coin = coinTab();
        RecyclerView list = coin.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 6);
        // Checking the cash button shows ln_rb and replaces the six rows with two cash tasks. Row
        // 1 passes task_id "2" to TaskInfoActivity.
        coin.rb_xianjin.setChecked(true);
        assertEquals(View.VISIBLE, coin.ln_rb.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals(ReleaseActivity.class.getName(), next(main));
        clickRow(list, 1);
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("2", task.getStringExtra("task_id"));

        // The share filter leaves one task, which opens BangDanDetailActivity with bid 1.
        coin.tb_task_share.setChecked(true);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        Intent bang = shadowOf(main).getNextStartedActivity();
        assertEquals(BangDanDetailActivity.class.getName(), bang.getComponent().getClassName());
        assertEquals("1", bang.getStringExtra("bid"));

        assertEquals(View.VISIBLE, coin.rb_task_release.getVisibility());
        // The release filter also leaves one row, and that row opens bid 2.
        coin.rb_task_release.setChecked(true);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("bid"));
    }
}
