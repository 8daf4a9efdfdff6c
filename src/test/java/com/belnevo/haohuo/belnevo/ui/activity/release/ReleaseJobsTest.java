/*
 * Covers publishing and editing a list, picking and creating tags, the screen shown after
 * publishing, and adding and editing options, including sort values, images and goods imported
 * from a link. Every test starts logged in as user 1 through preferences set in @Before. The
 * helpers are local: click forces ButterKnife's click gate open, row lays a list out so its view
 * holders exist, and open asserts an intent's target before building it. Results are checked in
 * the UI and, for options, in server.store records and in files under server.uploads.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.LablesActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SettingLocationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.OptionFragment;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing and editing a list, tags, the after-publish screen, options and goods import. */
public class ReleaseJobsTest extends ServerTestCase {

    @Before
    public void login() {
        // Runs before each test and before any activity reads the preferences, so every screen
        // starts logged in as user 1.
        setPref("ISLOGIN", true);
        setPref("userId", "1");
    }

    /** ButterKnife drops clicks until the previous one's posted re-enable runs (lost when a test's looper is reset). */
    private static void click(View v) throws Exception {
        // The flag is static, hence the null target for setBoolean. Unlike AccountJobsTest's
        // click, this does not idle the looper, so posted work runs only inside await or settle.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Uri image(String name) throws Exception {
        // The few bytes written to the cache directory stand in for a picked image. The file Uri
        // is handed back as the picker's result data.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return Uri.fromFile(f);
    }

