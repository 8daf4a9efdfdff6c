/*
 * Robolectric tests for two screens. The first is MainActivity's discover tab, with its counts and
 * the rows that open screens, for a signed-in user and for a guest. The second is
 * MyCommentActivity, where one fragment lists comments received and replies sent and another lists
 * likes received. Data is seeded through the app's own ApiUtils clients with blocking calls before
 * the screens are built. The @After method idles the main looper between tests.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.AttentActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MyCommentActivity;
import com.belnevo.haohuo.belnevo.ui.activity.NewProfitActivity;
import com.belnevo.haohuo.belnevo.ui.activity.NewRedPackageActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyMessageActivity;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Discover hub; comments and likes I received. */
public class DiscoverJobsTest extends ServerTestCase {

    /** Lets ButterKnife's click debouncing re-enable itself before the next test. */
    @After
    public void idle() {
        // Only the main looper is idled; work queued on any other looper is not run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> discover() {
        // isSave is set before setup, so it is already stored when the activity's lifecycle runs.
        setPref("isSave", true);
        // The Serializable cast selects the putExtra(String, Serializable) overload explicitly.
        Intent i = new Intent().putExtra("banner", (Serializable) new ArrayList<>());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i).setup();
        ((BottomNavigationView) c.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_find);
        // The controller is returned instead of the activity so hubShowsCountsAndOpensRows can
        // pause and resume it later.
        return c;
    }

    private static String next(MainActivity main, int row) {
        // Clicks the row and returns the class name of the started activity. It throws
        // NullPointerException if the click started nothing.
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubShowsCountsAndOpensRows() throws Exception {
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        ActivityController<MainActivity> hub = discover();
        MainActivity main = hub.get();
        TextView attent = main.findViewById(R.id.tv_attent);
        // Only the follow count is waited for. The other counts are read straight away, so they
        // must already be filled by then.
        await(() -> attent.getText().length() > 0);
        assertEquals("1人", attent.getText().toString());
        assertEquals("您有1个未读消息", ((TextView) main.findViewById(R.id.tv_no_msg)).getText().toString());
        assertEquals("您有1笔新的收益", ((TextView) main.findViewById(R.id.tv_shouyi)).getText().toString());
        assertEquals("2个未拆红包", ((TextView) main.findViewById(R.id.tv_redpackget)).getText().toString());
        assertEquals("您收到1个互动消息", ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(AttentActivity.class.getName(), next(main, R.id.my_attent));
        assertEquals(NewProfitActivity.class.getName(), next(main, R.id.rl_new_sy));
        assertEquals(NewRedPackageActivity.class.getName(), next(main, R.id.rl_redPa));
        assertEquals(MyMessageActivity.class.getName(), next(main, R.id.rl_message));
        assertEquals(MyCommentActivity.class.getName(), next(main, R.id.rl_comment));

        // After NewProfitActivity has loaded its notices, pausing and resuming the hub refreshes
        // its counts, and the new-profit count drops from 1 to 0.
        NewProfitActivity read = Robolectric.buildActivity(NewProfitActivity.class).setup().get();
        RecyclerView notices = read.findViewById(R.id.swipe_target);
        await(() -> notices.getAdapter().getItemCount() > 0);
        hub.pause().resume();
        TextView shouyi = main.findViewById(R.id.tv_shouyi);
        await(() -> shouyi.getText().toString().equals("您有0笔新的收益"));
    }

    @Test
    public void loggedOutRowsOpenLogin() throws Exception {
        MainActivity main = discover().get();
        settle();
        // For a guest, each of the five rows starts LoginActivity.
        for (int row : new int[]{R.id.my_attent, R.id.rl_new_sy, R.id.rl_redPa, R.id.rl_message, R.id.rl_comment}) {
            assertEquals(LoginActivity.class.getName(), next(main, row));
        }
    }

    /**
     * Returns the first attached fragment of class c. If none is attached, it fails the test with
     * the class's simple name.
     */
    private static <T extends Fragment> T tab(MyCommentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError(c.getSimpleName());
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 4000 layout then creates holders for
     * the rows that fit in that height.
     */
    private static View row(RecyclerView list, int i) throws Exception {
        await(() -> list.getAdapter().getItemCount() > i);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Each call logs in as uid and builds a new MyCommentActivity, so the later call for user 2
     * gets a list loaded for that user.
     */
    private static DianPingFragment comments(String uid) {
        setPref("ISLOGIN", true);
        setPref("userId", uid);
        return tab(Robolectric.buildActivity(MyCommentActivity.class).setup().get(), DianPingFragment.class);
    }

    @Test
    public void replyToCommentAndSeeLikes() throws Exception {
        // Seeds a like of type 5 by user 2 on pid 2, blocking until the call returns, so that user
        // 1's likes tab has a row to show.
        Map<String, String> like = new HashMap<>();
        like.put("uid", "2");
        like.put("pid", "2");
        like.put("type", "5");
        ApiUtils.getHomeApi().saveZan(like).blockingFirst();

        DianPingFragment got = comments("1");
        View r = row(got.recyclerView, 0);
        assertEquals("小红", text(r, R.id.tv_nick));
        assertEquals("降噪真的强", text(r, R.id.tv_con));
        // tv_info is hidden on a plain comment. On reply rows and like rows it shows the quoted
        // text.
        assertEquals(View.GONE, r.findViewById(R.id.tv_info).getVisibility());
        r.findViewById(R.id.ln_user).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(got.getActivity()).getNextStartedActivity().getComponent().getClassName());
        r.performClick();
        Intent option = shadowOf(got.getActivity()).getNextStartedActivity();
        assertEquals(OptionDetailActivity.class.getName(), option.getComponent().getClassName());
        assertEquals("1", option.getStringExtra("bid"));

        // The reply popup is the latest popup of the application. Its submit sends the text typed
        // into ed_comment.
        r.findViewById(R.id.tv_huifu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_comment)).setText("确实");
        popup.getContentView().findViewById(R.id.bt_submit).performClick();
        settle();

        // The likes tab belongs to the same MyCommentActivity as got.
        PraiseFragment likes = tab((MyCommentActivity) got.getActivity(), PraiseFragment.class);
        View z = row(likes.recyclerView, 0);
        assertEquals("小红", text(z, R.id.tv_nick));
        assertEquals("赞了你的评论", text(z, R.id.tv_con));
        assertEquals("@小明:同感", text(z, R.id.tv_info));

        // User 2 now sees the reply: tv_con names whom it answers, and tv_info quotes the comment
        // it answers.
        View reply = row(comments("2").recyclerView, 0);
        assertEquals("小明", text(reply, R.id.tv_nick));
        assertEquals("对小红的回复:确实", text(reply, R.id.tv_con));
        assertEquals("@小红:降噪真的强", text(reply, R.id.tv_info));
    }

    @Test
    public void deletedOptionAndLoggedOutReply() throws Exception {
        Map<String, String> del = new HashMap<>();
        del.put("uid", "1");
        del.put("gid", "1");
        // Deleting option gid 1 for user 1 makes the first comment row point at removed content,
        // so tapping that row only shows a toast.
        ApiUtils.getUserApi().deletOption(del).blockingFirst();
        DianPingFragment got = comments("1");
        View r = row(got.recyclerView, 0);
        r.performClick();
        assertEquals("giant内容已经删除", ShadowToast.getTextOfLatestToast());

        // ISLOGIN is turned off after the list has loaded. The reply button checks login at click
        // time, shows the login toast and opens LoginActivity.
        setPref("ISLOGIN", false);
        r.findViewById(R.id.tv_huifu).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(got.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
