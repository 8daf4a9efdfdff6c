/*
 * Covers the earnings, red-packet, message-centre, vote, list, system-notice and private-chat
 * screens, with user 1 logged in by login() before every test. open() builds any activity, from a
 * plain explicit intent when none is given. filled() waits until a list has items, and tap()
 * clicks, drains the main looper and returns the intent that resulted. Several tests first create
 * server-side effects, such as sharing a list, opening list notices or sending a chat reply, and
 * then check counts on a second screen. Their steps are therefore ordered.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyMessageActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.belnevo.haohuo.belnevo.ui.activity.FollowJobsTest.row;
import static com.belnevo.haohuo.belnevo.ui.activity.FollowJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Earnings notices; red-packet notices; message centre; vote, list and system notifications; private chat. */
public class MessageJobsTest extends ServerTestCase {

    /** Lets ButterKnife's click debouncing re-enable itself before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs before each test; earningsNotices later switches the user to "3" partway through.
     */
    @Before
    public void login() {
        setPref("ISLOGIN", true);
        setPref("userId", "1");
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // A null intent becomes an explicit intent for c; an intent that is passed in is used as
        // it is, with its extras.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    /**
     * Expects the adapter to be set already; a screen that stays empty would never satisfy the
     * wait, so such screens use settle() instead.
     */
    private static RecyclerView filled(Activity a, int id) throws Exception {
        RecyclerView list = a.findViewById(id);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap reads only its own intent,
     * and null if the tap started nothing.
     */
    private static Intent tap(Activity a, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void earningsNotices() throws Exception {
        // Sharing list 1 earns its share task's money.
        BangDanDetailActivity list = open(BangDanDetailActivity.class, new Intent().putExtra("bid", "1"));
        settle();
        list.img_share.performClick();
        // Picks item 1 in the share dialog and waits for the success toast, so the share's
        // earnings exist before any screen counts them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        setPref("isSave", true);
        // MainActivity gets an empty banner list in place of the splash's extras; the discover tab
        // then has to show two new earnings.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("banner", new ArrayList<>()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_find);
        TextView count = main.findViewById(R.id.tv_shouyi);
        await(() -> count.getText().toString().equals("您有2笔新的收益"));

        NewProfitActivity a = open(NewProfitActivity.class, null);
        RecyclerView notices = filled(a, R.id.swipe_target);
        // The two notices match the two earnings counted on the discover tab; the empty view is
        // hidden because rows exist.
        assertEquals(2, notices.getAdapter().getItemCount());
        View r = row(notices, 0);
        assertEquals("收益到账", text(r, R.id.tv_title));
        assertEquals("任务收益0.50元已到账", text(r, R.id.tv_cont));
        assertEquals("任务收益30.00元已到账", text(row(notices, 1), R.id.tv_cont));
        assertEquals(View.GONE, a.tv_empty.getVisibility());

        // User 3 has no earnings, so settle() is used here instead of filled(), which would wait
        // for items that never arrive.
        setPref("userId", "3");
        NewProfitActivity none = open(NewProfitActivity.class, null);
        settle();
        assertEquals(0, none.swipeTarget.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.tv_empty.getVisibility());
    }

    @Test
    public void redPacketNoticesOpenRedPacket() throws Exception {
        NewRedPackageActivity a = open(NewRedPackageActivity.class, null);
        View r = row(filled(a, R.id.swipe_target), 0);
        assertEquals("徒弟老王的红包", text(r, R.id.tv_cont));
        assertEquals(RedPacketActivity.class.getName(), tap(a, r.findViewById(R.id.ln_open)).getComponent().getClassName());
    }

    @Test
    public void messageCentre() throws Exception {
        MyMessageActivity a = open(MyMessageActivity.class, null);
        View r = row(filled(a, R.id.recyclerView), 0);
        assertEquals("小红", text(r, R.id.tv_nick));
        assertEquals("你好，耳机榜单做得不错", text(r, R.id.tv_content));
        // The header counters sit outside the list, so they are read from the window's decor view.
        View top = a.getWindow().getDecorView();
        assertEquals("您有3个新消息", text(top, R.id.tv_bangdan));
        assertEquals("已投1票", text(top, R.id.tv_toupiao));
        assertEquals("您有1个新消息", text(top, R.id.tv_sys));
        // Tapping a conversation passes the other user's relate_id and nickname to IMActivity.
        Intent im = tap(a, r);
        assertEquals(IMActivity.class.getName(), im.getComponent().getClassName());
        assertEquals("2", im.getStringExtra("relate_id"));
        assertEquals("小红", im.getStringExtra("title"));
        // Each header row opens its own screen: votes, list notices and system notices.
        assertEquals(TouPiaoActivity.class.getName(), tap(a, a.findViewById(R.id.rl_toupiao)).getComponent().getClassName());
        assertEquals(BangDanMsgActivity.class.getName(), tap(a, a.findViewById(R.id.rl_bangdan)).getComponent().getClassName());
        assertEquals(SysMsgActivity.class.getName(), tap(a, a.findViewById(R.id.rl_sys)).getComponent().getClassName());
    }

    @Test
    public void voteNotifications() throws Exception {
        TouPiaoActivity a = open(TouPiaoActivity.class, null);
        View r = row(filled(a, R.id.recyclerView), 0);
        assertEquals("已投票数: 1票", a.tv_count.getText().toString());
        assertEquals("已投票给第1名  蔡林记", text(r, R.id.tv_con));
        assertEquals("小明", text(r, R.id.tv_nick));
        assertEquals("武汉必吃热干面", text(r, R.id.tv_good_name));
        // The three tap targets lead to different places: tv_con opens the option with bid "5",
        // the whole row opens the list with bid "2", and ln_user opens user "1".
        Intent option = tap(a, r.findViewById(R.id.tv_con));
        assertEquals(OptionDetailActivity.class.getName(), option.getComponent().getClassName());
        assertEquals("5", option.getStringExtra("bid"));
        Intent list = tap(a, r);
        assertEquals(BangDanDetailActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("bid"));
        assertEquals("1", tap(a, r.findViewById(R.id.ln_user)).getStringExtra("userId"));
    }

    @Test
    public void listNotifications() throws Exception {
        BangDanMsgActivity a = open(BangDanMsgActivity.class, null);
        View r = row(filled(a, R.id.recyclerView), 0);
        // Three list notices are expected; the row's option link carries bid "11", while the row
        // itself carries the list's bid "4".
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        assertEquals("创建选项 百雀羚爽肤水", text(r, R.id.tv_con));
        assertEquals("小红", text(r, R.id.tv_nick));
        assertEquals("平价好用的护肤品", text(r, R.id.tv_good_name));
        assertEquals("11", tap(a, r.findViewById(R.id.tv_con)).getStringExtra("bid"));
        assertEquals("4", tap(a, r).getStringExtra("bid"));
        assertEquals("2", tap(a, r.findViewById(R.id.ln_user)).getStringExtra("userId"));
        // Viewing the list notices is expected to clear the centre's list-notice count, which
        // messageCentre reads as three.
        MyMessageActivity centre = open(MyMessageActivity.class, null);
        filled(centre, R.id.recyclerView);
        assertEquals("您有0个新消息", text(centre.getWindow().getDecorView(), R.id.tv_bangdan));
    }

    @Test
    public void systemNotices() throws Exception {
        SysMsgActivity a = open(SysMsgActivity.class, null);
        View r = row(filled(a, R.id.recyclerView), 0);
        assertEquals("欢迎", text(r, R.id.tv_title));
        assertEquals("欢迎加入，快去创建你的第一个榜单吧", text(r, R.id.tv_cont));
    }

    @Test
    public void privateChat() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IMActivity.class).putExtra("relate_id", "2").putExtra("title", "小红");
        IMActivity a = open(IMActivity.class, i);
        RecyclerView list = filled(a, R.id.recyclerView);
        assertEquals("小红", a.tv_title.getText().toString());
        assertEquals("你好，耳机榜单做得不错", text(row(list, 0), R.id.tv_cont));

        // An empty submit shows a toast and closes the popup, so the second reply must open a
        // fresh popup.
        PopupWindow popup = reply(a);
        popup.getContentView().findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        popup = reply(a);
        ((EditText) popup.getContentView().findViewById(R.id.ed_comment)).setText("谢谢支持");
        popup.getContentView().findViewById(R.id.bt_submit).performClick();
        // The sent message is appended after the existing one, at position 1.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("谢谢支持", text(row(list, 1), R.id.tv_cont));

        // Reopening with the same intent must load both messages, which shows the reply was stored
        // on the server and not only added to the adapter.
        IMActivity again = open(IMActivity.class, i);
        await(() -> again.recyclerView.getAdapter().getItemCount() == 2);
    }

    /**
     * Idles first so the input's click handling is enabled again, then taps the input and returns
     * the newest popup known to the application.
     */
    private static PopupWindow reply(IMActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.ed_comment.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
