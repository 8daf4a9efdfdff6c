/*
 * Checks UserActivity in three cases: viewing another user while logged in, viewing one's own
 * profile, and viewing another user while logged out. login, row, text, next, name and idle all
 * come from the fragment package's MineJobsTest through a static import. opened() joins name() of
 * the next intent with its type extra. The expected strings in to[] therefore end in "null" when a
 * tap passes no type.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.belnevo.haohuo.belnevo.ui.fragment.MineJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's profile page (UserActivity). */
public class MineJobsTest extends ServerTestCase {

    @After
    public void drain() {
        idle();
    }

    private static UserActivity profile(String userId) {
        // The intent has no component; only the userId extra tells UserActivity whose profile to
        // show.
        return Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("userId", userId)).setup().get();
    }

    private static String opened(UserActivity a) {
        Intent in = next(a);
        return name(in) + " " + in.getStringExtra("type");
    }

    @Test
    public void viewUserProfile() throws Exception {
        login("1");
        UserActivity a = profile("2");
        await(() -> "小红".equals(a.tv_nick.getText().toString()));
        // Puts the follow button, fan count and collection count in one string so that a single
        // failure shows all three.
        assertEquals("已关注|1|1", a.bt_attent.getText() + "|" + a.tv_fensi_num.getText() + "|" + a.tv_shoucang_num.getText());
        assertEquals(View.GONE, a.bt_edit.getVisibility());
        View row = row(a.recyclerView, 0);
        assertEquals("于[平价好用的护肤品]创建选项百雀羚爽肤水", text(row, R.id.tv_con));
        // Every activity row, not only the first, must render non-empty text.
        for (int i = 0; i < a.recyclerView.getAdapter().getItemCount(); i++) {
            assertFalse("blank activity row " + i, text(row(a.recyclerView, i), R.id.tv_con).isEmpty());
        }
        row.performClick();
        assertEquals("11", next(a).getStringExtra("bid"));
        a.bt_attent.performClick();
        await(() -> "关注".equals(a.bt_attent.getText().toString()));
        // After the unfollow, the server store must hold no follow record whose uid is "1".
        assertTrue(server.store.where("follows", f -> f.get("uid").getAsString().equals("1")).isEmpty());
        // Views and expected targets are matched by index, and each tap's intent is removed before
        // the next tap.
        View[] rows = {a.bt_connect, a.ln_attent, a.ln_fensi, a.ln_bangzu};
        String[] to = {"IMActivity null", "AddAttentActivity userAttent", "AddAttentActivity fensi", "BangzuActivity null"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(to[i], opened(a));
        }

        UserActivity mine = profile("1");
        // The edit button shows only on one's own profile; it was GONE for user 2 above.
        assertEquals(View.VISIBLE, mine.bt_edit.getVisibility());
        mine.bt_edit.performClick();
        assertEquals("UserInfoActivity null", opened(mine));

        // ISLOGIN becomes false while userId stays "1", so the follow button must ask for a login.
        setPref("ISLOGIN", false);
        UserActivity out = profile("2");
        out.bt_attent.performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity null", opened(out));
    }
}
