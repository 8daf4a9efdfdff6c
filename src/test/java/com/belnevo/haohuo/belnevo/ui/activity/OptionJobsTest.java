/*
 * Exercises OptionDetailActivity and the comment thread screen, CommentInfoActivity, through
 * static package-visible helpers. openOption() waits until both the option name and at least one
 * comment are shown. row() scrolls until a view holder exists, click() taps and drains the main
 * looper, and send() fills and submits the latest popup. Because the server keeps each comment and
 * like, counts build up within a test. In commentOnAnOptionAndReply, each count depends on the
 * sends made before it.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An option's detail, commenting and replying, liking comments (its tips: TipJobsTest). */
public class OptionJobsTest extends ServerTestCase {

    static void login(String uid) {
        setPref("ISLOGIN", true);
        setPref("userId", uid);
    }

    static OptionDetailActivity openOption(String gid) throws Exception {
        // The option id travels as the "bid" extra, and the wait requires at least one comment, so
        // an option without comments would never return.
        OptionDetailActivity a = Robolectric.buildActivity(OptionDetailActivity.class, new Intent().putExtra("bid", gid)).setup().get();
        await(() -> a.tv_name.getText().length() > 0 && a.list_commit.getAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * Unlike FollowJobsTest.row, this scrolls to the position and waits for a holder instead of
     * forcing a layout, so rows beyond the first screen can be reached.
     */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view and lets the tap's aftermath run (ButterKnife re-enables clicks on the next loop). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recent popup; if a tap opened none, this is still the previous popup.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the comment popup the last tap opened and sends it. */
    static void send(String content) {
        View v = popup().getContentView();
        ((EditText) v.findViewById(R.id.ed_comment)).setText(content);
        // Because click() idles, the submit's handling has already run when send() returns.
        click(v.findViewById(R.id.bt_submit));
    }

    static String started(Activity a) {
        // Removes the intent it reads; if nothing was started, getNextStartedActivity returns null
        // and this throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void assertLoginAsked(Activity a) {
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void openAnOptionsDetail() throws Exception {
        login("1");
        OptionDetailActivity a = openOption("1");
        assertEquals("索尼 WH-1000XM5", a.tv_name.getText().toString());
        assertEquals("2024最值得买的蓝牙耳机", a.tv_option_title.getText().toString());
        assertEquals("第1名", a.tv_paiming.getText().toString());
        assertEquals("2票", a.tv_sort.getText().toString());
        assertEquals("投TA一票", a.bt_toupiao.getText().toString());
        assertEquals(1, a.recyclerView_lable.getAdapter().getItemCount());
        assertEquals("评论 (2)", a.tv_comment_title.getText().toString());
        assertEquals("等1个优惠爆料", a.tv_yh_more.getText().toString());
        assertEquals("￥ 2499.00", a.tv_price_num.getText().toString());
        assertEquals(View.GONE, a.ln_address.getVisibility());
        View c = row(a.list_commit, 0);
        assertEquals("降噪真的强", text(c, R.id.tv_content));
        assertEquals("同感", text(row((RecyclerView) c.findViewById(R.id.recyclerView), 0), R.id.tv_two_content));
        System.out.println("option 1 shows " + a.tv_name.getText() + ", " + a.tv_paiming.getText() + ", " + a.tv_comment_title.getText());

        // Advances the main looper three seconds so delayed work runs, then waits for a footprint
        // record with uid "1", pid "1" and type "5".
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> !server.store.where("foots", f -> f.get("uid").getAsString().equals("1")
                && f.get("pid").getAsString().equals("1") && f.get("type").getAsString().equals("5")).isEmpty());

        // Loading more is expected to add nothing, leaving the single top-level comment.
        a.onLoadmore();
        settle();
        assertEquals(1, a.list_commit.getAdapter().getItemCount());
        click(a.ln_comment_2);
        // Logged in, ln_comment_2 starts no activity.
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void detailButtonsAskToLogIn() throws Exception {
        OptionDetailActivity a = openOption("1");
        assertEquals("投TA一票", a.bt_toupiao.getText().toString());
        // No login is set, so each of the five views must show the toast and start LoginActivity.
        // assertLoginAsked removes that intent, so each view is checked on its own.
        for (View v : new View[]{a.ln_comment_2, a.ln_add_comment, a.ln_add_yh, a.rl_address_more, a.img_collect}) {
            click(v);
            assertLoginAsked(a);
        }
        click(row(a.list_commit, 0).findViewById(R.id.tv_huifu));
        assertLoginAsked(a);
        click(row(a.list_commit, 0).findViewById(R.id.cb_zan));
        assertLoginAsked(a);
        // Exactly one type "5" like record must remain, so the logged-out tap added none.
        assertEquals(1, server.store.where("zans", z -> z.get("type").getAsString().equals("5")).size());
    }

    @Test
    public void commentOnAnOptionAndReply() throws Exception {
        login("1");
        OptionDetailActivity a = openOption("1");
        click(a.ln_add_comment);
        send("");
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertFalse(popup().isShowing());

        // The new comment goes to position 0 and pushes the existing comment to position 1; the
        // title count goes from 2 to 3.
        click(a.ln_add_coment_one);
        send("音质也不错");
        await(() -> a.tv_comment_title.getText().toString().equals("评论 (3)") && a.list_commit.getAdapter().getItemCount() == 2);
        assertEquals("音质也不错", text(row(a.list_commit, 0), R.id.tv_content));
        assertEquals("小明", text(row(a.list_commit, 0), R.id.tv_name));

        click(row(a.list_commit, 1).findViewById(R.id.tv_huifu));
        send("我也觉得");
        await(() -> a.tv_comment_title.getText().toString().equals("评论 (4)"));
        // The row is read once, and its nested reply list is awaited; the reply is appended at
        // position 1.
        View seed = row(a.list_commit, 1);
        await(() -> ((RecyclerView) seed.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("我也觉得", text(row((RecyclerView) seed.findViewById(R.id.recyclerView), 1), R.id.tv_two_content));

        // tv_sum opens the thread, and the intent is reused to build CommentInfoActivity directly.
        click(seed.findViewById(R.id.tv_sum));
        Intent thread = shadowOf(a).getNextStartedActivity();
        assertEquals("1", thread.getStringExtra("goodsId"));
        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, thread).setup().get();
        assertEquals("降噪真的强", info.tvContent.getText().toString());
        await(() -> info.recyclerView.getAdapter().getItemCount() == 2);
        click(info.tvHuifu);
        send("第三条");
        await(() -> info.recyclerView.getAdapter().getItemCount() == 3);
        // Replying to a reply stores content with a prefix naming the replied-to user, and sets
        // puid to "1" in the server record.
        click(row(info.recyclerView, 0).findViewById(R.id.tv_huifu));
        send("哈哈");
        await(() -> info.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals("对小明:哈哈", text(row(info.recyclerView, 3), R.id.tv_two_content));
        assertEquals("1", server.store.find("comments", "content", "对小明:哈哈").get("puid").getAsString());

        OptionDetailActivity again = openOption("1");
        // Six comments: the two seeded ones, the new comment, the reply, and two replies made in
        // the thread.
        assertEquals("评论 (6)", again.tv_comment_title.getText().toString());
        assertEquals("共4条评论，查看更多", text(row(again.list_commit, 1), R.id.tv_sum));
    }

    @Test
    public void commentThreadAsksToLogIn() throws Exception {
        login("1");
        OptionDetailActivity a = openOption("1");
        click(row(a.list_commit, 0).findViewById(R.id.tv_sum));
        Intent thread = shadowOf(a).getNextStartedActivity();
        // The thread intent is taken while logged in, and the login is cleared before the thread
        // screen is built.
        setPref("ISLOGIN", false);
        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, thread).setup().get();
        await(() -> info.recyclerView.getAdapter().getItemCount() == 1);
        click(info.tvHuifu);
        assertLoginAsked(info);
        click(info.cbZan);
        assertLoginAsked(info);
        click(row(info.recyclerView, 0).findViewById(R.id.tv_huifu));
        assertLoginAsked(info);
    }

    @Test
    public void likeAComment() throws Exception {
        login("1");
        OptionDetailActivity a = openOption("1");
        CheckBox zan = row(a.list_commit, 0).findViewById(R.id.cb_zan);
        // User 1 has already liked the seeded comment, so the checkbox starts checked with a count
        // of 1 and unliking drops it to 0.
        assertTrue(zan.isChecked());
        assertEquals("1", zan.getText().toString());
        click(zan);
        // The row is fetched on every check, because rebinding may replace the checkbox view.
        await(() -> ((TextView) row(a.list_commit, 0).findViewById(R.id.cb_zan)).getText().toString().equals("0"));
        assertFalse(((CheckBox) row(a.list_commit, 0).findViewById(R.id.cb_zan)).isChecked());

        RecyclerView replies = row(a.list_commit, 0).findViewById(R.id.recyclerView);
        click(row(replies, 0).findViewById(R.id.cb_two_zan));
        // The reply's like count goes from 0 to 1.
        await(() -> text(row((RecyclerView) row(a.list_commit, 0).findViewById(R.id.recyclerView), 0), R.id.cb_two_zan).equals("1"));

        click(row(a.list_commit, 0).findViewById(R.id.tv_sum));
        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> info.recyclerView.getAdapter().getItemCount() == 1);
        // The thread screen loads like state from the server, so the reply liked above shows as
        // checked, and the comment unliked above can be liked back to 1.
        assertTrue(((CheckBox) row(info.recyclerView, 0).findViewById(R.id.cb_two_zan)).isChecked());
        click(info.cbZan);
        await(() -> info.cbZan.getText().toString().equals("1"));
        click(row(info.recyclerView, 0).findViewById(R.id.cb_two_zan));
        await(() -> text(row(info.recyclerView, 0), R.id.cb_two_zan).equals("0"));
        assertFalse(((CheckBox) row(info.recyclerView, 0).findViewById(R.id.cb_two_zan)).isChecked());
    }
}
