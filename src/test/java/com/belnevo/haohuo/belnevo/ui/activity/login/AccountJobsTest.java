package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends ServerTestCase {

    private static LoginActivity loginFromWelcome() {
        Intent i = new Intent();
        i.putExtra("banner", (Serializable) new ArrayList<HomeBanner>());
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, i).setup().get();
        w.findViewById(R.id.img_login).performClick();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
    }

    @Test
    public void passwordLogin() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoginActivity login = loginFromWelcome();
        login.ed_phone.setText("13800000001");
        login.ed_password.setText("123456");
        login.tv_login.performClick();
        await(() -> login.isFinishing());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("小明", getPref("nick", ""));
        assertEquals(true, getPref("ISLOGIN", false));
    }

    @Test
    public void codeLogin() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoginActivity login = loginFromWelcome();
        login.tv_yzm.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        login.ed_phone.setText("13900000009");
        login.tv_login.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + login.tv_login.getText() + login.tv_login.isSelected()+login.tv_yzm.getText());
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, next).setup().get();
        await(() -> server.store.find("sms", "mobile", "13900000009") != null);
        String sent = server.store.find("sms", "mobile", "13900000009").get("code").getAsString();
        ((EditText) code.tv_code.getChildAt(1)).setText(sent);
        await(() -> code.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("13900000009", getPref("mobile", ""));
    }
}
