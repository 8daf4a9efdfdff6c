/*
 * Covers the wallet screens against the test server: balances, withdrawal, Alipay binding, the
 * silver vault, the clan and the invite page. Each test logs in with the helpers imported from
 * CoinJobsTest, opens one activity, and checks toasts, started intents and server records. In
 * these assertions, next returns the started activity's class name, or null when nothing was
 * started. Server state for user 1 is read through me(), and some tests change it directly to
 * reach a branch, such as an already bound account or extra disciples.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MoneyInfoActivity;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.click;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.clickRow;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.login;
import static com.belnevo.haohuo.belnevo.ui.fragment.CoinJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, withdraw, bind Alipay, silver vault, clan, invite page. */
public class WalletJobsTest extends ServerTestCase {

    /**
     * The record of user 1 in the server store; the withdraw test adds a property to it as setup.
     */
    private static JsonObject me() {
        return server.store.find("users", "uid", "1");
    }

    @Test
    public void wallet() throws Exception {
        login();
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Waits for the asynchronously loaded amounts. The assertions show a total of 35.50 as
        // 30.00 plus 5.50, with the same total in the cumulative-earnings label.
        await(() -> w.tv_task_num.getText().length() > 0);
        assertEquals("35.50", w.tv_money.getText().toString());
        assertEquals("30.00", w.tv_task_num.getText().toString());
        assertEquals("5.50", w.tv_totle_num.getText().toString());
        assertEquals("累计收益: ￥35.50", w.tv_count.getText().toString());
        click(w.ln_bangzu);
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(MoneyInfoActivity.class.getName(), i.getComponent().getClassName());
        // The clan earnings row opens MoneyInfoActivity with extras that pick the money source and
        // its title.
        assertEquals("qian", i.getStringExtra("from"));
        assertEquals("榜族收益", i.getStringExtra("type"));
        click(w.ln_tx);
        assertEquals(CashWithdrawalActivity.class.getName(), next(w));
        click(w.ln_cz);
        // Recharge only shows a toast telling the user to contact customer service; asserting next
        // is null confirms no screen was started.
        assertEquals("如需充值请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(next(w));
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        login();
        CashWithdrawalActivity c = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        // With no account bound, withdrawing is refused and the binding screen is opened instead.
        click(c.btTx);
        assertEquals("请绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        assertEquals(AliPayBindActivity.class.getName(), next(c));

        // The bound account is written to both the server record and the prefs, and a new activity
        // is built so it reads that state when created.
        me().addProperty("alipay", "zfb@example.com");
        setPref("alipay", "zfb@example.com");
        CashWithdrawalActivity cash = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        assertEquals("zfb@example.com", cash.tv_pay.getText().toString());
        click(cash.btTx);
        assertEquals("请输入提现的金额", ShadowToast.getTextOfLatestToast());
        // 40 is above the 35.50 balance. "10元" is not a plain number and gets the same prompt as
        // an empty amount. tvAll fills in the full balance.
        cash.edNumber.setText("40");
        click(cash.btTx);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        cash.edNumber.setText("10元");
        click(cash.btTx);
        assertEquals("请输入提现的金额", ShadowToast.getTextOfLatestToast());
        click(cash.tvAll);
        assertEquals("35.50", cash.edNumber.getText().toString());
        cash.edNumber.setText("10.5");
        click(cash.btTx);
        // 35.50 - 10.5 = 25.00, which then appears in the pref, the available-amount label and the
        // server balance.
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("25.00", getPref("money", ""));
        assertEquals("本次可提现￥25.00, ", cash.tvCount.getText().toString());
        assertEquals("25.00", me().get("money").getAsString());
    }

    @Test
    public void bindAlipay() throws Exception {
        login();
        AliPayBindActivity b = Robolectric.buildActivity(AliPayBindActivity.class).setup().get();
        // The phone field is prefilled from the logged-in user's prefs.
        assertEquals("13800000001", b.tv_phone.getText().toString());
        click(b.btSubmit);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        b.ed_nick.setText("王小明");
        click(b.btSubmit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(b.tv_yzm);
        await(() -> server.store.find("sms", "mobile", "13800000001") != null);
        String code = server.store.find("sms", "mobile", "13800000001").get("code").getAsString();
        // Chooses a code that is sure to differ from the real one, whatever the server generated.
        b.edNewYzm.setText(code.equals("0000") ? "1111" : "0000");
        click(b.btSubmit);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        b.edNewYzm.setText(code);
        // ed_idcrad carries the account that ends up in the alipay pref, while ed_nick's name is
        // stored on the server as truename.
        b.ed_idcrad.setText("zfb@example.com");
        click(b.btSubmit);
        await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("zfb@example.com", getPref("alipay", ""));
        assertEquals("王小明", me().get("truename").getAsString());
        assertTrue(b.isFinishing());
    }

    @Test
    public void silverVault() throws Exception {
        login();
        Intent launch = new Intent().putExtra("banner", new ArrayList<>());
        // MainActivity is kept in a controller so that, after the vault screen finishes, it can be
        // paused and resumed to see which tab it selects.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        YinKuActivity y = Robolectric.buildActivity(YinKuActivity.class).setup().get();
        // The vault shows a silver balance of 200 and two product rows; a row opens WebActivity
        // with that product's title and URL.
        assertEquals("200", y.tv_money.getText().toString());
        await(() -> y.recyclerView.getAdapter().getItemCount() == 2);
        clickRow(y.recyclerView, 0);
        Intent web = shadowOf(y).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("充电宝", web.getStringExtra("title"));
        assertEquals("https://www.mall.example/details-1-1.html", web.getStringExtra("url"));
        click(y.rl_duihuan);
        web = shadowOf(y).getNextStartedActivity();
        assertEquals("银票商城", web.getStringExtra("title"));
        assertEquals("https://www.mall.example/exchange-1.html", web.getStringExtra("url"));
        click(y.ln_info);
        assertEquals("yin", shadowOf(y).getNextStartedActivity().getStringExtra("from"));
        click(y.ln_open);
        assertEquals(RedPacketActivity.class.getName(), next(y));

        // The task entry finishes the vault, and the resumed main screen then selects the coin
        // tab.
        click(y.ln_task);
        assertTrue(y.isFinishing());
        main.pause().resume();
        assertEquals(R.id.navigation_coin, ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void clanAndDisciples() throws Exception {
        login();
        // From "mine", the screen shows the logged-in user's own clan: two disciples, and a row
        // that opens that disciple's UserActivity.
        BangzuActivity z = Robolectric.buildActivity(BangzuActivity.class, new Intent().putExtra("from", "mine")).setup().get();
        await(() -> z.tv_totle.getText().length() > 0 && z.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("2人", z.tv_count_num.getText().toString());
        assertEquals("2个", z.tv_red_num.getText().toString());
        assertEquals("我的徒弟(2人)", z.tv_totle.getText().toString());
        clickRow(z.recyclerView, 0);
        Intent user = shadowOf(z).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("userId"));
        click(z.tv_yq);
        assertEquals(QCodeActivity.class.getName(), next(z));
        click(z.ln_open);
        assertEquals(RedPacketActivity.class.getName(), next(z));

        // From "user", the screen shows user 2's view: it fills the teacher's nick, hides the
        // invite button, and the teacher row opens user 1.
        BangzuActivity other = Robolectric.buildActivity(BangzuActivity.class,
                new Intent().putExtra("from", "user").putExtra("userId", "2")).setup().get();
        await(() -> other.tv_teacher_nick.getText().length() > 0);
        assertEquals("小明", other.tv_teacher_nick.getText().toString());
        assertEquals(View.GONE, other.tv_yq.getVisibility());
        click(other.rl_treach);
        assertEquals("1", shadowOf(other).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void invitePage() throws Exception {
        login();
        AqYjActivity a = Robolectric.buildActivity(AqYjActivity.class).setup().get();
        await(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        // With only the two seeded disciples, the "more" link stays hidden.
        assertEquals(View.GONE, a.tv_more.getVisibility());
        click(a.bt_shape);
        assertEquals(QCodeActivity.class.getName(), next(a));

        for (int n = 4; n <= 7; n++) {
            // Gson's lenient parsing accepts the single quotes. Each inserted user names user 1 as
            // teacher, giving 2 + 4 = 6 disciples.
            server.store.insert("users", JsonParser.parseString("{uid:'" + n + "',nick:'徒弟" + n + "',teacher:'1'}").getAsJsonObject());
        }
        AqYjActivity many = Robolectric.buildActivity(AqYjActivity.class).setup().get();
        // The first load shows 5 of the 6 and reveals the "more" link; onLoadmore then brings in
        // the sixth.
        await(() -> many.recyclerView.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, many.tv_more.getVisibility());
        many.onLoadmore();
        await(() -> many.recyclerView.getAdapter().getItemCount() == 6);
        click(many.tv_more);
        Intent clan = shadowOf(many).getNextStartedActivity();
        assertEquals(BangzuActivity.class.getName(), clan.getComponent().getClassName());
        // The "more" link opens the clan screen in its own-user mode.
        assertEquals("mine", clan.getStringExtra("from"));
    }
}
