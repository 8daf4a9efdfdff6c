package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J17-J19: themed boards, categories and tags. */
public class DiscoveryJobsTest extends ServerTestCase {

    static <T extends Activity> T open(Class<T> c, String key, Object value) {
        Intent i = new Intent();
        if (value instanceof Integer) {
            i.putExtra(key, (Integer) value);
        } else if (key != null) {
            i.putExtra(key, (String) value);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static View row(RecyclerView list, int i) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void themedBoards() throws Exception {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseCategories() throws Exception {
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
}
