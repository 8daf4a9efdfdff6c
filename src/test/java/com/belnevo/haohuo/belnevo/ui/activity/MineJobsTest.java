package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J82: a user's profile page (UserActivity). */
public class MineJobsTest extends ServerTestCase {

    @After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserActivity profile(String userId) {
        return Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("userId", userId)).setup().get();
    }

    private static String next(UserActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(a).getNextStartedActivity();
        return in.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + in.getStringExtra("type");
    }

    @Test
    public void viewUserProfile() throws Exception {
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        UserActivity a = profile("2");
        await(() -> "小红".equals(a.tv_nick.getText().toString()));
        assertEquals("已关注|1|1", a.bt_attent.getText() + "|" + a.tv_fensi_num.getText() + "|" + a.tv_shoucang_num.getText());
        assertEquals(View.GONE, a.bt_edit.getVisibility());
        RecyclerView rv = a.recyclerView;
        await(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("于[平价好用的护肤品]创建选项百雀羚爽肤水", ((TextView) row.findViewById(R.id.tv_con)).getText().toString());
        row.performClick();
        assertEquals("11", shadowOf(a).getNextStartedActivity().getStringExtra("bid"));
        a.bt_attent.performClick();
        await(() -> "关注".equals(a.bt_attent.getText().toString()));
        assertTrue(server.store.where("follows", f -> f.get("uid").getAsString().equals("1")).isEmpty());
        a.bt_connect.performClick();
        assertEquals("IMActivity null", next(a));
        a.ln_attent.performClick();
        assertEquals("AddAttentActivity userAttent", next(a));
        a.ln_fensi.performClick();
        assertEquals("AddAttentActivity fensi", next(a));
        a.ln_bangzu.performClick();
        assertEquals("BangzuActivity null", next(a));

        UserActivity mine = profile("1");
        assertEquals(View.VISIBLE, mine.bt_edit.getVisibility());
        mine.bt_edit.performClick();
        assertEquals("UserInfoActivity null", next(mine));

        setPref("ISLOGIN", false);
        UserActivity out = profile("2");
        out.bt_attent.performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity null", next(out));
    }
}
