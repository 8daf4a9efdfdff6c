/*
 * Covers browsing and search screens: themed boards in OnlineTypeActivity, categories in
 * ClassificationActivity and BangDanTypeListActivity, tag lists in LableActivity, city picking in
 * SettingLocationActivity, and SearchActivity's tabs and history. Tests read list rows by forcing
 * a layout through row and run clicks and key presses on the main looper. Each launched screen is
 * checked through next, which takes the next started intent and asserts its target class.
 * Preferences set with setPref choose the logged-in user, the saved city and the phonestr value
 * before an activity is built.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.AllFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchBangdanFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchOptionFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchUserFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Themed boards, categories, tags, choosing a city and search. */
public class DiscoveryJobsTest extends ServerTestCase {

    /**
     * An Integer value goes in as an int extra, and any other value is cast to String. A null key
     * with a null value builds a bare intent, for screens that need no extras.
     */
    static <T extends Activity> T open(Class<T> c, String key, Object value) {
        Intent i = new Intent();
        if (value instanceof Integer) {
            i.putExtra(key, (Integer) value);
        } else if (key != null) {
            i.putExtra(key, (String) value);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Waits until the adapter holds more than i items, then measures and lays the list out at 1080
     * by 20000 pixels so rows far down get bound. Without that layout,
     * findViewHolderForAdapterPosition has no holder to return for row i.
     */
    static View row(View view, int i) throws Exception {
        RecyclerView list = (RecyclerView) view;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Idling the main looper runs the work the click posted, so callers can assert straight after.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enter on a keyboard: key down and up go to the focused box, which handles them itself. */
    static void enter(View box) {
        // Focus comes first so the box is the focused view when both events reach it. Sending both
        // down and up fires listeners that act on either one, and idling then runs what they
        // posted.
        box.requestFocus();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent from the activity's started queue, so each call uses up one start.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void themedBoards() throws Exception {
        // Type 1 is the hot board. When logged out, the follow button shows the login toast and
        // starts LoginActivity, while tapping the card opens list 1 with its id in "bid". Type 6
        // shows list 2, and type 7 has no lists, so its empty view shows.
        OnlineTypeActivity hot = open(OnlineTypeActivity.class, "type", 1);
        assertEquals("爆款榜", hot.tv_title.getText().toString());
        View card = row(hot.recyclerView, 0);
        assertEquals("2024最值得买的蓝牙耳机", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        next(hot, LoginActivity.class);
        card.performClick();
        assertEquals("1", next(hot, BangDanDetailActivity.class).getStringExtra("bid"));
        click(hot.lnRight);
        next(hot, SearchActivity.class);

        OnlineTypeActivity food = open(OnlineTypeActivity.class, "type", 6);
        assertEquals("美食榜", food.tv_title.getText().toString());
        row(food.recyclerView, 0).performClick();
        assertEquals("2", next(food, BangDanDetailActivity.class).getStringExtra("bid"));
        OnlineTypeActivity baby = open(OnlineTypeActivity.class, "type", 7);
        await(() -> baby.tv_empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void boardPagesBySix() throws Exception {
        // Six copies of list 1, each without an id, are added so board 1 holds at least seven
        // lists. The first page shows six rows, onLoadmore brings in a seventh, and onRefresh goes
        // back to a first page of six.
        for (int i = 0; i < 6; i++) {
            JsonObject b = server.store.find("bangs", "id", "1").deepCopy();
            b.remove("id");
            server.store.insert("bangs", b);
        }
        OnlineTypeActivity hot = open(OnlineTypeActivity.class, "type", 1);
        row(hot.recyclerView, 5);
        settle();
        assertEquals(6, hot.recyclerView.getAdapter().getItemCount());
        hot.onLoadmore();
        row(hot.recyclerView, 6);
        hot.onRefresh();
        settle();
        assertEquals(6, hot.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void followOnABoardAfterLoggingIn() throws Exception {
        // The controller is kept so the same activity can be paused and resumed after the login
        // prefs change, as when returning from the login screen. onRefresh then reloads the rows
        // for user 2.
        ActivityController<OnlineTypeActivity> c =
                Robolectric.buildActivity(OnlineTypeActivity.class, new Intent().putExtra("type", 1)).setup();
        OnlineTypeActivity hot = c.get();
        row(hot.recyclerView, 0).findViewById(R.id.bt_attent).performClick();
        next(hot, LoginActivity.class);
        // User 2, who follows the list's author (user 1), logs in and comes back.
        setPref("ISLOGIN", true);
        setPref("userId", "2");
        c.pause().resume();
        hot.onRefresh();
        settle();
        TextView follow = row(hot.recyclerView, 0).findViewById(R.id.bt_attent);
        assertEquals("已关注", follow.getText().toString());
        // Clicking the followed button unfollows: the toast reports it, and no follow from user 2
        // to user 1 remains in the store.
        follow.performClick();
        settle();
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("follows", f -> f.get("uid").getAsString().equals("2")
                && f.get("touid").getAsString().equals("1")).size());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseCategories() throws Exception {
        // The first fragment holds the sections list, where section 1 holds the lists and section
        // 0 the sub-categories. Choosing the fifth category on the left reloads both, leaving one
        // list and two sub-categories.
        ClassificationActivity cat = open(ClassificationActivity.class, null, null);
        Fragment right = cat.getSupportFragmentManager().getFragments().get(0);
        RecyclerView sections = right.getView().findViewById(R.id.recyclerView);
        View hotLists = row(sections, 1);
        RecyclerView lists = hotLists.findViewById(R.id.re_item);
        await(() -> lists.getAdapter().getItemCount() == 2);
        assertEquals("推荐专区", text(row(cat.recyclerView_type, 0), R.id.tv_type));
        click(row(cat.recyclerView_type, 4));
        await(() -> lists.getAdapter().getItemCount() == 1);
        RecyclerView subs = row(sections, 0).findViewById(R.id.re_item);
        assertEquals(2, subs.getAdapter().getItemCount());
        row(lists, 0).performClick();
        assertEquals("2", next(cat, BangDanDetailActivity.class).getStringExtra("bid"));
        // A sub-category opens BangDanTypeListActivity with its title. Building that activity from
        // the same intent shows its lists, while id "52" has none, so its empty view shows.
        row(subs, 0).performClick();
        Intent sub = next(cat, BangDanTypeListActivity.class);
        assertEquals("小吃", sub.getStringExtra("title"));
        cat.findViewById(R.id.base_bar_img_right).performClick();
        next(cat, SearchActivity.class);

        BangDanTypeListActivity snacks = Robolectric.buildActivity(BangDanTypeListActivity.class, sub).setup().get();
        View card = row(snacks.swipe_target, 0);
        assertEquals("武汉必吃热干面", text(card, R.id.tv_title));
        assertEquals(View.GONE, snacks.tv_empty.getVisibility());
        card.performClick();
        assertEquals("2", next(snacks, BangDanDetailActivity.class).getStringExtra("bid"));
        BangDanTypeListActivity hotpot = open(BangDanTypeListActivity.class, "id", "52");
        await(() -> hotpot.tv_empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsSharingATag() throws Exception {
        // The tag goes in the "title" extra. Calling settle after the first row is bound lets any
        // further load finish, so the count of one is final.
        LableActivity tag = open(LableActivity.class, "title", "耳机");
        assertEquals("耳机", tag.tv_title.getText().toString());
        View card = row(tag.recyclerView, 0);
        settle();
        assertEquals(1, tag.recyclerView.getAdapter().getItemCount());
        assertEquals("2024最值得买的蓝牙耳机", text(card, R.id.tv_title));
        card.findViewById(R.id.bt_attent).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        next(tag, LoginActivity.class);
        card.performClick();
        assertEquals("1", next(tag, BangDanDetailActivity.class).getStringExtra("bid"));
    }

    /**
     * Binding row 10 makes sure at least eleven city rows are loaded and laid out before a test
     * reads them.
     */
    private static SettingLocationActivity cities(String from) throws Exception {
        SettingLocationActivity pick = open(SettingLocationActivity.class, "from", from);
        row(pick.recycler_list, 10);
        return pick;
    }

    /**
     * Presses the positive button of the latest dialog, which is the confirm step after a city is
     * tapped.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
    }

    @Test
    public void chooseCity() throws Exception {
        // With a located city saved, row 0 shows it and row 4 shows 北京. Picking from "city"
        // returns result code 300 with the city and saves it as locationcity.
        setPref("phonestr", "dev-city");
        setPref("locationcity", "武汉");
        SettingLocationActivity pick = cities("city");
        assertEquals("武汉", text(row(pick.recycler_list, 0), R.id.text_item_name));
        assertEquals("北京", text(row(pick.recycler_list, 4), R.id.text_item_name));
        click(row(pick.recycler_list, 4).findViewById(R.id.text_item_name));
        confirm();
        await(pick::isFinishing);
        assertEquals(300, shadowOf(pick).getResultCode());
        assertEquals("北京", shadowOf(pick).getResultIntent().getStringExtra("city"));
        assertEquals("北京", getPref("locationcity", ""));

        // Picking from "release" returns the chosen city but leaves locationcity unchanged.
        SettingLocationActivity again = cities("release");
        assertEquals("北京", text(row(again.recycler_list, 0), R.id.text_item_name));
        click(row(again.recycler_list, 5).findViewById(R.id.text_item_name));
        confirm();
        await(again::isFinishing);
        assertEquals("长沙", shadowOf(again).getResultIntent().getStringExtra("city"));
        assertEquals("北京", getPref("locationcity", ""));

        // Typing shows the search list, and Enter runs the search. Tapping a hit returns it with
        // code 300 without calling confirm.
        SettingLocationActivity search = cities("city");
        search.edit_search.setText("长");
        assertEquals(View.VISIBLE, search.recycler_search.getVisibility());
        enter(search.edit_search);
        click(row(search.recycler_search, 0));
        assertEquals("长沙", shadowOf(search).getResultIntent().getStringExtra("city"));
        assertEquals(300, shadowOf(search).getResultCode());
    }

    @Test
    public void cityChecks() throws Exception {
        // With phonestr "dev-none" and no saved city, an unmatched term shows the empty view. An
        // empty term clears the search list and shows the full list again, and saving a city fails
        // with a toast, so the screen stays open.
        setPref("phonestr", "dev-none");
        setPref("locationcity", "");
        SettingLocationActivity pick = cities("city");
        pick.edit_search.setText("火星");
        enter(pick.edit_search);
        await(() -> pick.tv_empty.getVisibility() == View.VISIBLE);
        pick.edit_search.setText("");
        enter(pick.edit_search);
        settle();
        assertEquals(View.VISIBLE, pick.recycler_list.getVisibility());
        assertEquals(0, pick.recycler_search.getAdapter().getItemCount());
        click(row(pick.recycler_list, 0).findViewById(R.id.text_item_name));
        confirm();
        await(() -> "城市保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, pick.isFinishing());
    }

    /**
     * Looks the fragment up by class among the SearchActivity's fragments and returns its
     * recyclerView, or null when none matches.
     */
    private static RecyclerView list(Activity a, Class<?> fragment) {
        for (Fragment f : ((SearchActivity) a).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /**
     * The three hot words appearing marks the search screen's first load as done.
     */
    private static SearchActivity search() throws Exception {
        SearchActivity s = open(SearchActivity.class, null, null);
        await(() -> s.wordwrapview_hot.getChildCount() == 3);
        return s;
    }

    @Test
    public void searchListsOptionsUsers() throws Exception {
        // Typing alone shows ln_addView, without pressing Enter. In the all tab, row 0 holds lists
        // and row 1 holds options, and rl_more on options switches the pager to tab 1. After the
        // text changes to "小", tab 2 lists users matching it.
        setPref("phonestr", "dev-search");
        SearchActivity s = search();
        assertEquals(View.GONE, s.ln_user_his.getVisibility());
        s.ed_serach.setText("耳机");
        assertEquals(View.VISIBLE, s.ln_addView.getVisibility());
        RecyclerView all = list(s, AllFragment.class);
        View options = row(all, 1);
        assertEquals("选项", text(options, R.id.tv_title));
        assertEquals("2024最值得买的蓝牙耳机", text(row(row(all, 0).findViewById(R.id.recyclerView_item), 0), R.id.tv_name));
        assertEquals(View.VISIBLE, options.findViewById(R.id.rl_more).getVisibility());
        click(options.findViewById(R.id.rl_more));
        assertEquals(View.VISIBLE, s.ln_cont.getVisibility());
        assertEquals(1, s.viewpager.getCurrentItem());
        View option = row(list(s, SearchOptionFragment.class), 3);
        option.performClick();
        next(s, OptionDetailActivity.class);
        s.viewpager.setCurrentItem(0);
        row(list(s, SearchBangdanFragment.class), 0).performClick();
        assertEquals("1", next(s, BangDanDetailActivity.class).getStringExtra("bid"));
        s.ed_serach.setText("小");
        s.viewpager.setCurrentItem(2);
        View user = row(list(s, SearchUserFragment.class), 1);
        assertEquals("小红", text(user, R.id.tv_nick));

        // A new screen shows two saved history words from the earlier searches. ln_delet clears
        // them, and a later screen shows none.
        SearchActivity again = search();
        await(() -> again.wordwrapview_his.getChildCount() == 2);
        assertEquals(View.VISIBLE, again.ln_user_his.getVisibility());
        click(again.ln_delet);
        await(() -> again.ln_user_his.getVisibility() == View.GONE);
        assertEquals(0, search().wordwrapview_his.getChildCount());
    }

    @Test
    public void newSearchStartsAtFirstPage() throws Exception {
        // After one more page of the first search, a new term must start again at page one, so row
        // 0 is the new term's list 2.
        SearchActivity s = search();
        s.ed_serach.setText("耳机");
        enter(s.ed_serach);
        RecyclerView bangs = list(s, SearchBangdanFragment.class);
        row(bangs, 0);
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchBangdanFragment) {
                ((SearchBangdanFragment) f).onLoadmore();
            }
        }
        settle();
        s.ed_serach.setText("热干面");
        enter(s.ed_serach);
        settle();
        row(bangs, 0).performClick();
        assertEquals("2", next(s, BangDanDetailActivity.class).getStringExtra("bid"));
    }

    @Test
    public void searchChecks() throws Exception {
        // Tapping a hot word fills the box and searches it. Emptying the box shows the history,
        // Enter on an empty box shows a toast and leaves it empty, and tv_cancle finishes the
        // screen.
        SearchActivity s = search();
        s.wordwrapview_hot.getChildAt(1).performClick();
        assertEquals("热干面", s.ed_serach.getText().toString());
        assertEquals("武汉必吃热干面", text(row(row(list(s, AllFragment.class), 0).findViewById(R.id.recyclerView_item), 0), R.id.tv_name));
        s.ed_serach.setText("");
        assertEquals(View.VISIBLE, s.ln_his.getVisibility());
        enter(s.ed_serach);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("", s.ed_serach.getText().toString());
        click(s.tv_cancle);
        assertEquals(true, s.isFinishing());
    }
}
