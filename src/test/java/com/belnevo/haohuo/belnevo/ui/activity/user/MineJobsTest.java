package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J83-J89: profile, avatar, contact ways, interests, shipping addresses, feedback, customer service. */
public class MineJobsTest extends ServerTestCase {

    @After
    public void drain() {
        idle();
    }

    private static void login() {
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        setPref("nick", "小明");
        setPref("sex", "1");
        setPref("city", "武汉");
        setPref("birthday", "1995-06-01");
        setPref("job_name", "程序员");
        setPref("hobby_name", "耳机,小吃");
    }

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, in == null ? new Intent() : in).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int i) throws Exception {
        await(() -> rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void editDialog(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_text)).setText(value);
        d.findViewById(R.id.bt_save).performClick();
    }

    private static String toast(String expected) throws Exception {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return expected;
    }

    private static JsonObject user1() {
        return server.store.find("users", "uid", "1");
    }

    @Test
    public void editMyProfile() throws Exception {
        login();
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals("男", a.tvSex.getText().toString());
        a.rlNick.performClick();
        editDialog("大明");
        idle();
        a.rlSex.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        idle();
        a.rlCity.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        a.rlBirthday.performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1996);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        idle();
        a.rlJobName.performClick();
        Dialog jobs = ShadowDialog.getLatestDialog();
        row((RecyclerView) jobs.findViewById(R.id.re_list), 2).performClick();
        jobs.findViewById(R.id.tv_conf).performClick();
        idle();
        a.bt_submit.performClick();
        toast("修改成功");
        JsonObject u = user1();
        assertEquals("大明|2|北京市  北京市  朝阳区|1996-06-01|产品经理", u.get("nick").getAsString() + "|" + u.get("sex").getAsString() + "|"
                + u.get("city").getAsString() + "|" + u.get("birthday").getAsString() + "|" + u.get("job_name").getAsString());
        assertEquals("大明", getPref("nick", ""));
        assertEquals("产品经理", getPref("job_name", ""));
        assertEquals("2", getPref("sex", ""));

        int[] ids = {R.id.rl_img, R.id.rl_qq_wx, R.id.rl_ad};
        String[] to = {"UserPhotoActivity", "ContactWayActivity", "AddAdressActivity"};
        for (int i = 0; i < ids.length; i++) {
            idle();
            a.findViewById(ids[i]).performClick();
            assertEquals(to[i], next(a));
        }
        idle();
        a.rlHobbyName.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hoby_next).performClick();
        assertEquals("HobyActivity", next(a));
    }

    @Test
    public void changeMyAvatar() throws Exception {
        login();
        java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserPhotoActivity a = open(UserPhotoActivity.class, null);
        a.user_photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_phone).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = File.createTempFile("avatar", ".png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(img.toPath(), png);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        await(() -> user1().get("avatar").getAsString().contains("/files/"));
        String url = user1().get("avatar").getAsString();
        okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(java.util.Arrays.equals(png, got.body().bytes()));

        idle();
        a.user_photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_camera).performClick();
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cameraPermissionDenied() throws Exception {
        login();
        java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        UserPhotoActivity a = open(UserPhotoActivity.class, null);
        String[] perms = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        a.onRequestPermissionsResult(100, perms, new int[]{-1, -1, -1});
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("相机权限被禁止不能调用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editContactWays() throws Exception {
        login();
        setPref("qq", "10001");
        ContactWayActivity a = open(ContactWayActivity.class, null);
        assertEquals("10001", a.tvQq.getText().toString());
        a.rlQq.performClick();
        editDialog("12345");
        toast("修改QQ帐号成功");
        idle();
        a.rlWx.performClick();
        editDialog("wx_xm");
        toast("修改微信帐号成功");
        idle();
        a.rlQqGroup.performClick();
        editDialog("777");
        toast("修改QQ群成功");
        assertEquals("12345|wx_xm|777", user1().get("qq").getAsString() + "|" + user1().get("wx").getAsString() + "|" + user1().get("qq_group").getAsString());
        assertEquals("wx_xm", getPref("wx", ""));
    }

    @Test
    public void chooseMyInterests() throws Exception {
        login();
        HobyActivity a = open(HobyActivity.class, null);
        View first = row(a.recyclerView, 8);
        assertEquals(9, a.recyclerView.getAdapter().getItemCount());
        row(a.recyclerView, 1).performClick();
        a.lnRes.performClick();
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        idle();
        a.lnRes.performClick();
        await(() -> a.recyclerView.getAdapter().getItemCount() == 9);
        idle();
        a.btSave.performClick();
        await(a::isFinishing);
        assertEquals("耳机,小吃,手机", getPref("hobby_name", ""));
        assertEquals("耳机,小吃,手机", user1().get("hobby").getAsString());
    }

    @Test
    public void manageShippingAddresses() throws Exception {
        login();
        AddAdressActivity list = open(AddAdressActivity.class, null);
        String[][] adds = {{"张三", "13900000001", "武汉", "中山大道1号"}, {"李四", "13900000002", "北京", "长安街2号"}};
        for (String[] add : adds) {
            idle();
            list.bt_add.performClick();
            Intent in = shadowOf(list).getNextStartedActivity();
            assertEquals(1, in.getIntExtra("from", 0));
            NewAddressActivity n = open(NewAddressActivity.class, in);
            int[] ids = {R.id.ed_name, R.id.ed_phone, R.id.ed_city, R.id.ed_street};
            for (int i = 0; i < 4; i++) {
                ((EditText) n.findViewById(ids[i])).setText(add[i]);
            }
            n.findViewById(R.id.bt_save).performClick();
            await(n::isFinishing);
        }
        list = Robolectric.buildActivity(AddAdressActivity.class).setup().get();
        View second = row(list.recyclerView, 1);
        assertEquals("李四", text(second, R.id.tv_username));
        assertEquals("北京长安街2号", text(second, R.id.tv_street));
        second.findViewById(R.id.ln_defalt).performClick();
        toast("设置默认地址成功");
        assertEquals("1", server.store.find("addresses", "name", "李四").get("is_moren").getAsString());
        second.findViewById(R.id.ln_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        NewAddressActivity n = open(NewAddressActivity.class, edit);
        assertEquals("长安街2号", ((EditText) n.findViewById(R.id.ed_street)).getText().toString());
        ((EditText) n.findViewById(R.id.ed_street)).setText("长安街3号");
        n.findViewById(R.id.bt_save).performClick();
        await(n::isFinishing);
        assertEquals("长安街3号", server.store.find("addresses", "name", "李四").get("street").getAsString());
        row(list.recyclerView, 0).findViewById(R.id.ln_delet).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除该收货地址", text(d.getWindow().getDecorView(), R.id.tv_alert_msg));
        d.findViewById(R.id.btn_alert_pos).performClick();
        toast("删除成功");
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals(null, server.store.find("addresses", "name", "张三"));
    }

    @Test
    public void sendFeedback() throws Exception {
        login();
        IdeActivity a = open(IdeActivity.class, null);
        View submit = a.findViewById(R.id.base_bar_tv_right);
        submit.performClick();
        assertEquals("请填写意见反馈类内容", ShadowToast.getTextOfLatestToast());
        a.ed_ider.setText("希望增加夜间模式");
        assertEquals("还可以输入132字", a.tv_hint.getText().toString());
        submit.performClick();
        assertEquals("请选择意见反馈类型", ShadowToast.getTextOfLatestToast());
        a.rl_select.performClick();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.re_feed_type), 0).performClick();
        assertEquals("功能建议", a.tv_type.getText().toString());
        submit.performClick();
        toast("提交成功");
        assertTrue(a.isFinishing());
        JsonObject f = server.store.where("feedbacks", x -> true).get(0);
        assertEquals("希望增加夜间模式|1|1", f.get("content").getAsString() + "|" + f.get("type_id").getAsString() + "|" + f.get("uid").getAsString());
    }

    @Test
    public void contactCustomerService() throws Exception {
        login();
        WayActivity a = open(WayActivity.class, null);
        await(() -> "027-88886666".equals(a.tvPhCont.getText().toString()));
        assertEquals("kefu2024", a.tvWxCont.getText().toString());
        assertEquals("800000000", a.tvQqCont.getText().toString());
        a.btCall.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("027-88886666", text(d.getWindow().getDecorView(), R.id.tv_alert_msg));
        d.findViewById(R.id.btn_alert_pos).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-88886666", dial.getDataString());
    }
}
