package com.belnevo.haohuo.belnevo.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.CollectActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.FootListActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J73-J79: the Mine tab and the pages of "my content" (MyActivity). */
public class MineJobsTest extends ServerTestCase {

    @After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login(String uid) {
        setPref("ISLOGIN", true);
        setPref("userId", uid);
    }

    static <T extends Fragment> T page(AppCompatActivity a, Class<T> c) {
        return page(a, c, 0);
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

    static View row(RecyclerView rv, int i) throws Exception {
        await(() -> rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void confirm(String msg) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(msg, text(d.getWindow().getDecorView(), R.id.tv_alert_msg));
        d.findViewById(R.id.btn_alert_pos).performClick();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextName(Activity a) {
        return next(a).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static MyActivity my(int type) {
        return Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void mineTabOverview() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("banner", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_me);
        MineFragment mine = page(main, MineFragment.class);
        assertEquals("您还没有登录哦", mine.tv_username.getText().toString());
        mine.ln_collect.performClick();
        assertEquals("LoginActivity", nextName(main));

        login("1");
        setPref("nick", "小明");
        Files.write(new File(server.uploads, "avatar1.jpg").toPath(), new byte[]{1, 2, 3});
        String avatar = server.baseUrl() + "files/avatar1.jpg";
        main = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_me);
        MineFragment m = page(main, MineFragment.class);
        await(() -> "榜主".equals(m.tv_touxian.getText().toString()) && "爱分享好物".equals(getPref("intro", "")));
        assertEquals("小明", m.tv_username.getText().toString());
        assertEquals("2", m.tv_foot_num.getText().toString());
        assertEquals("2", m.tv_shoucang_num.getText().toString());
        await(() -> avatar.equals(getPref("avatar", "")));
        assertEquals(3, new File(MyAppliccation.getStorageDirectory(), MD5Utils.encode(avatar) + ".png").length());
        int[] ids = {R.id.rl_setting, R.id.ln_preson, R.id.ln_option, R.id.user_img, R.id.tv_comment, R.id.ln_toupiao, R.id.ln_bangdan,
                R.id.ln_baoliao, R.id.rl_yinku, R.id.rl_yb, R.id.rl_yq, R.id.rl_login, R.id.ln_collect, R.id.ln_foot, R.id.rl_message,
                R.id.ln_message, R.id.rl_way};
        String[] to = {"SettingActivity", "BangzuActivity", "MyActivity", "UserActivity", "MyActivity", "MyActivity", "MyActivity",
                "MyActivity", "YinKuActivity", "WebActivity", "AqYjActivity", "UserInfoActivity", "CollectActivity", "FootListActivity",
                "MyWalletActivity", "MyMessageActivity", "WayActivity"};
        for (int i = 0; i < ids.length; i++) {
            m.getView().findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(to[i], nextName(main));
        }
    }

    @Test
    public void myContentTabs() throws Exception {
        login("1");
        String[] titles = {"榜单", "选项", "点评", "投票", "爆料"};
        Class<?>[] pages = {BangDanFragment.class, OptionFragment.class, DianPingFragment.class, TouPiaoragment.class, BaoLiaoFragment.class};
        for (int t = 0; t < 5; t++) {
            MyActivity a = my(t);
            android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tablayout);
            assertEquals(titles[t], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            assertEquals(true, pages[t].isInstance(page(a, (Class<Fragment>) pages[t])));
        }
    }

    @Test
    public void myLists() throws Exception {
        login("1");
        MyActivity a = my(0);
        BangDanFragment f = page(a, BangDanFragment.class);
        await(() -> f.recyclerView.getAdapter().getItemCount() == 3);
        f.rb_fb.setChecked(true);
        await(() -> f.recyclerView.getAdapter().getItemCount() == 2);
        f.rb_dfb.setChecked(true);
        await(() -> f.recyclerView.getAdapter().getItemCount() == 1);
        View draft = row(f.recyclerView, 0);
        assertEquals("我的火锅清单", text(draft, R.id.tv_title));
        draft.findViewById(R.id.tv_edit).performClick();
        Intent edit = next(a);
        assertEquals("ReleaseActivity", edit.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, edit.getIntExtra("from", 0));
        assertEquals("5", edit.getStringExtra("bid"));
        draft.findViewById(R.id.tv_add).performClick();
        assertEquals("ReleaseOptionActivity", nextName(a));
        draft.findViewById(R.id.tv_delet).performClick();
        confirm("您确定删除该榜单");
        await(() -> f.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, f.tv_empty.getVisibility());
        assertEquals(null, server.store.find("bangs", "id", "5"));
    }

    @Test
    public void myOptions() throws Exception {
        login("1");
        MyActivity a = my(1);
        OptionFragment f = page(a, OptionFragment.class);
        await(() -> f.recyclerView.getAdapter().getItemCount() == 8);
        f.rbDfb.setChecked(true);
        await(() -> f.recyclerView.getAdapter().getItemCount() == 4);
        View r = row(f.recyclerView, 0);
        assertEquals("[我的火锅清单]  第4名", text(r, R.id.tv_title));
        r.findViewById(R.id.ln_updata).performClick();
        Intent up = next(a);
        assertEquals(1, up.getIntExtra("from", 0));
        assertEquals("15", up.getStringExtra("id"));
        r.findViewById(R.id.ln_delet).performClick();
        confirm("您确定删除该选项");
        await(() -> f.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(null, server.store.find("options", "id", "15"));
    }

    @Test
    public void myCommentsVotesAndTips() throws Exception {
        login("1");
        MyActivity a = my(2);
        DianPingFragment c = page(a, DianPingFragment.class);
        View r = row(c.recyclerView, 0);
        assertEquals("同感", text(r, R.id.tv_con));
        r.performClick();
        assertEquals("1", next(a).getStringExtra("bid"));
        server.store.remove("options", server.store.find("options", "id", "1"));
        c.onRefresh();
        settle();
        row(c.recyclerView, 0).performClick();
        assertEquals("giant内容已经删除", ShadowToast.getTextOfLatestToast());

        a = my(3);
        TouPiaoragment v = page(a, TouPiaoragment.class);
        r = row(v.recyclerView, 0);
        assertEquals("蔡林记", text(r, R.id.tv_good_name));
        assertEquals("已投票[武汉必吃热干面] 第1名", text(r, R.id.tv_con));
        r.performClick();
        assertEquals("5", next(a).getStringExtra("bid"));
        r.findViewById(R.id.tv_con).performClick();
        assertEquals("2", next(a).getStringExtra("bid"));

        login("2");
        a = my(4);
        BaoLiaoFragment t = page(a, BaoLiaoFragment.class);
        r = row(t.recyclerView, 0);
        assertEquals("总店排队少", text(r, R.id.tv_con));
        r.findViewById(R.id.ln_edit).performClick();
        Intent edit = next(a);
        assertEquals("AddLocationActivity", edit.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(2, edit.getIntExtra("from", 0));
        r.findViewById(R.id.ln_delet).performClick();
        confirm("是否删除此爆料");
        await(() -> t.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(null, server.store.find("tips", "id", "2"));
    }

    @Test
    public void manageCollections() throws Exception {
        login("1");
        server.store.remove("bangs", server.store.find("bangs", "id", "2"));
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        CollectFragment lists = page(a, CollectFragment.class, 0);
        View r = row(lists.recyclerView, 0);
        r.performClick();
        assertEquals("该内容已经删除", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.base_bar_tv_right).performClick();
        assertEquals("完成", text(a.getWindow().getDecorView(), R.id.base_bar_tv_right));
        lists.tv_delet.performClick();
        assertEquals("请选择榜单", ShadowToast.getTextOfLatestToast());
        row(lists.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lists.tv_delet.performClick();
        confirm("您确定选中的榜单?");
        await(() -> lists.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(1, server.store.where("collects", c -> c.get("uid").getAsString().equals("1")).size());

        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        CollectFragment options = page(a, CollectFragment.class, 1);
        row(options.recyclerView, 0).performClick();
        assertEquals("8", next(a).getStringExtra("bid"));
    }

    @Test
    public void manageFootprints() throws Exception {
        login("1");
        FootListActivity a = Robolectric.buildActivity(FootListActivity.class).setup().get();
        FootFragment lists = page(a, FootFragment.class, 0);
        View day = row(lists.recyclerView, 0);
        row((RecyclerView) day.findViewById(R.id.recyclerView_list), 0).performClick();
        Intent open = next(a);
        assertEquals("3", open.getStringExtra("bid"));
        assertEquals(3, open.getIntExtra("from", 0));
        a.findViewById(R.id.base_bar_tv_right).performClick();
        lists.tv_delet.performClick();
        assertEquals("请选择榜单", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        lists.cb_all.performClick();
        lists.tv_delet.performClick();
        confirm("您确定选中的榜单?");
        await(() -> lists.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(1, server.store.where("foots", f -> f.get("uid").getAsString().equals("1")).size());
    }
}
