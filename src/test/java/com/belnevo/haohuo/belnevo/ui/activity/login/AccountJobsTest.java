/*
 * Exercises the login screen against the test server: password login from the welcome screen, its
 * input checks, sign-up by SMS code, and the two agreement pages. Activities are built directly
 * with Robolectric and linked by reading the next started intent. Outcomes are checked through the
 * preferences the app writes (ISLOGIN, userId, nick, avatar) and through the server's sms and
 * users records. The local click idles the main looper after each click so posted work finishes
 * before assertions; server replies still need await.
 */
package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, code login / sign-up, web pages, from the login screen. */
public class AccountJobsTest extends ServerTestCase {

    private static void click(View v) {
        // performClick runs the listener synchronously; idling the looper then runs whatever it
        // posted, such as toasts and view updates.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity login(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The code last sent to mobile, as the stand-in recorded it. */
    private static String lastCode(String mobile) throws Exception {
        // The code is recorded asynchronously after the request, so this waits until at least one
        // sms record exists for mobile.
        await(() -> !server.store.where("sms", m -> m.get("mobile").getAsString().equals(mobile)).isEmpty());
        List<JsonObject> sent = server.store.where("sms", m -> m.get("mobile").getAsString().equals(mobile));
        // The last match is returned, so after a resend codeSignUp can wait for this value to
        // change to the new code.
        return sent.get(sent.size() - 1).get("code").getAsString();
    }

    @Test
    public void passwordLoginFromWelcome() throws Exception {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().putExtra("banner", (Serializable) new ArrayList<HomeBanner>())).setup().get();
        click(w.findViewById(R.id.img_login));
        LoginActivity a = login(shadowOf(w).getNextStartedActivity());
        a.ed_phone.setText("13800000001");
        a.ed_password.setText("123456");
        click(a.tv_login);
        await(a::isFinishing);
        // A successful password login finishes the login screen and starts MainActivity, and
        // stores user 1's id, nick and avatar.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, getPref("ISLOGIN", false));
        assertEquals("1", getPref("userId", ""));
        assertEquals("小明", getPref("nick", ""));
        assertTrue(((String) getPref("avatar", "")).endsWith("avatar1.jpg"));
    }

    @Test
    public void passwordLoginChecks() throws Exception {
        LoginActivity a = login(new Intent());
        a.ed_phone.setText("1380000000");
        // A 10-digit number leaves the login button unselected, and clicking it shows no toast at
        // all.
        assertFalse(a.tv_login.isSelected());
        click(a.tv_login);
        assertNull(ShadowToast.getTextOfLatestToast());
        a.ed_phone.setText("13800000001");
        click(a.tv_login);
        // An 11-digit number passes the phone check, so the missing password is reported next.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        a.ed_password.setText("1234567");
        click(a.tv_login);
        await(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        // The read uses a default of true, so the check passes only if false is actually stored.
        assertEquals(false, getPref("ISLOGIN", true));
        assertFalse(a.isFinishing());
    }

    @Test
    public void codeSignUp() throws Exception {
        ActivityManager.activitys.clear(); // static: earlier tests' login screens are still listed
        LoginActivity a = login(new Intent());
        click(a.tv_yzm);
        // tv_yzm switches to code login and hides the password field.
        assertEquals(View.GONE, a.ed_password.getVisibility());
        a.ed_phone.setText("13900000009");
        // In code mode, the login button starts CodeActivity with the phone number instead of
        // logging in.
        click(a.tv_login);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("13900000009", next.getStringExtra("phone"));
        CodeActivity c = Robolectric.buildActivity(CodeActivity.class, next).setup().get();
        // The editable code field is the second child of tv_code.
        EditText input = (EditText) c.tv_code.getChildAt(1);
        String first = lastCode("13900000009");
        // Whatever code was sent, this enters a different one: 654321 if the sent code was 123456,
        // and 123456 otherwise. Setting the text alone triggers the check and the error toast.
        input.setText(first.equals("123456") ? "654321" : "123456");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock by 61 s runs the countdown to its end, so tv_time
        // offers a resend again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", c.tv_time.getText().toString());
        click(c.tv_time);
        await(() -> !lastCode("13900000009").equals(first));
        input.setText(lastCode("13900000009"));
        // A correct code finishes CodeActivity on its own, and the login screen behind it is
        // finished as well.
        await(c::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(true, getPref("ISLOGIN", false));
        assertEquals(server.store.find("users", "mobile", "13900000009").get("uid").getAsString(), getPref("userId", ""));
        // The nick comes from the last four digits of the number: 13900000009 gives 0009.
        assertEquals("用户0009", getPref("nick", ""));
    }

    @Test
    public void webPages() throws Exception {
        LoginActivity a = login(new Intent());
        click(a.tv_xieyi_2);
        // The second agreement link starts a page with the privacy title. Only its title is
        // checked.
        assertEquals("隐私协议", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        click(a.tv_xieyi_1);
        Intent page = shadowOf(a).getNextStartedActivity();
        WebActivity w = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("有榜使用协议", ((TextView) w.findViewById(R.id.base_bar_tv_title)).getText().toString());
        // WebView loads exactly the url extra that the login screen passed.
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        w.onBackPressed();
        assertTrue(w.isFinishing());
    }
}
