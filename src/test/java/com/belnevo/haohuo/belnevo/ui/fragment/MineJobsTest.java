/*
 * Robolectric tests for the mine tab and the screens it opens: MyActivity's five "my content" tabs
 * for lists, options, comments, votes and tips, the collection screen and the footprint screen.
 * Each test logs in by preference, builds a fresh activity, finds the fragment with page, and acts
 * on rows reached through row. For each action it checks the started intent, the list count and
 * the server store. The public static helpers make up the toolkit these tests use, and the @After
 * method idles the main looper so ButterKnife's static click flag is reset between tests.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.CollectActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.FootListActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, "my content" pages, collections, footprints; helpers shared with the other MineJobsTest classes. */
public class MineJobsTest extends ServerTestCase {

    /** ButterKnife re-enables clicks (a static flag) through a posted runnable: run it before the next test. */
    @After
    public void drain() {
        idle();
    }

    /**
     * Runs every task currently queued on the main looper.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only ISLOGIN and userId are written. Tests that need more profile fields set them
     * themselves, as mineTabOverview does with nick.
     */
    public static void login(String uid) {
        setPref("ISLOGIN", true);
        setPref("userId", uid);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(AppCompatActivity a, Class<T> c, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && n-- == 0) {
                return (T) f;
            }
        }
        return null;
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    public static View row(RecyclerView rv, int i) throws Exception {
        // Needs more than i items. The measure limits the height to 20000 with AT_MOST, but the
        // layout still uses the full 20000, so every row within that height gets a holder.
        await(() -> count(rv) > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Checks the message of the app's confirm dialog (widget.AlertDialog) and presses its positive button. */
    public static void confirm(String msg) {
        // Reads the latest dialog of any kind, so it must run right after the action that opened
        // the confirm dialog. If another dialog came later, the message assert fails.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(msg, text(d.getWindow().getDecorView(), R.id.tv_alert_msg));
        d.findViewById(R.id.btn_alert_pos).performClick();
    }

    public static void toast(String msg) throws Exception {
        // Waits until the latest toast equals msg. A toast with the same text shown earlier also
        // satisfies it.
        await(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent next(Activity a) {
        // Idles first so that starts queued on the main looper are recorded before one start is
        // taken off the record. Returns null when none is left.
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    public static String name(Intent in) {
        // The greedy regex strips everything up to the last dot, so
        // ".ui.activity.login.LoginActivity" becomes "LoginActivity".
        return in.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static MyActivity my(int type) {
        // The type extra selects the tab MyActivity opens on, from 0 to 4.
        return Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static MineFragment mineTab(Intent in) {
        // A new MainActivity is built on each call, so login preferences set between two calls are
        // read afresh.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_me);
        return page(main, MineFragment.class, 0);
    }

    @Test
    public void mineTabOverview() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("banner", new ArrayList<>());
        MineFragment out = mineTab(in);
        // As a guest the tab shows a placeholder name, and ln_collect leads to LoginActivity.
        assertEquals("您还没有登录哦", out.tv_username.getText().toString());
        out.ln_collect.performClick();
        assertEquals("LoginActivity", name(next(out.getActivity())));

        login("1");
        setPref("nick", "小明");
        // Writes a three-byte avatar to the server's uploads. The tab saves the downloaded image
        // under the storage directory as the MD5 of its URL plus ".png", and the length check of 3
        // confirms the bytes arrived unchanged.
        Files.write(new File(server.uploads, "avatar1.jpg").toPath(), new byte[]{1, 2, 3});
        String avatar = server.baseUrl() + "files/avatar1.jpg";
        MineFragment m = mineTab(in);
        // The condition requires both the title text and the saved avatar preference. The intro
        // preference is read afterwards without waiting.
        await(() -> "榜主".equals(m.tv_touxian.getText().toString()) && avatar.equals(getPref("avatar", "")));
        // Nick, footprint count and collection count are joined with spaces and compared in one
        // assert.
        assertEquals("小明 2 2", m.tv_username.getText() + " " + m.tv_foot_num.getText() + " " + m.tv_shoucang_num.getText());
        assertEquals("爱分享好物", getPref("intro", ""));
        assertEquals(3, new File(MyAppliccation.getStorageDirectory(), MD5Utils.encode(avatar) + ".png").length());
        new File(server.uploads, "avatar1.jpg").delete();
        // ids and to are paired by index, so adding a row means adding its screen at the same
        // position in both arrays.
        int[] ids = {R.id.rl_setting, R.id.ln_preson, R.id.ln_option, R.id.user_img, R.id.rl_yinku, R.id.rl_yb, R.id.rl_yq,
                R.id.rl_login, R.id.ln_collect, R.id.ln_foot, R.id.rl_message, R.id.ln_message, R.id.rl_way};
        String[] to = {"SettingActivity", "BangzuActivity", "MyActivity", "UserActivity", "YinKuActivity", "WebActivity", "AqYjActivity",
                "UserInfoActivity", "CollectActivity", "FootListActivity", "MyWalletActivity", "MyMessageActivity", "WayActivity"};
        for (int i = 0; i < ids.length; i++) {
            m.getView().findViewById(ids[i]).performClick();
            assertEquals(to[i], name(next(m.getActivity())));
        }
        int[] mine = {R.id.ln_bangdan, R.id.ln_option, R.id.tv_comment, R.id.ln_toupiao, R.id.ln_baoliao};
        // The five content rows open MyActivity with type 0 to 4, in the same order as the titles
        // in myContentTabs.
        for (int t = 0; t < 5; t++) {
            m.getView().findViewById(mine[t]).performClick();
            assertEquals(t, next(m.getActivity()).getIntExtra("type", -1));
        }
    }

    @Test
    public void myContentTabs() throws Exception {
        login("1");
        String[] titles = {"榜单", "选项", "点评", "投票", "爆料"};
        Class<?>[] pages = {BangDanFragment.class, OptionFragment.class, DianPingFragment.class, TouPiaoragment.class, BaoLiaoFragment.class};
        for (int t = 0; t < 5; t++) {
            MyActivity a = my(t);
            TabLayout tabs = a.findViewById(R.id.tablayout);
            // For type t, the selected tab's title and the class of the pager's current fragment
            // must both match index t.
            assertEquals(titles[t], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            ViewPager pager = a.findViewById(R.id.viewpager);
            assertEquals(pages[t], ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
        }
    }

    @Test
    public void myLists() throws Exception {
        login("1");
        BangDanFragment f = page(my(0), BangDanFragment.class, 0);
        // User 1 has three lists: two under rb_fb and one draft under rb_dfb.
        await(() -> count(f.recyclerView) == 3);
        f.rb_fb.setChecked(true);
        await(() -> count(f.recyclerView) == 2);
        f.rb_dfb.setChecked(true);
        await(() -> count(f.recyclerView) == 1);
        View draft = row(f.recyclerView, 0);
        assertEquals("我的火锅清单", text(draft, R.id.tv_title));
        draft.findViewById(R.id.tv_edit).performClick();
        Intent edit = next(f.getActivity());
        // Editing the draft starts ReleaseActivity with from 1 and bid "5", the same bid that is
        // absent from the store after deletion.
        assertEquals("ReleaseActivity 1 5", name(edit) + " " + edit.getIntExtra("from", 0) + " " + edit.getStringExtra("bid"));
        draft.findViewById(R.id.tv_add).performClick();
        assertEquals("ReleaseOptionActivity", name(next(f.getActivity())));
        draft.findViewById(R.id.tv_delet).performClick();
        confirm("您确定删除该榜单");
        await(() -> count(f.recyclerView) == 0);
        assertEquals(View.VISIBLE, f.tv_empty.getVisibility());
        assertNull(server.store.find("bangs", "id", "5"));
    }

    @Test
    public void myOptions() throws Exception {
        login("1");
        OptionFragment f = page(my(1), OptionFragment.class, 0);
        // Eight options in all and four under rbDfb. The first row edits option id 15 with from 1.
        await(() -> count(f.recyclerView) == 8);
        f.rbDfb.setChecked(true);
        await(() -> count(f.recyclerView) == 4);
        View r = row(f.recyclerView, 0);
        assertEquals("[我的火锅清单]  第4名", text(r, R.id.tv_title));
        r.findViewById(R.id.ln_updata).performClick();
        Intent up = next(f.getActivity());
        assertEquals("ReleaseOptionActivity 1 15", name(up) + " " + up.getIntExtra("from", 0) + " " + up.getStringExtra("id"));
        r.findViewById(R.id.ln_delet).performClick();
        confirm("您确定删除该选项");
        await(() -> count(f.recyclerView) == 3);
        assertNull(server.store.find("options", "id", "15"));
        // The second delete removes whichever option is now first. Comparing its title with both
        // remaining rows shows the list dropped that option rather than another.
        View second = row(f.recyclerView, 0);
        String gone = text(second, R.id.tv_title);
        second.findViewById(R.id.ln_delet).performClick();
        confirm("您确定删除该选项");
        await(() -> count(f.recyclerView) == 2);
        assertNotEquals(gone, text(row(f.recyclerView, 0), R.id.tv_title));
        assertNotEquals(gone, text(row(f.recyclerView, 1), R.id.tv_title));
    }

    @Test
    public void myCommentsVotesAndTips() throws Exception {
        login("1");
        DianPingFragment c = page(my(2), DianPingFragment.class, 0);
        View r = row(c.recyclerView, 0);
        assertEquals("同感", text(r, R.id.tv_con));
        r.performClick();
        assertEquals("1", next(c.getActivity()).getStringExtra("bid"));
        // Removing option 1 from the store and refreshing makes the same row that opened bid 1
        // show the deleted-content toast instead.
        server.store.remove("options", server.store.find("options", "id", "1"));
        c.onRefresh();
        settle();
        row(c.recyclerView, 0).performClick();
        assertEquals("giant内容已经删除", ShadowToast.getTextOfLatestToast());

        TouPiaoragment v = page(my(3), TouPiaoragment.class, 0);
        r = row(v.recyclerView, 0);
        assertEquals("蔡林记 已投票[武汉必吃热干面] 第1名", text(r, R.id.tv_good_name) + " " + text(r, R.id.tv_con));
        r.performClick();
        assertEquals("5", next(v.getActivity()).getStringExtra("bid"));
        // Tapping the vote row opens bid 5, while tapping tv_con inside the row opens bid 2.
        r.findViewById(R.id.tv_con).performClick();
        assertEquals("2", next(v.getActivity()).getStringExtra("bid"));

        // Tips are checked as user 2, who starts with two tips; after deleting tip 2 one remains.
        login("2");
        BaoLiaoFragment t = page(my(4), BaoLiaoFragment.class, 0);
        r = row(t.recyclerView, 0);
        assertEquals("总店排队少", text(r, R.id.tv_con));
        r.findViewById(R.id.ln_edit).performClick();
        Intent edit = next(t.getActivity());
        assertEquals("AddLocationActivity 2", name(edit) + " " + edit.getIntExtra("from", 0));
        r.findViewById(R.id.ln_delet).performClick();
        confirm("是否删除此爆料");
        await(() -> count(t.recyclerView) == 1);
        assertNull(server.store.find("tips", "id", "2"));
    }

    @Test
    public void myTipsReloadAfterLoadMore() throws Exception {
        login("2");
        // Nine copies of tip 2, with their ids removed, bring user 2 to eleven tips. The first
        // load shows 10 and load-more adds the eleventh.
        for (int i = 0; i < 9; i++) {
            JsonObject tip = server.store.find("tips", "id", "2").deepCopy();
            tip.remove("id");
            server.store.insert("tips", tip);
        }
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("type", 4)).setup();
        BaoLiaoFragment t = page(my.get(), BaoLiaoFragment.class, 0);
        await(() -> count(t.recyclerView) == 10);
        t.onLoadmore();
        await(() -> count(t.recyclerView) == 11);
        // Pausing and resuming reloads from the first page, so the count falls back from 11 to 10.
        my.pause().resume();
        settle();
        assertEquals(10, count(t.recyclerView));
    }

    @Test
    public void manageCollections() throws Exception {
        login("1");
        // Removing list 2 leaves the first collection pointing at deleted content, so tapping it
        // shows a toast instead of opening.
        server.store.remove("bangs", server.store.find("bangs", "id", "2"));
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        CollectFragment lists = page(a, CollectFragment.class, 0);
        row(lists.recyclerView, 0).performClick();
        assertEquals("该内容已经删除", ShadowToast.getTextOfLatestToast());
        // The right bar button enters edit mode. Deleting with nothing selected shows the
        // select-a-list toast.
        a.findViewById(R.id.base_bar_tv_right).performClick();
        lists.tv_delet.performClick();
        assertEquals("请选择榜单", ShadowToast.getTextOfLatestToast());
        // In edit mode a tap selects the row. The idle lets the click debounce release before
        // tv_delet is pressed.
        row(lists.recyclerView, 0).performClick();
        idle();
        lists.tv_delet.performClick();
        confirm("您确定选中的榜单?");
        await(() -> count(lists.recyclerView) == 0);
        // Only the collection on the second tab is left for user 1, and its row opens bid 8.
        assertEquals(1, server.store.where("collects", x -> x.get("uid").getAsString().equals("1")).size());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        row(page(a, CollectFragment.class, 1).recyclerView, 0).performClick();
        assertEquals("8", next(a).getStringExtra("bid"));
    }

    @Test
    public void manageFootprints() throws Exception {
        login("1");
        FootListActivity a = Robolectric.buildActivity(FootListActivity.class).setup().get();
        FootFragment lists = page(a, FootFragment.class, 0);
        // Footprint rows are nested: each outer row holds recyclerView_list. Its first inner row
        // opens bid 3 with from 3.
        row((RecyclerView) row(lists.recyclerView, 0).findViewById(R.id.recyclerView_list), 0).performClick();
        Intent open = next(a);
        assertEquals("3 3", open.getStringExtra("bid") + " " + open.getIntExtra("from", 0));
        a.findViewById(R.id.base_bar_tv_right).performClick();
        lists.tv_delet.performClick();
        assertEquals("请选择榜单", ShadowToast.getTextOfLatestToast());
        idle();
        // cb_all selects every footprint, and deleting then empties the list, leaving one foots
        // row for user 1 in the store.
        lists.cb_all.performClick();
        lists.tv_delet.performClick();
        confirm("您确定选中的榜单?");
        await(() -> count(lists.recyclerView) == 0);
        assertEquals(1, server.store.where("foots", x -> x.get("uid").getAsString().equals("1")).size());
    }
}
