/*
 * Robolectric tests that reach the home tab the way a launch does. SplashActivity is built, the
 * intent it starts is captured, and MainActivity is built from that intent. The tests then find
 * HomeFragment and its child pages for the recommend, e-commerce, city and comprehensive feeds,
 * and open the invite poster. They cover the cards, the tiles and header buttons that open other
 * screens, and the login redirect that guests get.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.ClassificationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OnlineTypeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SettingLocationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SplashActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's four feeds and the invite poster, from the program's start. */
public class HomeJobsTest extends ServerTestCase {
    private MainActivity main;

    private HomeFragment home() throws Exception {
        setPref("isFirstStart", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda store the intent, since a lambda can capture only
        // effectively final locals. The assignment inside the condition keeps the first non-null
        // intent.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // MainActivity is built from the splash's own intent, so it starts with whatever extras
        // the splash put on it.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Returns null when no HomeFragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    private static <T> T page(HomeFragment home, Class<T> c) {
        // The feed pages are looked up in HomeFragment's child fragment manager rather than the
        // activity's. Returns null when no page of class c is found.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        return null;
    }

    /**
     * The parameter takes a View so results of findViewById can be passed without a cast. The list
     * is laid out at exactly 1080 by 20000, so holders exist for every row within that height.
     */
    private static View row(View view, int i) throws Exception {
        RecyclerView list = (RecyclerView) view;
        await(() -> list.getAdapter().getItemCount() > i);
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A tap; ButterKnife's click debounce is released by a post to the main looper. */
    private static void click(View v) {
        v.performClick();
        // Idling right after the tap runs the re-enabling post, so the next click in the same test
        // is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent i = shadowOf(main).getNextStartedActivity();
        // null when no start is left on Robolectric's record.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void recommendFeed() throws Exception {
        HomeFragment home = home();
        RecommendFragment rec = page(home, RecommendFragment.class);
        View card = row(rec.recyclerView, 0);
        await(() -> rec.viewflipper.getChildCount() > 0);
        TextView who = rec.viewflipper.getChildAt(0).findViewById(R.id.tv_user);
        assertEquals("小明  创建了榜单", who.getText().toString());
        // Counts the distinct view types over all positions; the recommend feed mixes three card
        // layouts.
        Set<Integer> layouts = new HashSet<>();
        for (int i = 0; i < rec.recyclerView.getAdapter().getItemCount(); i++) {
            layouts.add(rec.recyclerView.getAdapter().getItemViewType(i));
        }
        assertEquals(3, layouts.size());
        // Writes the card count and the ticker text to standard output. It asserts nothing.
        System.out.println("recommend: " + rec.recyclerView.getAdapter().getItemCount() + " cards, ticker " + who.getText());
        card.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BangDanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("bid"));
        // For a guest, the card's follow button and img_right both show the login toast or open
        // LoginActivity instead of acting.
        card.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        click(home.img_right);
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void ecommerceListsAndTiles() throws Exception {
        HomeFragment home = home();
        home.rb_ds.performClick();
        // rb_ds moves the pager to page 1.
        assertEquals(1, home.viewPager.getCurrentItem());
        OnlineRetailersFragment ds = page(home, OnlineRetailersFragment.class);
        View card = row(ds.recyclerView, 0);
        assertEquals(2, ds.recyclerView.getAdapter().getItemCount());
        card.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        // Tiles are paired with types by index: the tile at index i opens OnlineTypeActivity with
        // type i + 1, so rl_bang is type 1 and rl_babay is type 7.
        int[] tiles = {R.id.rl_bang, R.id.rl_ping, R.id.rl_coupon, R.id.rl_baicai, R.id.rl_meiren, R.id.rl_meishi, R.id.rl_babay};
        for (int i = 0; i < tiles.length; i++) {
            click(ds.getView().findViewById(tiles[i]));
            Intent board = shadowOf(main).getNextStartedActivity();
            assertEquals(OnlineTypeActivity.class.getName(), board.getComponent().getClassName());
            assertEquals(i + 1, board.getIntExtra("type", 0));
        }
        click(ds.rl_type);
        assertEquals(ClassificationActivity.class.getName(), started());
    }

    @Test
    public void cityListsAndComprehensive() throws Exception {
        // The city is set before home() so the city button shows the city's board name and tv_city
        // shows its banner title.
        setPref("locationcity", "武汉");
        HomeFragment home = home();
        home.rb_city.performClick();
        assertEquals("武汉榜", home.rb_city.getText().toString());
        CityFragment city = page(home, CityFragment.class);
        View card = row(city.recyclerView, 0);
        assertEquals(1, city.recyclerView.getAdapter().getItemCount());
        await(() -> city.recyclerView_banner.getAdapter().getItemCount() == 1);
        assertEquals("吃喝玩乐in武汉", city.tv_city.getText().toString());
        card.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        click(city.setting_city);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingLocationActivity.class.getName(), pick.getComponent().getClassName());
        // setting_city opens SettingLocationActivity with from set to "city".
        assertEquals("city", pick.getStringExtra("from"));

        home.rb_zh.performClick();
        ComprehensiveFragment zh = page(home, ComprehensiveFragment.class);
        View zhCard = row(zh.recyclerView, 0);
        assertEquals(1, zh.recyclerView.getAdapter().getItemCount());
        zhCard.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        zhCard.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BangDanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The single comprehensive card opens bid 3.
        assertEquals("3", detail.getStringExtra("bid"));
    }

    @Test
    public void comprehensiveLoadMore() throws Exception {
        HomeFragment home = home();
        home.rb_zh.performClick();
        ComprehensiveFragment zh = page(home, ComprehensiveFragment.class);
        row(zh.recyclerView, 0);
        // Load-more is called directly on the fragment. The count stays at 1, so no rows are
        // added.
        zh.onLoadmore();
        settle();
        assertEquals(1, zh.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void invitePoster() throws Exception {
        // The invite preferences point at the test server, so the poster's link row must show
        // exactly this string.
        String link = server.baseUrl() + "invite/A10001";
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        setPref("invite_link", link);
        setPref("invite_qrcode", server.baseUrl() + "files/qrcode_A10001.png");
        HomeFragment home = home();
        click(home.img_right);
        Intent qcode = shadowOf(main).getNextStartedActivity();
        assertEquals(QCodeActivity.class.getName(), qcode.getComponent().getClassName());
        // QCodeActivity is built from the intent that the click produced, so it gets the same
        // extras.
        QCodeActivity poster = Robolectric.buildActivity(QCodeActivity.class, qcode).setup().get();
        View first = row(poster.findViewById(R.id.recyclerView), 0);
        assertEquals(2, ((RecyclerView) poster.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(link, ((TextView) first.findViewById(R.id.tv_link)).getText().toString());
        poster.findViewById(R.id.bt_share).performClick();
        // Picks the first entry of the latest alert dialog by position. The success toast is
        // awaited rather than read at once.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