    /** The laid-out row at pos of a list. */
    private static View row(RecyclerView rv, int pos) {
        // Measuring at an exact 1080x6000 and laying out makes RecyclerView bind holders for the
        // rows that fit. A position with no bound holder makes the return line throw
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // Fails with a clear message when a click started a different screen than expected.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static RecyclerView fragmentList(MyActivity my, Class<?> c) {
        // Returns the list of the first fragment that is an instance of c, or null if there is
        // none.
        for (android.support.v4.app.Fragment f : my.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static Intent intent(Class<?> c, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // kv is read as key/value pairs, so intent(X, "bid", "1") puts bid=1. An odd count makes
        // kv[k + 1] throw ArrayIndexOutOfBoundsException.
        for (int k = 0; k < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        return i;
    }

    @Test
    public void publishListThenEditIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("banner", new ArrayList<>())).setup().get();
        click(main.findViewById(R.id.fab_create));
        ReleaseActivity a = open(ReleaseActivity.class, shadowOf(main).getNextStartedActivity());
        // On an empty form the checks run in order: title, then introduction, then main image.
        click(a.ln_right);
        assertEquals("请填写榜单标题", toast());
        a.ed_title.setText("降噪耳机推荐");
        // Typing a title makes the screen load one suggested tag asynchronously.
        await(() -> a.wordwrapview.getChildCount() == 1);
        assertEquals("耳机", text(a.wordwrapview.getChildAt(0), R.id.tv_tag));
        click(a.ln_right);
        assertEquals("请填写榜单介绍", toast());
        a.ed_content.setText("地铁通勤用");
        // tv_num shows the characters left. The five characters entered leave 135, which implies a
        // limit of 140.
        assertEquals("135", a.tv_num.getText().toString());
        click(a.ln_right);
        assertEquals("请上传主图", toast());

        a.rb_local.setChecked(true);
        assertEquals(View.VISIBLE, a.rl_add.getVisibility());
        click(a.rl_add);
        Intent city = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingLocationActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("release", city.getStringExtra("from"));
        // Result code 300 with a city extra fills tv_address.
        shadowOf(a).receiveResult(city, 300, new Intent().putExtra("city", "武汉"));
        assertEquals("武汉", a.tv_address.getText().toString());
        a.switch_xx.setChecked(false);
        // The storage permissions are granted before img_goods is clicked, so the click goes on to
        // start the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.img_goods);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image("kb.png")));
        // settle() lets the image upload finish before publishing checks for a main image.
        settle();
        click(a.ln_right);
        await(() -> "发布成功".equals(toast()));
        assertTrue(a.isFinishing());

        ReleaseSucActivity suc = open(ReleaseSucActivity.class, shadowOf(a).getNextStartedActivity());
        click(suc.bt_dangdan);
        Intent myIntent = shadowOf(suc).getNextStartedActivity();
        // bt_dangdan opens MyActivity on type 0, the user's lists, and finishes the success
        // screen.
        assertEquals(0, myIntent.getIntExtra("type", -1));
        assertTrue(suc.isFinishing());
        MyActivity my = open(MyActivity.class, myIntent);
        RecyclerView lists = my.findViewById(R.id.recyclerView);
        await(() -> lists.getAdapter().getItemCount() == 4);
        View newest = null;
        // The new list is found by title rather than by position, since the order of the four rows
        // is not asserted.
        for (int i = 0; i < 4; i++) {
            if (text(row(lists, i), R.id.tv_title).equals("降噪耳机推荐")) {
                newest = row(lists, i);
            }
        }
        assertEquals("0选项", text(newest, R.id.tv_xuanxiang));
        click(newest.findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(my).getNextStartedActivity();
        ReleaseActivity e = open(ReleaseActivity.class, editIntent);
        await(() -> "地铁通勤用".equals(e.ed_content.getText().toString()));
        assertEquals("降噪耳机推荐", e.ed_title.getText().toString());
        // rb_local and rb_goods can both be checked at once, so they are independent choices.
        assertTrue(e.rb_local.isChecked() && e.rb_goods.isChecked());
        assertEquals("武汉", e.tv_address.getText().toString());
        assertFalse(e.switch_xx.isChecked());
        assertTrue(e.switch_tp.isChecked());
        e.ed_content.setText("地铁通勤和出差都好用");
        e.rb_eazy.setChecked(true);
        click(e.ln_right);
        await(() -> "发布成功".equals(toast()));

        // Reopening with the same edit intent reloads from the server, which proves the edit was
        // saved.
        ReleaseActivity again = open(ReleaseActivity.class, editIntent);
        await(() -> "地铁通勤和出差都好用".equals(again.ed_content.getText().toString()));
        assertTrue(again.rb_eazy.isChecked());
        // With rb_eazy chosen, the edit form hides img_goods.
        assertEquals(View.GONE, again.img_goods.getVisibility());
    }

    @Test
    public void pickAndCreateTags() throws Exception {
        // Built without an intent, as a new list.
        ReleaseActivity a = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        click(a.ln_add_tag);
        assertEquals("请填写榜单标题", toast());
        a.ed_title.setText("机械键盘");
        // settle() lets the work triggered by the title finish before the tag picker is opened.
        settle();
        click(a.ln_add_tag);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals("机械键盘", pick.getStringExtra("title"));
        LablesActivity l = open(LablesActivity.class, pick);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 1);
        // With no existing tags, the picker offers one custom tag made from the title and shows
        // tv_empty.
        assertEquals("自定义标签", text(row(rv, 0), R.id.tv_type));
        assertEquals(View.VISIBLE, l.findViewById(R.id.tv_empty).getVisibility());
        click(row(rv, 0));
        await(l::isFinishing);
        assertEquals(202, shadowOf(l).getResultCode());
        // Result code 202 carries the picked tag back, and it becomes the first chip.
        shadowOf(a).receiveResult(pick, 202, shadowOf(l).getResultIntent());
        assertEquals("机械键盘", text(a.wordwrapview.getChildAt(0), R.id.tv_tag));

        click(a.ln_add_tag);
        LablesActivity l2 = open(LablesActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView rv2 = l2.findViewById(R.id.recyclerView);
        settle();
        ((EditText) l2.findViewById(R.id.ed_key)).setText("键盘");
        // Searching by key returns two rows; row 1 is a recommended tag equal to the one already
        // added.
        await(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals("机械键盘", text(row(rv2, 1), R.id.tv_title));
        assertEquals("智能推荐", text(row(rv2, 1), R.id.tv_type));
        click(row(rv2, 1));
        // Picking a tag that is already added shows a toast, and the picker stays open.
        assertEquals("已经添加过该标签", toast());
        assertFalse(l2.isFinishing());
    }

    @Test
    public void afterPublishingGoHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("banner", new ArrayList<>())).setup().get();
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        ReleaseSucActivity suc = Robolectric.buildActivity(ReleaseSucActivity.class).setup().get();
        click(suc.bt_home);
        // bt_home finishes the success screen and MyActivity but leaves MainActivity running.
        assertTrue(suc.isFinishing() && my.isFinishing());
        assertFalse(main.isFinishing());
        ReleaseSucActivity suc2 = Robolectric.buildActivity(ReleaseSucActivity.class).setup().get();
        // The back button finishes only the success screen.
        click(suc2.ln_left);
        assertTrue(suc2.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void addOptionThenEditIt() throws Exception {
        // With from 2, list 1 offers goods import through tv_get_info and hides rl_sort.
        // optionFormRules shows list 4 doing the reverse.
        ReleaseOptionActivity o = open(ReleaseOptionActivity.class, intent(ReleaseOptionActivity.class, "bid", "1").putExtra("from", 2));
        await(() -> o.tv_get_info.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, o.rl_sort.getVisibility());
        click(o.tv_release);
        assertEquals("请填写选项标题", toast());
        // Adding a tag also needs a title first.
        click(o.ln_add_tag);
        assertEquals("请填写选项标题", toast());
        o.ed_title.setText("森海塞尔 Momentum 4");
        click(o.tv_release);
        assertEquals("请填写选项入选理由", toast());
        o.ed_content.setText("续航60小时");

        click(row(o.recyclerView, 0));
        Intent pick = shadowOf(o).getNextStartedActivity();
        // Row 0 of the image grid opens the system content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(o).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image("m1.png")));
        // The returned image grows the grid from 1 to 2 items.
        assertEquals(2, o.recyclerView.getAdapter().getItemCount());
        // Waits for the upload dialog to close before publishing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(o.tv_release);
        await(() -> "添加选项成功".equals(toast()));
        assertTrue(o.isFinishing());

        String gid = newestOption(my(), "森海塞尔 Momentum 4");
        String pic = server.store.find("options", "id", gid).get("pic").getAsString();
        // The stored pic ends with the picked file's name. The part after "files/" (6 characters,
        // hence the +6) is the file's path under server.uploads.
        assertTrue(pic.endsWith("-m1.png") && new File(server.uploads, pic.substring(pic.indexOf("files/") + 6)).exists());
        // With from 1 and an id, the screen opens in edit mode and loads the saved option.
        ReleaseOptionActivity e = open(ReleaseOptionActivity.class, intent(ReleaseOptionActivity.class, "id", gid, "bid", "1").putExtra("from", 1));
        await(() -> "续航60小时".equals(e.ed_content.getText().toString()));
        assertEquals("森海塞尔 Momentum 4", e.ed_title.getText().toString());
    }

    @Test
    public void editOptionFromMyOptions() throws Exception {
        MyActivity my = my();
        RecyclerView rv = fragmentList(my, OptionFragment.class);
        int draft = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i), R.id.tv_option_title).equals("海底捞")) {
                draft = i;
            }
        }
        // draft stays -1 if no row is titled with the expected name. row() then finds no holder
        // and throws NullPointerException.
        click(row(rv, draft).findViewById(R.id.ln_updata));
        ReleaseOptionActivity e = open(ReleaseOptionActivity.class, shadowOf(my).getNextStartedActivity());
        await(() -> "服务好".equals(e.ed_content.getText().toString()));
        // When this option is edited, its image grid is hidden and its stored tag is shown as a
        // chip.
        assertEquals(View.GONE, e.recyclerView.getVisibility());
        assertEquals("火锅", text(e.wordwrapview.getChildAt(0), R.id.tv_tag));
        e.ed_content.setText("服务好，还能美甲");
        click(e.tv_release);
        await(() -> "添加选项成功".equals(toast()));
        ReleaseOptionActivity again = open(ReleaseOptionActivity.class, e.getIntent());
        await(() -> "服务好，还能美甲".equals(again.ed_content.getText().toString()));
    }

    @Test
    public void editOptionKeepsItsSort() throws Exception {
        ReleaseOptionActivity e = open(ReleaseOptionActivity.class, intent(ReleaseOptionActivity.class, "id", "10", "bid", "4").putExtra("from", 1));
        await(() -> "便宜大碗".equals(e.ed_content.getText().toString()));
        e.ed_content.setText("便宜大碗，冬天必备");
        click(e.tv_release);
        await(() -> "添加选项成功".equals(toast()));
        // Editing only the reason leaves the stored sort title, value and unit unchanged.
        JsonObject g = server.store.find("options", "id", "10");
        assertEquals("价格/15/元", g.get("sorttitle").getAsString() + "/" + g.get("sortvalue").getAsString()
                + "/" + g.get("sortdanwei").getAsString());
    }

    @Test
    public void optionFormRules() throws Exception {
        ReleaseOptionActivity o = open(ReleaseOptionActivity.class, intent(ReleaseOptionActivity.class, "bid", "4").putExtra("from", 2));
        await(() -> o.rl_sort.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, o.tv_get_info.getVisibility());
        click(o.rl_sort);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_values_title)).setText("价格");
        ((EditText) d.findViewById(R.id.ed_values_value)).setText("99");
        ((EditText) d.findViewById(R.id.ed_values_unit)).setText("元");
        // The dialog's confirm button is clicked directly rather than through the local click
        // helper. It joins title, value and unit into tv_srot with no separators.
        d.findViewById(R.id.tv_values_conf).performClick();
        assertEquals("价格99元", o.tv_srot.getText().toString());
        assertFalse(d.isShowing());

        click(row(o.recyclerView, 0));
        // A picker result with no data makes the upload fail. The option can still be published
        // without an image.
        shadowOf(o).receiveResult(shadowOf(o).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        await(() -> "图片上传失败".equals(toast()));
        o.ed_title.setText("郁美净");
        o.ed_content.setText("儿时的味道");
        click(o.tv_release);
        await(() -> "添加选项成功".equals(toast()));
        JsonObject g = server.store.find("options", "title", "郁美净");
        // issortdate is stored as 1 once a sort value has been entered.
        assertEquals("1/价格/99/元", g.get("issortdate").getAsString() + "/" + g.get("sorttitle").getAsString()
                + "/" + g.get("sortvalue").getAsString() + "/" + g.get("sortdanwei").getAsString());
    }

    @Test
    public void importGoodsByLink() throws Exception {
        ReleaseOptionActivity o = open(ReleaseOptionActivity.class, intent(ReleaseOptionActivity.class, "bid", "1").putExtra("from", 2));
        await(() -> o.tv_get_info.getVisibility() == View.VISIBLE);
        click(o.tv_get_info);
        Intent get = shadowOf(o).getNextStartedActivity();
        AddOptionActivity a = open(AddOptionActivity.class, get);
        a.ed_goods_url.setText("https://shop.example.com/unknown/1");
        click(a.bt_get);
        settle();
        // A link from an unrecognised host produces no goods dialog.
        assertNull(ShadowDialog.getLatestDialog());
        a.ed_goods_url.setText("https://item.example.com/item.htm?id=10002&spm=share");
        click(a.bt_get);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Bose QuietComfort 45 耳机", text(d.getWindow().getDecorView(), R.id.tv_goods_dialog_title));
        assertEquals("￥ 1899.00", text(d.getWindow().getDecorView(), R.id.tv_goods_dialog_price));
        d.findViewById(R.id.tv_goods_dialog_conf).performClick();
        assertTrue(a.isFinishing());
        assertEquals(401, shadowOf(a).getResultCode());
        // The extra spm parameter is ignored: the goods id 10002 comes from the id query
        // parameter. The screen finishes with code 401.
        assertEquals("10002", shadowOf(a).getResultIntent().getStringExtra("goodsId"));

        shadowOf(o).receiveResult(get, 401, shadowOf(a).getResultIntent());
        o.ed_title.setText("Bose QC45 二代");
        o.ed_content.setText("领券更划算");
        click(o.tv_release);
        await(() -> "添加选项成功".equals(toast()));
        JsonObject g = server.store.find("options", "id", newestOption(my(), "Bose QC45 二代"));
        assertEquals("10002", g.get("goods_id").getAsString());
        // The published option keeps the imported goods id and takes that goods' image as its pic.
        assertTrue(g.get("pic").getAsString().endsWith("goods2.jpg"));
    }

    /** MyActivity on tab 1 (my options), once loaded. */
    private MyActivity my() throws Exception {
        MyActivity my = Robolectric.buildActivity(MyActivity.class, intent(MyActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView rv = fragmentList(my, OptionFragment.class);
        // Waits for at least one of user 1's options to load before returning.
        await(() -> rv.getAdapter().getItemCount() > 0);
        return my;
    }

    /** The id my newest option's row opens its detail with. */
    private String newestOption(MyActivity my, String title) throws Exception {
        // Row 0 is taken as the newest option. The title assertion fails if another option is on
        // top.
        View top = row(fragmentList(my, OptionFragment.class), 0);
        assertEquals(title, text(top, R.id.tv_option_title));
        click(top);
        return shadowOf(my).getNextStartedActivity().getStringExtra("bid");
    }
}
