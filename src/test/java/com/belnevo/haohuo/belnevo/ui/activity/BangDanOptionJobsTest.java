/*
 * Drives OptionDetailActivity under Robolectric and checks both its views and the records kept in
 * the server's store. The tests cover voting until no votes are left, collecting and following
 * while logged out and then logged in, and sharing and reporting. Each step opens a fresh activity
 * through open, so a later page shows what an earlier click saved on the server.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.belnevo.haohuo.belnevo.ui.activity.BangDanJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voting, sharing and the list's actions on an option's page (OptionDetailActivity), against the server stand-in. */
public class BangDanOptionJobsTest extends ServerTestCase {

    /**
     * Passes the option id under the "bid" extra, then waits until the name view has text, which
     * marks the detail load as done. It calls settle before returning so callers can read every
     * view straight away.
     */
    private static OptionDetailActivity open(String gid) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OptionDetailActivity.class).putExtra("bid", gid);
        OptionDetailActivity a = Robolectric.buildActivity(OptionDetailActivity.class, i).setup().get();
        await(() -> a.tv_name.getText().length() > 0);
        settle();
        return a;
    }

    @Test
    public void voteOnOptionPageUntilExchangeOpens() throws Exception {
        // User 2 has already voted on option 1, and the store starts with five vote records, so a
        // click on that page must leave the count at five.
        login("2");
        votesLeft("2", "1");
        OptionDetailActivity voted = open("1");
        assertTrue(voted.bt_toupiao.isSelected());
        assertEquals("已投票", text(voted.bt_toupiao));
        voted.bt_toupiao.performClick();
        settle();
        assertEquals(5, server.store.all("votes").size());

        // Option 3 has no votes yet, so one click raises its count from 0 to 1 and switches the
        // button to the voted label. A second click on the same option opens no popup.
        OptionDetailActivity a = open("3");
        assertEquals("投TA一票", text(a.bt_toupiao));
        assertEquals("0票", text(a.tv_sort));
        a.bt_toupiao.performClick();
        await(() -> text(a.tv_sort).equals("1票"));
        assertEquals("已投票", text(a.bt_toupiao));
        a.bt_toupiao.performClick();
        settle();
        assertEquals(null, popup());

        // With the last vote spent on option 3, voting on option 4 opens a popup showing none
        // left, plus a toast. The count ends at six (five plus option 3's vote), so this click
        // saved nothing.
        open("4").bt_toupiao.performClick();
        await(() -> popup() != null && text(popup().getContentView(), R.id.tv_shengyu).equals("剩余选票0"));
        toast("您的选票已用完，可用银票兑换选票");
        assertEquals(6, server.store.all("votes").size());
    }

    @Test
    public void collectOptionAndFollowItsAuthor() throws Exception {
        // When logged out, collecting shows a login toast and starts LoginActivity instead of
        // saving.
        OptionDetailActivity out = open("3");
        out.img_collect.performClick();
        toast("请登录");
        assertEquals(LoginActivity.class.getName(), started(out));

        login("2");
        OptionDetailActivity a = open("3");
        assertEquals("0", text(a.tv_collect_num));
        // Both ln_collect and img_collect toggle the collection. The count and img_collect_2 on a
        // newly opened page follow what the server saved.
        a.ln_collect.performClick();
        await(() -> text(a.tv_collect_num).equals("1"));
        assertTrue(a.img_collect.isSelected());
        assertTrue(open("3").img_collect_2.isSelected());
        a.img_collect.performClick();
        await(() -> text(a.tv_collect_num).equals("0"));
        assertFalse(a.img_collect.isSelected());

        // User 2 already follows option 3's author, so the button starts as followed. One click
        // unfollows, and a newly opened page confirms that the change was saved.
        assertEquals("已关注", text(a.cb_attent));
        a.cb_attent.performClick();
        await(() -> text(a.cb_attent).equals("+关注"));
        assertEquals("+关注", text(open("3").cb_attent));
    }

    @Test
    public void shareAndReportOption() throws Exception {
        login("2");
        OptionDetailActivity a = open("3");
        // Item 3 of the share dialog is chosen, and the server saves the share with type "5". User
        // 2's coin total then reads 55.
        a.ln_share.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        await(() -> server.store.all("shares").size() == 1);
        toast("分享成功");
        assertEquals("5", server.store.all("shares").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("55", user("2").get("coin").getAsString());

        // The report popup is opened from the first popup, and r is taken after that click so it
        // refers to the reasons popup. Its list of four reasons loads asynchronously, so the test
        // waits for it.
        a.img_report.performClick();
        popup().getContentView().findViewById(R.id.ln_report).performClick();
        PopupWindow r = popup();
        RecyclerView reasons = r.getContentView().findViewById(R.id.recyclerView);
        await(() -> reasons.getAdapter().getItemCount() == 4);
        item(reasons, 0).performClick();
        r.getContentView().findViewById(R.id.bt_submit).performClick();
        toast("举报成功");
        // Choosing the first reason saves a report under pid "3" with type "4" and puid "1".
        assertEquals("4", server.store.find("reports", "pid", "3").get("type").getAsString());
        assertEquals("1", server.store.find("reports", "pid", "3").get("puid").getAsString());
    }
}
