/*
 * Exercises paid-task screens against the server's store: TaskInfoActivity's take, submit and
 * locked states, following a task, sample screenshots in BigImgActivity, statements in
 * MoneyInfoActivity filtered by month and type, and red packets in RedPacketActivity. Each test
 * builds its activities with Robolectric and waits for asynchronous loads with await. It then
 * asserts on views and on records in collections such as taskgets, taskfollows and redbags. The
 * taken helper counts user 1's take records for a task, so a test can tell whether a click added
 * one.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyWalletActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.click;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.clickRow;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.login;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A cash task (take, follow, samples, proof), statements, red packets. */
public class CoinTaskJobsTest extends ServerTestCase {

    /**
     * Puts the task id in the "task_id" extra and waits until the title view has text, which marks
     * the detail load as done.
     */
    private static TaskInfoActivity task(String id) throws Exception {
        TaskInfoActivity a = Robolectric.buildActivity(TaskInfoActivity.class, new Intent().putExtra("task_id", id)).setup().get();
        await(() -> a.tv_task_title.getText().length() > 0);
        return a;
    }

    /**
     * Returns every taskgets record whose uid and task_id equal the given strings.
     */
    private static List<JsonObject> taken(String uid, String task) {
        return server.store.where("taskgets", g -> g.get("uid").getAsString().equals(uid) && g.get("task_id").getAsString().equals(task));
    }

    @Test
    public void takeTaskThenSubmitProof() throws Exception {
        login();
        // The toast says the earlier take passed review and that the task can be taken again. One
        // more take click therefore leaves two records for user 1 and task 2.
        TaskInfoActivity info = task("2");
        assertEquals("上次做任务已通过审核，该任务可多次领取", ShadowToast.getTextOfLatestToast());
        assertEquals("接活儿", info.bt_subtask.getText().toString());
        assertEquals(2, info.list_step.getAdapter().getItemCount());
        info.bt_subtask.performClick();
        await(() -> taken("1", "2").size() == 2);

        // Reopening shows the submit label, and clicking it starts SubmitTaskActivity, which is
        // then built from that same intent so its extras carry over.
        info = task("2");
        assertEquals("交活儿", info.bt_subtask.getText().toString());
        info.bt_subtask.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SubmitTaskActivity.class.getName(), next.getComponent().getClassName());
        SubmitTaskActivity sub = Robolectric.buildActivity(SubmitTaskActivity.class, next).setup().get();
        await(() -> sub.rc_sub.getAdapter().getItemCount() == 2);
        // ln_sub_cont stays hidden, and the two rows match the task's two steps.
        assertEquals(View.GONE, sub.ln_sub_cont.getVisibility());

