/*
 * Robolectric tests that drive the cards of MainActivity's feed list against the test server:
 * following and unfollowing an author, reporting a card, hiding cards by tag or by author, and
 * what a logged-out user gets. openFeed builds the activity and stores it and its list in the two
 * fields, and card searches that stored list, so each test must call openFeed before card. Each
 * test checks both the texts on screen and the rows written to the server's store.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.belnevo.haohuo.belnevo.ui.activity.BangDanJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Actions from the list cards of the home feed (RecommendFragment). */
public class BangDanFeedJobsTest extends ServerTestCase {
    /**
     * Both fields are reassigned whenever a test calls openFeed again, so card always searches the
     * list of the newest activity.
     */
    private MainActivity main;
    private RecyclerView cards;

    /**
     * The intent carries an empty ArrayList under "banner". The await condition needs an adapter
     * holding at least one card, so a feed that loads zero cards never satisfies it.
     */
    private void openFeed() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("banner", new ArrayList<>());
        main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        cards = main.findViewById(R.id.recyclerView);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        settle();
    }

    /**
     * Reads tv_title where a card has one and tv_goods_title otherwise, so cards of either layout
     * can be found by title. It returns the first match, or null when no card has that title;
     * reportHideAndBlockFromCard relies on that null with assertNull.
     */
    private View card(String title) {
        for (int k = 0; k < cards.getAdapter().getItemCount(); k++) {
            View c = item(cards, k);
            if (text(c, c.findViewById(R.id.tv_title) != null ? R.id.tv_title : R.id.tv_goods_title).equals(title)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void followAuthorFromCard() throws Exception {
        login("3");
        openFeed();
        assertEquals("已关注", text(card("平价好用的护肤品"), R.id.bt_attent));
        // The two titled cards share one author. Pressing the button on the already followed
        // author unfollows them, and the next two asserts show both cards switch, so the button
        // state belongs to the author rather than to the card.
        card("2024最值得买的蓝牙耳机").findViewById(R.id.bt_attent).performClick();
        toast("取消关注");
        assertEquals("+关注", text(card("2024最值得买的蓝牙耳机"), R.id.bt_attent));
        assertEquals("+关注", text(card("平价好用的护肤品"), R.id.bt_attent));
        card("平价好用的护肤品").findViewById(R.id.bt_attent).performClick();
        toast("关注成功");
        assertEquals("已关注", text(card("2024最值得买的蓝牙耳机"), R.id.bt_attent));
        settle();
        // After the unfollow and the follow again, the store holds exactly one follows row for
        // user 3.
        assertTrue(server.store.where("follows", f -> f.get("uid").getAsString().equals("3")).size() == 1);
    }

    @Test
    public void reportHideAndBlockFromCard() throws Exception {
        login("2");
        openFeed();
        // User 2 starts with four cards. The last openFeed in this test expects two, after one tag
        // and one author have been hidden.
        assertEquals(4, cards.getAdapter().getItemCount());
        card("2024最值得买的蓝牙耳机").findViewById(R.id.ln_report).performClick();
        PopupWindow p = popup();
        View c = p.getContentView();
        // ln_jubao expands the report section inside the same popup instead of opening another
        // window.
        c.findViewById(R.id.ln_jubao).performClick();
        assertEquals(View.VISIBLE, c.findViewById(R.id.ln_jubao_content).getVisibility());
        RecyclerView reasons = c.findViewById(R.id.recyclerView);
        await(() -> reasons.getAdapter().getItemCount() == 4);
        // Picks the reason at position 2. The stored content is that reason's text followed by the
        // typed note, and the stored type is "3".
        item(reasons, 2).performClick();
        ((EditText) c.findViewById(R.id.ed_content)).setText("照搬别人");
        c.findViewById(R.id.bt_submit).performClick();
        toast("举报成功");
        assertFalse(p.isShowing());
        JsonObject r = server.store.find("reports", "pid", "1");
        assertEquals("抄袭侵权照搬别人", r.get("content").getAsString());
        assertEquals("3", r.get("type").getAsString());

        // rl_no_hoby lists the card's tags. This card offers one tag, and confirming the dialog
        // hides every list that carries it.
        card("武汉必吃热干面").findViewById(R.id.ln_report).performClick();
        PopupWindow tags = popup();
        tags.getContentView().findViewById(R.id.rl_no_hoby).performClick();
        RecyclerView tagList = tags.getContentView().findViewById(R.id.recyclerView_hoby);
        await(() -> tagList.getAdapter().getItemCount() == 1);
        item(tagList, 0).performClick();
        confirm("是否屏蔽标签为小吃的榜单").findViewById(R.id.btn_alert_pos).performClick();
        await(() -> !tags.isShowing());

        card("年度好书推荐").findViewById(R.id.ln_report).performClick();
        PopupWindow block = popup();
        // rl_pingbi asks for confirmation, then blocks the posts of the card's author.
        block.getContentView().findViewById(R.id.rl_pingbi).performClick();
        confirm("是否确定屏蔽他的动态").findViewById(R.id.btn_alert_pos).performClick();
        await(() -> !block.isShowing());

        // A new MainActivity fetches the feed again. The two hidden titles are gone and two cards
        // remain.
        openFeed();
        assertEquals(2, cards.getAdapter().getItemCount());
        assertNull(card("武汉必吃热干面"));
        assertNull(card("年度好书推荐"));
    }

    @Test
    public void loggedOutReportOpensLogin() throws Exception {
        // No login call here, so the actions below run as a guest.
        openFeed();
        card("2024最值得买的蓝牙耳机").findViewById(R.id.ln_report).performClick();
        PopupWindow p = popup();
        View c = p.getContentView();
        c.findViewById(R.id.ln_jubao).performClick();
        // As a guest, submitting starts LoginActivity, leaves the popup open and stores no report.
        // The follow button only shows the login toast.
        c.findViewById(R.id.bt_submit).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(p.isShowing());
        settle();
        assertTrue(server.store.all("reports").size() == 0);
        card("2024最值得买的蓝牙耳机").findViewById(R.id.bt_attent).performClick();
        toast("请登录");
    }
}
