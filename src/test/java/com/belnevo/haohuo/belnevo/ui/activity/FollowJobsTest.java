/*
 * Drives the follow screens, AttentActivity and AddAttentActivity, under Robolectric, with login
 * state written to preferences by login() before an activity is built. Each screen is opened and
 * then waited on until its list adapter has items, and only then are rows read through row() and
 * text(). Those two helpers are static and package-visible, and MessageJobsTest imports them. A
 * tap is checked through the component and extras of the next started intent; the target activity
 * is never run. In followSomeoneThenSeeThemInMyFollows, later screens rely on the follow made
 * earlier in the same method, so its steps must stay in order.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Activity of the users I follow; people to follow, my follows, someone's follows and fans. */
public class FollowJobsTest extends ServerTestCase {

    /** Lets ButterKnife's click debouncing re-enable itself before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the list at an exact 1000 by 4000 size so it creates view holders
     * without a real window. Without this, findViewHolderForAdapterPosition returns null and
     * itemView throws. A position whose row falls outside the 4000-pixel height also has no holder
     * and throws the same way.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The type extra selects which list AddAttentActivity shows; userId may be null. The method
     * returns only after the list has at least one item, so a screen expected to be empty would
     * never satisfy the wait.
     */
    private static AddAttentActivity open(String type, String userId) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddAttentActivity.class).putExtra("type", type).putExtra("userId", userId);
        AddAttentActivity a = Robolectric.buildActivity(AddAttentActivity.class, i).setup().get();
        await(() -> a.swipe_target.getAdapter().getItemCount() > 0);
        return a;
    }

    private static void login() {
        // Both keys are set: ISLOGIN alone is not enough, and followWhileLoggedOutAsksToLogIn sets
        // userId without ISLOGIN to get the logged-out path.
        setPref("ISLOGIN", true);
        setPref("userId", "1");
    }

    @Test
    public void followedUsersActivity() throws Exception {
        login();
        AttentActivity a = Robolectric.buildActivity(AttentActivity.class).setup().get();
        // The list and the count text are waited on together because either may be filled later
        // than the other.
        await(() -> a.swipeTarget.getAdapter().getItemCount() > 0 && a.tv_num.getText().length() > 0);
        assertEquals("已关注1人", a.tv_num.getText().toString());
        // The horizontal row holds two entries: position 0 starts the "add" list and position 1
        // the "attent" list, as the taps below check.
        assertEquals(2, a.rc_horizontal.getAdapter().getItemCount());
        View first = row(a.swipeTarget, 0);
        assertEquals("小红", text(first, R.id.tv_nick));
        assertEquals("添加新选项:", text(first, R.id.tv_cont));
        assertEquals("平价好用的护肤品", text(first, R.id.tv_good_name));
        assertEquals("百雀羚爽肤水", text(first, R.id.tv_title));
        first.findViewById(R.id.ln_user).performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("userId"));
        first.findViewById(R.id.rl_bangdan).performClick();
        assertEquals(BangDanDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a.rc_horizontal, 0).performClick();
        assertEquals("add", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        row(a.rc_horizontal, 1).performClick();
        assertEquals("attent", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        a.ln_add.performClick();
        // Runs the posted re-enable from the previous tap, so the ln_attent tap that follows is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("add", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        a.ln_attent.performClick();
        assertEquals("attent", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void avatarRowKeepsAddButtonAfterRefresh() throws Exception {
        login();
        ActivityController<AttentActivity> c = Robolectric.buildActivity(AttentActivity.class).setup();
        AttentActivity a = c.get();
        await(() -> a.swipeTarget.getAdapter().getItemCount() > 0);
        // Refreshes and then pauses and resumes the activity, to check that the two-entry avatar
        // row with "add" first survives both reloads.
        a.onRefresh();
        await(() -> a.swipeTarget.getAdapter().getItemCount() > 0);
        c.pause().resume();
        await(() -> a.rc_horizontal.getAdapter().getItemCount() > 0);
        assertEquals(2, a.rc_horizontal.getAdapter().getItemCount());
        row(a.rc_horizontal, 0).performClick();
        assertEquals("add", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void followSomeoneThenSeeThemInMyFollows() throws Exception {
        login();
        AddAttentActivity add = open("add", null);
        // Before following, the "add" list offers exactly one candidate, and its button shows the
        // follow label.
        assertEquals(1, add.swipe_target.getAdapter().getItemCount());
        View r = row(add.swipe_target, 0);
        assertEquals("老王", text(r, R.id.tv_name));
        CheckBox bt = r.findViewById(R.id.bt_add);
        assertEquals("+关注", bt.getText().toString());
        bt.performClick();
        // Fetches the row again on every check, because rebinding after the follow request may
        // replace the row's views.
        await(() -> ((CheckBox) row(add.swipe_target, 0).findViewById(R.id.bt_add)).getText().toString().equals("取消关注"));

        AddAttentActivity mine = open("attent", null);
        // After the follow, the logged-in user's list holds two entries with the new one first,
        // and tapping it passes userId "3".
        assertEquals(2, mine.swipe_target.getAdapter().getItemCount());
        r = row(mine.swipe_target, 0);
        assertEquals("老王", text(r, R.id.tv_name));
        r.performClick();
        assertEquals("3", shadowOf(mine).getNextStartedActivity().getStringExtra("userId"));

        // The fan list of user 3 and the follow list of user 2 are both expected to show the same
        // first name.
        AddAttentActivity fans = open("fensi", "3");
        assertEquals("小明", text(row(fans.swipe_target, 0), R.id.tv_name));
        AddAttentActivity theirs = open("userAttent", "2");
        assertEquals("小明", text(row(theirs.swipe_target, 0), R.id.tv_name));
    }

    @Test
    public void followWhileLoggedOutAsksToLogIn() throws Exception {
        // Only userId is set and ISLOGIN is not, so tapping bt_add must show the login toast and
        // start LoginActivity instead of following.
        setPref("userId", "1");
        AddAttentActivity fans = open("fensi", "1");
        row(fans.swipe_target, 0).findViewById(R.id.bt_add).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
    }
}
