/*
 * Exercises the profile-related user screens against the test server: profile fields, avatar
 * upload, contact ways, interests, shipping addresses, feedback and customer service. signedIn
 * seeds user 1's login prefs, open builds an activity, and editDialog fills the text dialog used
 * by the nick and contact rows. Each test checks the result in two places: local prefs, and the
 * server store as read by user1. Shared helpers such as login, idle, toast, row, count, next,
 * name, text and confirm are statically imported from the fragment package's MineJobsTest.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.belnevo.haohuo.belnevo.ui.fragment.MineJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, avatar, contact ways, interests, shipping addresses, feedback, customer service. */
public class MineJobsTest extends ServerTestCase {

    /**
     * Runs idle once more after every test, after its last assertion.
     */
    @After
    public void drain() {
        idle();
    }

    /** The prefs LoginActivity stores for seed user 1. */
    private static void signedIn() {
        login("1");
        // Flat key/value pairs read two at a time. With sex "1", the profile screen shows 男, which
        // is the first assertion in editMyProfile.
        String[] kv = {"nick", "小明", "sex", "1", "city", "武汉", "birthday", "1995-06-01", "job_name", "程序员", "hobby_name", "耳机,小吃"};
        for (int i = 0; i < kv.length; i += 2) {
            setPref(kv[i], kv[i + 1]);
        }
    }

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        // A null intent is replaced with an empty one, so callers without extras can pass null.
        return Robolectric.buildActivity(c, in == null ? new Intent() : in).setup().get();
    }

    /**
     * Works on whichever dialog opened last, so it must follow the click that opens the edit
     * dialog.
     */
    private static void editDialog(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_text)).setText(value);
        d.findViewById(R.id.bt_save).performClick();
    }

    /**
     * Joins the requested fields of server user 1 with "|"; for example, nick and sex give "大明|2".
     * Gson returns null for an absent key, so every requested key must exist on the record.
     */
    private static String user1(String... keys) {
        JsonObject u = server.store.find("users", "uid", "1");
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append(b.length() == 0 ? "" : "|").append(u.get(k).getAsString());
        }
        return b.toString();
    }

    private static UserPhotoActivity photoScreen() throws Exception {
        return open(UserPhotoActivity.class, null);
    }

    @Test
    public void editMyProfile() throws Exception {
        signedIn();
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals("男", a.tvSex.getText().toString());
        a.rlNick.performClick();
        editDialog("大明");
        idle();
        // Confirming the sex dialog's positive button changes sex from 1 to 2. Confirming the city
        // dialog keeps its preselected choice, which the server later stores as a space-separated
        // province, city and district.
        a.rlSex.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        idle();
        a.rlCity.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        a.rlBirthday.performClick();
        // Reaches into the date dialog's view tree. Child 1's first child is the year
        // NumberPicker, moved from 1995 to 1996, and child 0's second child is the confirming
        // button, giving 1996-06-01.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1996);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        idle();
        a.rlJobName.performClick();
        Dialog jobs = ShadowDialog.getLatestDialog();
        // Row 2 of the job list is the job asserted below; the choice only applies once tv_conf is
        // pressed.
        row((RecyclerView) jobs.findViewById(R.id.re_list), 2).performClick();
        jobs.findViewById(R.id.tv_conf).performClick();
        idle();
        a.bt_submit.performClick();
        toast("修改成功");
        assertEquals("大明|2|北京市  北京市  朝阳区|1996-06-01|产品经理", user1("nick", "sex", "city", "birthday", "job_name"));
        // Prefs mirror the saved nick, job and sex, so other screens show the new values without
        // reloading from the server.
        assertEquals("大明 产品经理 2", getPref("nick", "") + " " + getPref("job_name", "") + " " + getPref("sex", ""));

        // These rows only navigate, so each click is checked by the class name of the next started
        // activity. The hobby row instead opens a popup, whose tv_hoby_next starts the interests
        // screen.
        int[] ids = {R.id.rl_img, R.id.rl_qq_wx, R.id.rl_ad};
        String[] to = {"UserPhotoActivity", "ContactWayActivity", "AddAdressActivity"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(to[i], name(next(a)));
        }
        a.rlHobbyName.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hoby_next).performClick();
        assertEquals("HobyActivity", name(next(a)));
    }

    @Test
    public void editMyNickKeepsMyJob() throws Exception {
        signedIn();
        UserInfoActivity a = open(UserInfoActivity.class, null);
        a.rlNick.performClick();
        editDialog("大明");
        idle();
        a.bt_submit.performClick();
        toast("修改成功");
        // Submitting after changing only the nick must leave the seeded job_name pref unchanged.
        assertEquals("大明 程序员", getPref("nick", "") + " " + getPref("job_name", ""));
    }

    @Test
    public void changeMyAvatar() throws Exception {
        signedIn();
        // Granting storage and camera up front keeps the screen off the permission-request path,
        // which cameraPermissionDenied covers separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserPhotoActivity a = photoScreen();
        a.user_photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_phone).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = File.createTempFile("avatar", ".png");
        // The bytes only need to survive the round trip; they open like a PNG header and are
        // compared exactly after download.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(img.toPath(), png);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // The upload finishes once the server stores an avatar URL under /files/. Fetching it with
        // OkHttp and comparing bytes proves the exact content was stored.
        await(() -> user1("avatar").contains("/files/"));
        okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(user1("avatar")).build()).execute();
        assertTrue(Arrays.equals(png, got.body().bytes()));

        idle();
        a.user_photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_camera).performClick();
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(a).getNextStartedActivityForResult().intent.getAction());

        // Deleting user 1 from the store makes the next upload fail on the server side, which the
        // screen reports with the login-required toast.
        server.store.remove("users", server.store.find("users", "uid", "1"));
        idle();
        a.user_photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_phone).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        toast("请登录");
    }

    @Test
    public void cameraPermissionDenied() throws Exception {
        signedIn();
        UserPhotoActivity a = photoScreen();
        // Feeds back -1, PERMISSION_DENIED, for every permission the screen last requested under
        // request code 100. The screen then starts an activity for result, and cancelling it
        // produces the camera-forbidden toast.
        a.onRequestPermissionsResult(100, shadowOf(a).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1, -1});
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("相机权限被禁止不能调用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editContactWays() throws Exception {
        signedIn();
        // The seeded qq pref must appear in its row as soon as the screen opens.
        setPref("qq", "10001");
        ContactWayActivity a = open(ContactWayActivity.class, null);
        assertEquals("10001", a.tvQq.getText().toString());
        View[] rows = {a.rlQq, a.rlWx, a.rlQqGroup};
        String[] values = {"12345", "wx_xm", "777"};
        String[] done = {"修改QQ帐号成功", "修改微信帐号成功", "修改QQ群成功"};
        // Idling before each row lets the previous save and its toast settle, so toast() matches
        // this row's message.
        for (int i = 0; i < 3; i++) {
            idle();
            rows[i].performClick();
            editDialog(values[i]);
            toast(done[i]);
        }
        assertEquals("12345|wx_xm|777", user1("qq", "wx", "qq_group"));
        assertEquals("wx_xm", getPref("wx", ""));
    }

    @Test
    public void chooseMyInterests() throws Exception {
        signedIn();
        HobyActivity a = open(HobyActivity.class, null);
        row(a.recyclerView, 8);
        // Selecting row 1 adds 手机 to the two seeded interests. The first lnRes click narrows the
        // list to one row and the second restores all nine, and the selection must survive both.
        row(a.recyclerView, 1).performClick();
        a.lnRes.performClick();
        await(() -> count(a.recyclerView) == 1);
        idle();
        a.lnRes.performClick();
        await(() -> count(a.recyclerView) == 9);
        idle();
        a.btSave.performClick();
        await(a::isFinishing);
        // The saved interests keep the seeded order with the new one appended, and the server copy
        // matches.
        assertEquals("耳机,小吃,手机", getPref("hobby_name", ""));
        assertEquals("耳机,小吃,手机", user1("hobby"));
    }

    @Test
    public void manageShippingAddresses() throws Exception {
        signedIn();
        AddAdressActivity list = open(AddAdressActivity.class, null);
        String[][] adds = {{"张三", "13900000001", "武汉", "中山大道1号"}, {"李四", "13900000002", "北京", "长安街2号"}};
        int[] ids = {R.id.ed_name, R.id.ed_phone, R.id.ed_city, R.id.ed_street};
        for (String[] add : adds) {
            list.bt_add.performClick();
            // The form is built from the intent bt_add started; the test waits for it to finish
            // before adding the next address.
            NewAddressActivity n = open(NewAddressActivity.class, next(list));
            for (int i = 0; i < 4; i++) {
                ((EditText) n.findViewById(ids[i])).setText(add[i]);
            }
            n.findViewById(R.id.bt_save).performClick();
            await(n::isFinishing);
        }
        // A fresh list screen loads both saved addresses from the server. Row 1 is the second one
        // added, and tv_street shows city and street joined without a space.
        list = open(AddAdressActivity.class, null);
        View second = row(list.recyclerView, 1);
        assertEquals("李四 北京长安街2号", text(second, R.id.tv_username) + " " + text(second, R.id.tv_street));
        second.findViewById(R.id.ln_defalt).performClick();
        toast("设置默认地址成功");
        // Making an address the default sets its is_moren flag to "1" on the server.
        assertEquals("1", server.store.find("addresses", "name", "李四").get("is_moren").getAsString());
        second.findViewById(R.id.ln_edit).performClick();
        // Editing opens the same form prefilled from the row, and saving updates the existing
        // server record instead of adding one.
        NewAddressActivity n = open(NewAddressActivity.class, next(list));
        EditText street = n.findViewById(R.id.ed_street);
        assertEquals("长安街2号", street.getText().toString());
        street.setText("长安街3号");
        n.findViewById(R.id.bt_save).performClick();
        await(n::isFinishing);
        assertEquals("长安街3号", server.store.find("addresses", "name", "李四").get("street").getAsString());
        row(list.recyclerView, 0).findViewById(R.id.ln_delet).performClick();
        confirm("您确定删除该收货地址");
        toast("删除成功");
        assertEquals(1, count(list.recyclerView));
        assertEquals(null, server.store.find("addresses", "name", "张三"));
        // list was reassigned above, so it is not effectively final; the lambda needs this local
        // copy.
        RecyclerView rest = list.recyclerView;
        row(rest, 0).findViewById(R.id.ln_delet).performClick();
        confirm("您确定删除该收货地址");
        await(() -> count(rest) == 0);
        assertEquals(null, server.store.find("addresses", "name", "李四"));
    }

    @Test
    public void sendFeedback() throws Exception {
        signedIn();
        IdeActivity a = open(IdeActivity.class, null);
        // Submit is the text on the right of the title bar.
        View submit = a.findViewById(R.id.base_bar_tv_right);
        submit.performClick();
        assertEquals("请填写意见反馈类内容", ShadowToast.getTextOfLatestToast());
        a.ed_ider.setText("希望增加夜间模式");
        // The 8-character text leaves 132 of 140 characters, so the counter updates as the text
        // changes.
        assertEquals("还可以输入132字", a.tv_hint.getText().toString());
        submit.performClick();
        assertEquals("请选择意见反馈类型", ShadowToast.getTextOfLatestToast());
        a.rl_select.performClick();
        // Picking row 0 of the type dialog sets the type label; it is stored as type_id 1 in the
        // assertion below.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.re_feed_type), 0).performClick();
        assertEquals("功能建议", a.tv_type.getText().toString());
        submit.performClick();
        toast("提交成功");
        assertTrue(a.isFinishing());
        // An always-true filter returns every feedback record, and this test creates only one.
        JsonObject f = server.store.where("feedbacks", x -> true).get(0);
        assertEquals("希望增加夜间模式|1|1", f.get("content").getAsString() + "|" + f.get("type_id").getAsString() + "|" + f.get("uid").getAsString());
    }

    @Test
    public void contactCustomerService() throws Exception {
        signedIn();
        WayActivity a = open(WayActivity.class, null);
        // The contact fields fill in asynchronously, so the test waits on the phone text before
        // checking the others.
        await(() -> "027-88886666".equals(a.tvPhCont.getText().toString()));
        assertEquals("kefu2024 800000000", a.tvWxCont.getText() + " " + a.tvQqCont.getText());
        a.btCall.performClick();
        // Calling first asks for confirmation showing the number; only after it is confirmed is an
        // ACTION_DIAL intent started with a tel: URI.
        confirm("027-88886666");
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL + " tel:027-88886666", dial.getAction() + " " + dial.getDataString());
    }
}
