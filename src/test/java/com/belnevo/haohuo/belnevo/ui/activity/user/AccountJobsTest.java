/*
 * Drives the account screens under Robolectric against the test server: forgotten password,
 * password change, phone change, logout and image cache clearing. The helpers click views and idle
 * the main looper, wait for toasts or for SMS records in the server store, and seed login prefs.
 * Verification codes are read from the server store rather than hard-coded. Several tests end by
 * signing in through the real login screen with logsIn, so a changed credential is proven against
 * the server and not only through prefs.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.utils.ImageCatchUtil;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password, change password, change phone, log out, clear image cache. */
public class AccountJobsTest extends ServerTestCase {

    /**
     * Idling the main looper after performClick runs the handler messages the click posted, so the
     * toasts, dialogs and started activities it caused can be checked right away.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Resetting first means a non-null latest toast can only come from this click, so the await
     * cannot be satisfied by a toast left over from an earlier step.
     */
    private static String toastAfter(View v) throws Exception {
        ShadowToast.reset();
        click(v);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the server has recorded an SMS for the mobile, then reads its code field. The
     * tests type this as the valid code and type code + "0" as a wrong one.
     */
    private static String sentCode(String mobile) throws Exception {
        await(() -> server.store.find("sms", "mobile", mobile) != null);
        return server.store.find("sms", "mobile", mobile).get("code").getAsString();
    }

    /**
     * Marks user 1 as signed in through prefs alone, without going through the login screen.
     */
    private static void loggedIn() {
        setPref("ISLOGIN", true);
        setPref("userId", "1");
        setPref("mobile", "13800000001");
    }

    /** Password login through the login screen; true when it signs in as uid. */
    private static boolean logsIn(String mobile, String password, String uid) throws Exception {
        setPref("ISLOGIN", false);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_phone, mobile);
        type(a, R.id.ed_password, password);
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_login));
        // Either outcome ends the wait: a successful login finishes the activity and a rejected
        // one shows a toast. The result is true only if the activity finished and the stored
        // userId equals uid, so a login that succeeds as another user counts as false.
        await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return a.isFinishing() && uid.equals(getPref("userId", ""));
    }

    @Test
    public void forgotPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forgetpassword));
        // The reset screen is built from the intent the login screen started, so it receives
        // whatever extras that intent carries.
        ForgetPWActivity a = Robolectric.buildActivity(ForgetPWActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View ok = a.findViewById(R.id.bt_login);
        // Each later step fixes the cause of the toast before it, so each assertion isolates one
        // rule: empty mobile, a 5-character password below the 6–15 range, a confirmation that
        // differs, a wrong code, and finally success.
        assertEquals("请输入手机号", toastAfter(a.findViewById(R.id.tv_yzm)));
        type(a, R.id.ed_username, "13800000002");
        assertEquals("发送成功", toastAfter(a.findViewById(R.id.tv_yzm)));
        String code = sentCode("13800000002");
        type(a, R.id.ed_pass, "abc12");
        assertEquals("请输入6-15位字母或者数字", toastAfter(ok));
        type(a, R.id.ed_pass, "abc123");
        type(a, R.id.ed_cof_pass, "abc124");
        assertEquals("确认密码跟新密码不一致，请重新输入", toastAfter(ok));
        type(a, R.id.ed_cof_pass, "abc123");
        type(a, R.id.ed_yzm, code + "0");
        assertEquals("验证码输入错误", toastAfter(ok));
        type(a, R.id.ed_yzm, code);
        assertEquals("修改成功，请牢记", toastAfter(ok));
        assertTrue(a.isFinishing());
        // Signing in with the new password as uid 2 shows the reset reached the server account
        // behind that mobile.
        assertTrue(logsIn("13800000002", "abc123", "2"));
    }

    @Test
    public void changePassword() throws Exception {
        loggedIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s.findViewById(R.id.rl_resetpassword));
        Intent next = shadowOf(s).getNextStartedActivity();
        ResetPasswordsActivity a = Robolectric.buildActivity(ResetPasswordsActivity.class, next).setup().get();
        View ok = a.findViewById(R.id.bt_login);
        // With every field empty, the first rule hit is the missing old password.
        assertEquals("请输入原密码", toastAfter(ok));
        type(a, R.id.ed_old_password, "654321");
        type(a, R.id.ed_new_password, "new123");
        type(a, R.id.ed_affirm_password, "new124");
        assertEquals("确认密码跟新密码不一致，请重新输入", toastAfter(ok));
        type(a, R.id.ed_affirm_password, "new123");
        // The old password typed here is not the account's; the value typed next is, and it is
        // also the one the final login attempts use.
        assertEquals("原密码错误", toastAfter(ok));
        type(a, R.id.ed_old_password, "123456");
        assertEquals("修改成功，请牢记", toastAfter(ok));
        // A successful change signs the user out: ISLOGIN is cleared, both screens finish, and the
        // login screen is started.
        assertEquals(false, getPref("ISLOGIN", true));
        assertTrue(a.isFinishing() && s.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The old password is now refused with the credentials-error toast, while the new one
        // signs in as the same uid.
        assertFalse(logsIn("13800000001", "123456", "1"));
        assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("13800000001", "new123", "1"));
    }

    @Test
    public void changePhone() throws Exception {
        loggedIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s.findViewById(R.id.rl_phone));
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // The first code goes to the currently bound mobile, and entering it correctly reveals the
        // ln_reset section where the new number is entered.
        click(a.findViewById(R.id.tv_old_yam));
        String code = sentCode("13800000001");
        type(a, R.id.ed_yzm, code + "0");
        assertEquals("验证码输入错误", toastAfter(a.findViewById(R.id.bt_yanzheng)));
        type(a, R.id.ed_yzm, code);
        click(a.findViewById(R.id.bt_yanzheng));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_reset).getVisibility());
        type(a, R.id.ed_phone, "13900000001");
        click(a.findViewById(R.id.tv_yzm));
        type(a, R.id.ed_new_yzm, sentCode("13900000001"));
        click(a.findViewById(R.id.bt_login));
        await(a::isFinishing);
        // After the change the same uid 1 signs in with the new mobile and the old mobile no
        // longer works, so the number was replaced and not added.
        assertTrue(logsIn("13900000001", "123456", "1"));
        assertFalse(logsIn("13800000001", "123456", "1"));
    }

    @Test
    public void logOut() throws Exception {
        loggedIn();
        setPref("nick", "小明");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s.findViewById(R.id.bt_exit));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您确定退出登录吗？", ((TextView) d.findViewById(R.id.tv_alert_msg)).getText().toString());
        // The negative button must leave the login state and the screen untouched.
        click(d.findViewById(R.id.btn_alert_neg));
        assertEquals(true, getPref("ISLOGIN", false));
        assertFalse(s.isFinishing());
        click(s.findViewById(R.id.bt_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
        assertEquals(false, getPref("ISLOGIN", true));
        // Defaults of "x" make these assertions prove the keys hold an empty string, not that they
        // were removed.
        assertEquals("", getPref("nick", "x"));
        assertEquals("", getPref("userId", "x"));
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearImageCache() throws Exception {
        // Glide and ImageCatchUtil are singletons that would still hold an earlier test's app.
        Glide.tearDown();
        // Reflection nulls the private static instance so ImageCatchUtil is recreated against this
        // test's application.
        Field f = ImageCatchUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        File dir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // A 2048-byte file appears as 2048 / 1024 = "2.00KB". After the clear is confirmed, the
        // label drops to "0.00KB".
        Files.write(new File(dir, "cached.0").toPath(), new byte[2048]);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = s.findViewById(R.id.tv_size);
        assertEquals("2.00KB", size.getText().toString());
        click(s.findViewById(R.id.rl_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
        assertEquals("0.00KB", size.getText().toString());
    }
}
