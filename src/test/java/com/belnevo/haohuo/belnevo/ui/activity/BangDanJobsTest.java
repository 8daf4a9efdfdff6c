/*
 * Exercises BangDanDetailActivity and the popups it opens against server.store. Each test logs a
 * user in through preferences, seeds or edits store rows, opens a list by id, taps views, and
 * checks both the screen and the store. item lays a list out at full width and unbounded height so
 * that any row has a holder. toast and await poll the main looper because server answers arrive
 * there. The swipe helpers feed raw MotionEvents through the RecyclerView itself, so its own touch
 * handling decides which row opens and which button is pressed.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.adapter.BangDan3Adapter;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A list's detail screen (BangDanDetailActivity), against the server stand-in. */
public class BangDanJobsTest extends ServerTestCase {

    /**
     * Logging in here only writes the ISLOGIN and userId preferences and makes no server call.
     */
    public static void login(String uid) {
        setPref("ISLOGIN", true);
        setPref("userId", uid);
    }

    /**
     * Gson's parseString reads leniently, which is what allows the single-quoted seed strings used
     * throughout.
     */
    public static JsonObject rec(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static BangDanDetailActivity open(String bid) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BangDanDetailActivity.class).putExtra("bid", bid);
        BangDanDetailActivity a = Robolectric.buildActivity(BangDanDetailActivity.class, i).setup().get();
        // The test waits until the first page of rows is in the adapter, then settles so that
        // follow-up calls are finished before it reads the screen.
        await(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() > 0);
        settle();
        return a;
    }

    /** The laid-out row i of a list (lists inside scroll views and popups are laid out here). */
    public static View item(RecyclerView rv, int i) {
        // An UNSPECIFIED height lets the list grow to fit every row, so rows that a screen-sized
        // height would leave unbound also get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void tap(RecyclerView rv, int row, int id) {
        // performClick goes straight to the child's listener and bypasses the list's touch
        // dispatch, unlike the swipe helpers below.
        item(rv, row).findViewById(id).performClick();
    }

    /** The confirm dialog asking msg. */
    public static Dialog confirm(String msg) {
        // Reads the newest dialog, so it has to be called right after the action that shows the
        // dialog. The assertion fails if the dialog's message differs.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(msg, text(d.getWindow().getDecorView(), R.id.tv_alert_msg));
        return d;
    }

    public static PopupWindow popup() {
        // Returns the newest popup window, so after one popup opens another, this returns the
        // second.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String text(View root, int id) {
        return text((TextView) root.findViewById(id));
    }

    public static String text(TextView v) {
        return v.getText().toString();
    }

    private static String title(BangDanDetailActivity a, int row) {
        return text(item(a.recyclerView, row), R.id.tv_goods_title);
    }

    public static void toast(String t) throws Exception {
        await(() -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void votesLeft(String uid, String n) {
        // Writes piao and sets piaoday to today's date in yyyy-MM-dd form on user uid's stored
        // row.
        user(uid).addProperty("piao", n);
        user(uid).addProperty("piaoday", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    public static JsonObject user(String uid) {
        return server.store.find("users", "uid", uid);
    }

    public static String started(android.app.Activity a) {
        // Consumes the next started intent, and throws, failing the test, if no activity was
        // started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void openListAndPageThroughOptions() throws Exception {
        login("2");
        // Adds eight options, ords 5 to 12, to list 1. Together with the seed rows, the first page
        // then holds 10 rows and onLoadmore brings the count to 12.
        for (int k = 5; k <= 12; k++) {
            server.store.insert("options", rec("{'bid':'1','uid':'3','ord':'" + k + "','title':'耳机" + k + "'}"));
        }
        server.store.insert("votes", rec("{'uid':'1','gid':'4','bid':'1'}"));
        server.store.insert("votes", rec("{'uid':'3','gid':'4','bid':'1'}"));
        BangDanDetailActivity a = open("1");
        assertEquals("2024最值得买的蓝牙耳机", text(a.tv_bangdan_title));
        assertEquals(10, a.recyclerView.getAdapter().getItemCount());
        assertEquals("华为 FreeBuds Pro", title(a, 1));
        assertEquals("2票", text(item(a.recyclerView, 1), R.id.tv_toupiao));
        assertEquals("已投", text(item(a.recyclerView, 2), R.id.tv_tag));

        a.onLoadmore();
        await(() -> a.recyclerView.getAdapter().getItemCount() == 12);
        // Checking rb_zong reloads the list back to a single page of 10 in a different order, with
        // the voting control of the rows hidden.
        a.rb_zong.setChecked(true);
        await(() -> a.recyclerView.getAdapter().getItemCount() == 10);
        assertEquals("Bose QC45", title(a, 1));
        assertEquals(View.GONE, item(a.recyclerView, 1).findViewById(R.id.ln_toupiao).getVisibility());

        // Moving the clock three seconds lets a delayed call run, after which a foots row for user
        // 2 with type 4 appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> server.store.find("foots", "uid", "2") != null);
        assertEquals("4", server.store.find("foots", "uid", "2").get("type").getAsString());

        tap(a.recyclerView, 1, R.id.ln_content);
        Intent option = shadowOf(a).getNextStartedActivity();
        assertEquals(OptionDetailActivity.class.getName(), option.getComponent().getClassName());
        // The row click passes its own bid extra, "2", not the list's "1".
        assertEquals("2", option.getStringExtra("bid"));
        item(a.recyclerView_lable, 0).performClick();
        Intent tag = shadowOf(a).getNextStartedActivity();
        assertEquals(LableActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("耳机", tag.getStringExtra("title"));

        assertTrue(open("3").recyclerView.getAdapter() instanceof BangDan3Adapter);
    }

    @Test
    public void followTapBeforeTheDetailIsUndone() throws Exception {
        login("2");
        List<Runnable> held = new ArrayList<>();
        // This scheduler only queues tasks and never runs them, so the detail load has not
        // answered when the follow box is tapped.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BangDanDetailActivity.class).putExtra("bid", "3");
        BangDanDetailActivity a = Robolectric.buildActivity(BangDanDetailActivity.class, i).setup().get();
        a.cb_attent.performClick();
        assertFalse(a.cb_attent.isChecked());

        // The counting scheduler is restored before the held tasks run, so any calls they start
        // are ones settle and await wait on.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        held.forEach(Runnable::run);
        await(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 2);
        // The tap made before loading stays undone after the detail arrives, and the store still
        // holds its 3 follow rows.
        assertFalse(a.cb_attent.isChecked());
        assertEquals(3, server.store.all("follows").size());
    }

    @Test
    public void loggedOutActionsAskToLogIn() throws Exception {
        // No login is set here, so every action on the list has to lead to LoginActivity instead.
        BangDanDetailActivity a = open("1");
        a.img_share.performClick();
        toast("请登录");
        assertEquals(LoginActivity.class.getName(), started(a));
        a.ln_zan.performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        tap(a.recyclerView, 2, R.id.ln_toupiao);
        assertEquals(LoginActivity.class.getName(), started(a));
        settle();
        // The store still holds its 5 seeded votes, so the logged-out vote tap sent nothing.
        assertEquals(5, server.store.all("votes").size());

        Intent profile = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("userId", "1");
        UserActivity u = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        u.findViewById(R.id.bt_attent).performClick();
        toast("请登录");
        assertEquals(LoginActivity.class.getName(), started(u));
        settle();
    }

    @Test
    public void voteForOptionsUntilTheFreeVotesRunOut() throws Exception {
        login("1");
        BangDanDetailActivity a = open("1");
        tap(a.recyclerView, 2, R.id.ln_toupiao);
        toast("投票成功");
        View row = item(a.recyclerView, 2);
        assertEquals("1票", text(row, R.id.tv_toupiao));
        assertEquals("已投", text(row, R.id.tv_tag));
        // Tapping a row already voted on adds nothing, so the store stays at 6 votes.
        row.findViewById(R.id.ln_toupiao).performClick();
        settle();
        assertEquals(6, server.store.all("votes").size());

        tap(a.recyclerView, 3, R.id.ln_toupiao);
        settle();
        tap(a.recyclerView, 1, R.id.ln_toupiao);
        settle();
        assertEquals("2票", text(item(a.recyclerView, 1), R.id.tv_toupiao));
        assertNull(popup());
        // After three votes, a fourth tap opens the popup showing none left instead of voting, so
        // row 0 keeps its count. The store's total of 8 is the 5 seeded votes plus 3.
        tap(a.recyclerView, 0, R.id.ln_toupiao);
        await(() -> popup() != null && text(popup().getContentView(), R.id.tv_shengyu).equals("剩余选票0"));
        assertTrue(popup().isShowing());
        assertEquals("2票", text(item(a.recyclerView, 0), R.id.tv_toupiao));
        assertEquals(8, server.store.all("votes").size());
    }

    @Test
    public void exchangeSilverCoinsForVotes() throws Exception {
        login("1");
        // With no votes left, the first vote tap opens the exchange popup, which shows a balance
        // of 200 coins.
        votesLeft("1", "0");
        BangDanDetailActivity a = open("1");
        tap(a.recyclerView, 2, R.id.ln_toupiao);
        await(() -> popup() != null && text(popup().getContentView(), R.id.tv_coin).equals("银票200"));
        PopupWindow p = popup();
        View c = p.getContentView();
        c.findViewById(R.id.bt_exchang).performClick();
        toast("请选择兑换数量");
        assertTrue(p.isShowing());

        RecyclerView amounts = c.findViewById(R.id.recyclerView);
        // Row 5 holds the editable amount. 12 votes show as 60 coins and an empty entry as 0, and
        // exchanging 0 is refused with the coins unchanged.
        item(amounts, 5).performClick();
        EditText custom = item(amounts, 5).findViewById(R.id.tv_num);
        custom.setText("12");
        assertEquals("60银票", text(c, R.id.tv_count));
        custom.setText("");
        assertEquals("0银票", text(c, R.id.tv_count));
        c.findViewById(R.id.bt_exchang).performClick();
        toast("请选择兑换数量");
        assertEquals("200", user("1").get("coin").getAsString());
        // Row 1 is priced at 50 coins, so after the exchange the balance drops from 200 to 150.
        // The vote that follows leaves 9.
        item(amounts, 1).performClick();
        assertEquals("50银票", text(c, R.id.tv_count));
        c.findViewById(R.id.bt_exchang).performClick();
        toast("兑换成功");
        assertFalse(p.isShowing());
        assertEquals("150", user("1").get("coin").getAsString());

        tap(a.recyclerView, 2, R.id.ln_toupiao);
        toast("投票成功");
        assertEquals("9", user("1").get("piao").getAsString());
    }

    @Test
    public void likeAndDislikeList() throws Exception {
        login("1");
        BangDanDetailActivity a = open("1");
        assertEquals("1", text(a.tv_zan_count));
        a.ln_zan.performClick();
        toast("点赞成功");
        assertEquals("2", text(a.tv_zan_count));
        // A second like changes neither the count nor the 3 zans rows.
        a.ln_zan.performClick();
        settle();
        assertEquals("2", text(a.tv_zan_count));
        assertEquals(3, server.store.all("zans").size());
        // A dislike after a like moves the like count back from 2 to 1 and sets the dislike count
        // to 1. Reopening the list shows ln_cai selected, as read from the server.
        a.ln_cai.performClick();
        toast("点踩成功");
        assertEquals("1", text(a.tv_zan_count));
        assertEquals("1", text(a.tv_cai_count));

        BangDanDetailActivity again = open("1");
        assertTrue(again.ln_cai.isSelected());
        assertEquals("1", text(again.tv_cai_count));
    }

    @Test
    public void collectAndFollowFromList() throws Exception {
        login("1");
        BangDanDetailActivity a = open("2");
        // The seed already has list 2 collected for user 1, so the icon starts selected.
        assertTrue(a.img_collect.isSelected());
        a.img_collect.performClick();
        toast("取消收藏");
        assertFalse(a.img_collect.isSelected());
        // A freshly opened copy reads from the server, so this checks that the uncollect reached
        // the store.
        assertFalse(open("2").img_collect.isSelected());
        a.img_collect.performClick();
        toast("收藏成功");
        assertTrue(a.img_collect.isSelected());

        assertEquals("已关注", text(a.cb_attent));
        a.cb_attent.performClick();
        toast("取消成功");
        assertEquals("+关注", text(a.cb_attent));
        assertEquals("+关注", text(open("2").cb_attent));
        a.cb_attent.performClick();
        toast("关注成功");
        assertEquals("已关注", text(a.cb_attent));
        // On list 1, user 1 sees no follow button at all.
        assertEquals(View.GONE, open("1").cb_attent.getVisibility());
    }

    @Test
    public void shareListAndGetReward() throws Exception {
        login("1");
        // List 99 has no record, so tapping share there opens no share dialog.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BangDanDetailActivity.class).putExtra("bid", "99");
        BangDanDetailActivity gone = Robolectric.buildActivity(BangDanDetailActivity.class, i).setup().get();
        settle();
        gone.img_share.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BangDanDetailActivity a = open("1");
        a.img_share.performClick();
        // Item 1 of the share dialog records a share row, and the reward then makes the stored
        // money 36.00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> server.store.all("shares").size() == 1);
        toast("分享成功");
        assertEquals("36.00", user("1").get("money").getAsString());
    }

    @Test
    public void reportNotInterestedAndBlockFromList() throws Exception {
        login("2");
        BangDanDetailActivity a = open("1");
        a.img_report.performClick();
        // The menu's report entry opens a second popup, which popup() then returns.
        popup().getContentView().findViewById(R.id.ln_report).performClick();
        PopupWindow report = popup();
        View c = report.getContentView();
        RecyclerView reasons = c.findViewById(R.id.recyclerView);
        await(() -> reasons.getAdapter().getItemCount() == 4);
        // Submitting without a chosen reason is refused with a toast and the popup stays open.
        c.findViewById(R.id.bt_submit).performClick();
        toast("请选择举报类型");
        item(reasons, 1).performClick();
        ((EditText) c.findViewById(R.id.ed_content)).setText("图片不雅");
        c.findViewById(R.id.bt_submit).performClick();
        toast("举报成功");
        assertFalse(report.isShowing());
        JsonObject r = server.store.find("reports", "pid", "1");
        // Reason row 1 is stored as type 3, and the saved content is that reason's text followed
        // by the typed text.
        assertEquals("3", r.get("type").getAsString());
        assertEquals("内容低俗图片不雅", r.get("content").getAsString());

        a.img_report.performClick();
        popup().getContentView().findViewById(R.id.ln_no_hoby).performClick();
        PopupWindow tags = popup();
        RecyclerView tagList = tags.getContentView().findViewById(R.id.recyclerView);
        await(() -> tagList.getAdapter().getItemCount() == 2);
        item(tagList, 1).performClick();
        // Picking tag row 1 asks for a confirmation naming that tag, and confirming closes the tag
        // popup.
        confirm("是否屏蔽标签为数码的榜单").findViewById(R.id.btn_alert_pos).performClick();
        await(() -> !tags.isShowing());

        a.img_report.performClick();
        PopupWindow menu = popup();
        menu.getContentView().findViewById(R.id.ln_no_dt).performClick();
        confirm("是否确定屏蔽他的动态").findViewById(R.id.btn_alert_pos).performClick();
        await(() -> !menu.isShowing());
        // Both blocks end up as pinbi rows, one keyed by label_ids and one by uid.
        assertEquals("数码", server.store.find("pinbi", "type", "label_ids").get("info").getAsString());
        assertEquals("1", server.store.find("pinbi", "type", "uid").get("info").getAsString());
    }

    @Test
    public void publishOwnDraftList() throws Exception {
        login("1");
        BangDanDetailActivity a = open("5");
        // The owner's draft with the seeded options shows ln_do but not ln_fabu. Only after a
        // fifth option is stored does a reopened copy show ln_fabu.
        assertEquals(View.VISIBLE, a.ln_do.getVisibility());
        assertEquals(View.GONE, a.ln_fabu.getVisibility());
        JsonObject fifth = server.store.insert("options", rec("{'bid':'5','uid':'2','ord':'5','title':'楠火锅'}"));
        a = open("5");
        assertEquals(View.VISIBLE, a.ln_fabu.getVisibility());

        // The option is removed after the screen has shown the button, so the server-side count at
        // tap time is what refuses the publish.
        server.store.remove("options", fifth);
        a.ln_fabu.performClick();
        toast("至少需要5个选项才能发布榜单");
        server.store.insert("options", fifth);
        a.ln_fabu.performClick();
        toast("发布榜单成功");
        // a has been reassigned, so the lambda needs this second local that is never reassigned.
        BangDanDetailActivity b = a;
        await(() -> b.ln_add.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.ln_fabu.getVisibility());
        // Publishing sets the list's stored status to 1 and swaps ln_fabu for ln_add.
        assertEquals("1", server.store.find("bangs", "id", "5").get("status").getAsString());
    }

    /** The list's options as the server keeps them, in order. */
    private static List<String> order(String bid) {
        List<JsonObject> l = server.store.where("options", o -> o.get("bid").getAsString().equals(bid));
        // Sorting by the numeric ord gives the list's order as the server keeps it, which is what
        // the reorder checks compare against.
        l.sort(Comparator.comparingInt(o -> o.get("ord").getAsInt()));
        List<String> titles = new ArrayList<>();
        l.forEach(o -> titles.add(o.get("title").getAsString()));
        return titles;
    }

    private static void touch(RecyclerView rv, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the list, as dispatchTouchEvent on the list expects.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Swipes row i of the laid-out list leftwards by a finger, through the list. */
    private static View swipe(RecyclerView rv, int i) {
        // Lets delayed main-looper work run before row positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        float y = row.getY() + row.getHeight() / 2f;
        // The finger goes down 5 px inside the right edge and moves left in 20 px steps, then
        // lifts at x = 5, so the drag spans almost the whole width.
        touch(rv, MotionEvent.ACTION_DOWN, rv.getWidth() - 5, y);
        for (int x = rv.getWidth() - 25; x > 0; x -= 20) {
            touch(rv, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(rv, MotionEvent.ACTION_UP, 5, y);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** Swipes row i open and touches its button where it shows on screen, through the list. */
    private static void swipeAndPress(RecyclerView rv, int i, int button) throws Exception {
        View b = swipe(rv, i).findViewById(button);
        int[] at = new int[2];
        int[] list = new int[2];
        b.getLocationOnScreen(at);
        rv.getLocationOnScreen(list);
        // Subtracting the list's screen origin turns the button's screen position into
        // list-relative coordinates for its centre.
        float x = at[0] - list[0] + b.getWidth() / 2f;
        float y = at[1] - list[1] + b.getHeight() / 2f;
        // The button must lie fully inside the list horizontally, which shows that the swipe
        // revealed it.
        assertTrue("button on screen at " + x, x > 0 && x + b.getWidth() / 2f <= rv.getWidth());
        // A DOWN and UP at the same point form a tap sent through the list's dispatch, not through
        // the button's listener.
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        touch(rv, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    @Test
    public void ownerSwipesRowsToReorderAndDeleteOptions() throws Exception {
        login("2");
        // For a user other than user 1, the swipe does not open the row, so its scroll offset
        // stays at 0.
        View shut = swipe(open("1").recyclerView, 1);
        assertEquals(0, shut.getScrollX());
        login("1");
        BangDanDetailActivity a = open("1");
        a.rb_zong.setChecked(true);
        settle();
        // Moving the top row up, or the bottom row down, is refused with a toast and the order is
        // left unchanged.
        swipeAndPress(a.recyclerView, 0, R.id.tv_up);
        toast("已经在顶部,无法移动");
        swipeAndPress(a.recyclerView, 3, R.id.tv_down);
        toast("已经在底部,无法移动");
        swipeAndPress(a.recyclerView, 0, R.id.tv_down);
        // Moving row 0 down swaps the first two stored ords, and deleting row 3 removes it from
        // both the store and the adapter.
        assertEquals(Arrays.asList("Bose QC45", "索尼 WH-1000XM5", "AirPods Pro", "华为 FreeBuds Pro"), order("1"));
        swipeAndPress(a.recyclerView, 2, R.id.tv_up);
        assertEquals(Arrays.asList("Bose QC45", "AirPods Pro", "索尼 WH-1000XM5", "华为 FreeBuds Pro"), order("1"));
        swipeAndPress(a.recyclerView, 3, R.id.tv_delet);
        assertEquals(Arrays.asList("Bose QC45", "AirPods Pro", "索尼 WH-1000XM5"), order("1"));
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());

        // Lists 4 and 5 are reordered the same way, checking moves on other lists as well.
        swipeAndPress(open("4").recyclerView, 0, R.id.tv_down);
        assertEquals(Arrays.asList("百雀羚爽肤水", "大宝SOD蜜"), order("4"));
        swipeAndPress(open("5").recyclerView, 1, R.id.tv_up);
        assertEquals(Arrays.asList("小龙坎", "海底捞", "大龙燚", "巴奴"), order("5"));
    }
}