        // Tapping a row's image starts an ACTION_PICK for a result. An 8x8 PNG written to a temp
        // file is returned as a file Uri, and the row's ImageView becomes a BitmapDrawable once
        // the image loads.
        ImageView added = row(sub.rc_sub, 1).findViewById(R.id.img_add);
        added.performClick();
        Intent pick = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File shot = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(sub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        await(() -> added.getDrawable() instanceof BitmapDrawable);
        // A pick from Downloads, whose newer document ids hold the file's path.
        ResolveInfo downloads = new ResolveInfo();
        // Registering this ResolveInfo for DocumentsContract.PROVIDER_INTERFACE makes the package
        // manager report a documents provider with the downloads authority. The "raw:" document id
        // then names the same temp file by its path.
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.downloads.documents";
        shadowOf(sub.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        ImageView first = row(sub.rc_sub, 0).findViewById(R.id.img_add);
        first.performClick();
        pick = shadowOf(sub).getNextStartedActivityForResult().intent;
        Uri doc = DocumentsContract.buildDocumentUri("com.android.downloads.documents", "raw:" + shot.getPath());
        shadowOf(sub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
        await(() -> first.getDrawable() instanceof BitmapDrawable);

        // The first submit saves status "1" and both image paths, and the first path starts with
        // files/. A second submit of the same take fails with a toast.
        click(sub.bt_sub);
        await(() -> "提交任务成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject got = taken("1", "2").get(1);
        assertEquals("1", got.get("status").getAsString());
        assertEquals(2, got.getAsJsonArray("img_path").size());
        assertTrue(got.getAsJsonArray("img_path").get(0).getAsString().startsWith("files/"));
        click(sub.bt_sub);
        await(() -> "提交任务失败".equals(ShadowToast.getTextOfLatestToast()));

        // While the take is under review, the button starts nothing. Clearing the started-activity
        // queue first means the null check counts only this click.
        info = task("2");
        assertEquals("审核中", info.bt_subtask.getText().toString());
        shadowOf(info).clearNextStartedActivities();
        info.bt_subtask.performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void lockedTaskButtons() throws Exception {
        login();
        // An inserted taskgets row with status "2" shows task 1 as done, and clicking adds no
        // take, so the count stays at one. Setting task 2's status to "0" shows the paused label,
        // and its click also leaves one take.
        server.store.insert("taskgets", JsonParser.parseString("{uid:'1',task_id:'1',status:'2',ctime:'2024-05-03 09:00:00'}").getAsJsonObject());
        TaskInfoActivity done = task("1");
        assertEquals("已完成", done.bt_subtask.getText().toString());
        done.bt_subtask.performClick();
        settle();
        assertEquals(1, taken("1", "1").size());
        server.store.find("tasks", "id", "2").addProperty("status", "0");
        TaskInfoActivity paused = task("2");
        assertEquals("此任务已暂停", paused.bt_subtask.getText().toString());
        paused.bt_subtask.performClick();
        settle();
        assertEquals(1, taken("1", "2").size());
    }

    @Test
    public void followTask() throws Exception {
        login();
        TaskInfoActivity info = task("2");
        // rb_collect toggles the follow, which a newly built page shows as checked. Undoing it
        // leaves the taskfollows collection empty.
        assertFalse(info.rb_collect.isChecked());
        click(info.rb_collect);
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(task("2").rb_collect.isChecked());
        click(info.rb_collect);
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.all("taskfollows").size());
    }

    @Test
    public void sampleScreenshots() throws Exception {
        login();
        TaskInfoActivity info = task("2");
        // Tapping the second sample passes the whole image list in the "imgs" extra. The pager
        // title reads position+1 over count, so item 1 reads 2/2.
        clickRow(info.rc_sljietu, 1);
        Intent big = shadowOf(info).getNextStartedActivity();
        assertTrue(big.getStringArrayListExtra("imgs").get(1).endsWith("sample2.jpg"));
        BigImgActivity pager = Robolectric.buildActivity(BigImgActivity.class, big).setup().get();
        assertEquals("1/2", pager.tx_title.getText().toString());
        pager.viewpager_img.setCurrentItem(1);
        assertEquals("2/2", pager.tx_title.getText().toString());
        click(pager.rl_back);
        assertTrue(pager.isFinishing());
    }

    /**
     * Walks the view tree depth first and adds v before its children, so matches come in tree
     * order. Callers rely on that order: the first NumberPicker found takes the year and the
     * second the month.
     */
    private static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void incomeStatementsByMonthAndType() throws Exception {
        // The wallet's task row opens MoneyInfoActivity showing task income for the current month.
        // No entries exist for it, so the empty view shows.
        login();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        click(wallet.findViewById(R.id.ln_task));
        MoneyInfoActivity info = Robolectric.buildActivity(MoneyInfoActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        await(() -> info.tv_empty.getVisibility() == View.VISIBLE);
        assertEquals("任务收益", info.tv_type.getText().toString());
        assertEquals("本月", info.tv_time.getText().toString());

        // The wheels are found by walking the dialog's decor view, and the confirm button is
        // matched by its text. Choosing a month that has one entry fills the list and hides the
        // empty view.
        click(info.ln_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(picker, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(5);
        for (TextView t : find(picker, TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals("确定")) {
                t.performClick();
            }
        }
        assertEquals("2024-05", info.tv_time.getText().toString());
        await(() -> info.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, info.tv_empty.getVisibility());

        // The type popup's first row switches to all entries, which for the same month gives two
        // rows. Choosing a type also closes the popup.
        click(info.ln_type);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.support.v7.widget.RecyclerView typeList = types.getContentView().findViewById(R.id.recyclerView);
        clickRow(typeList, 0);
        assertEquals("所有明细", info.tv_type.getText().toString());
        await(() -> info.recyclerView.getAdapter().getItemCount() == 2);
        assertFalse(types.isShowing());
    }

    @Test
    public void openRedPackets() throws Exception {
        // Two unopened packets and 200 coins load first. Opening one shows a dialog with 20, and
        // confirming it drops the unopened count to 1, lists the opened packet and raises the
        // coins to 220.
        login();
        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        await(() -> red.noNum.getText().toString().equals("2"));
        assertEquals("200", red.jbNum.getText().toString());
        assertEquals(View.VISIBLE, red.tv_empty.getVisibility());
        click(red.btOpen);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_num) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("20", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        dialog.findViewById(R.id.bt_cof).performClick();
        await(() -> red.noNum.getText().toString().equals("1") && red.rcRedpack.getAdapter().getItemCount() == 1);
        assertEquals("220", red.jbNum.getText().toString());

        // Marking the remaining packet (money "30") as opened in the store leaves none to open, so
        // the button shows the invite toast.
        server.store.find("redbags", "money", "30").addProperty("opened", "1");
        click(red.btOpen);
        await(() -> "您目前还没有红包，赶快去邀请好友吧".equals(ShadowToast.getTextOfLatestToast()));
        click(red.findViewById(R.id.tv_jb_shop));
        assertEquals(YinKuActivity.class.getName(), shadowOf(red).getNextStartedActivity().getComponent().getClassName());

        // With "from" set to "yin", MoneyInfoActivity starts on all entries and lists one.
        MoneyInfoActivity yin = Robolectric.buildActivity(MoneyInfoActivity.class, new Intent().putExtra("from", "yin")).setup().get();
        await(() -> yin.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("所有明细", yin.tv_type.getText().toString());
    }
}
