/*
 * Drives the option detail screen and its discount and location tip screens end to end under
 * Robolectric, against the server that ServerTestCase provides. Users log in through
 * OptionJobsTest's static helpers. Screens are chained by hand: a click queues a started intent,
 * next() pops it and checks its target class, and open() builds that activity from it. Server
 * replies arrive asynchronously and are waited for with await. Only the latest toast can be read
 * from ShadowToast. The counts, names and ids asserted assume the records the server holds for
 * options 1 and 5 and for users 1 and 2.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ServerTestCase;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.BaoLiaoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.assertLoginAsked;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.click;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.login;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.openOption;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.popup;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.row;
import static com.belnevo.haohuo.belnevo.ui.activity.OptionJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, editing, browsing and reporting an option's discount and location tips. */
public class TipJobsTest extends ServerTestCase {

    /**
     * setup() runs create, start, resume and makes the activity visible. Its views and any
     * requests made in onCreate therefore exist before the test touches them.
     */
    private static <T extends android.app.Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Each call consumes one intent from the shadow's queue, so a click whose intent is never
     * taken is returned by the next call instead. If nothing was started, i is null and the call
     * throws NullPointerException rather than failing the assertion.
     */
    private static Intent next(android.app.Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Use this for toasts shown after a server reply. Calling equals on expected keeps a null (no
     * toast yet) from throwing while await polls.
     */
    private static void toast(String expected) throws Exception {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addADiscountTip() throws Exception {
        login("1");
        OptionDetailActivity option = openOption("1");
        // The add button and the popup item opened by ln_add_baoliao should both start
        // AddYouHuiActivity. The first intent is kept only so its from extra can be checked.
        click(option.ln_add_yh);
        Intent fromButton = next(option, AddYouHuiActivity.class);
        click(option.ln_add_baoliao);
        click(popup().getContentView().findViewById(R.id.tv_add_youhui));
        Intent intent = next(option, AddYouHuiActivity.class);
        assertEquals("1", intent.getStringExtra("bid"));
        // The default of 0 means a missing from extra fails the check instead of passing.
        assertEquals(1, intent.getIntExtra("from", 0));
        assertEquals(1, fromButton.getIntExtra("from", 0));

        AddYouHuiActivity a = open(AddYouHuiActivity.class, intent);
        // With both fields empty, the title is checked before the link.
        click(a.ln_right);
        assertEquals("请简单介绍一下商品", ShadowToast.getTextOfLatestToast());
        a.ed_title.setText("耳机618直降400");
        click(a.tv_do);
        assertEquals("请输入商品链接", ShadowToast.getTextOfLatestToast());
        // Both this toast and the next one expected carry the same text. The reset makes sure the
        // next assertion sees a toast from the second click, not the one left over from the first.
        ShadowToast.reset();
        click(a.ln_right);
        assertEquals("请输入商品链接", ShadowToast.getTextOfLatestToast());
        a.ed_address.setText("https://item.example.com/item.htm?id=10002");
        click(a.tv_do);
        // The label of tv_do doubles as the card state: it switches to the delete text only once
        // the server has returned the goods for the link.
        await(() -> a.tv_do.getText().toString().equals("删除"));
        assertEquals("Bose QuietComfort 45 耳机", a.tv_good_name.getText().toString());
        // The price is shown as the currency sign, a space, and two decimals.
        assertEquals("￥ 1899.00", a.tv_zk_final_price.getText().toString());
        // Submitting once the card exists posts the tip, and the screen finishes on success.
        click(a.ln_right);
        toast("添加成功");
        assertTrue(a.isFinishing());

        OptionDetailActivity again = openOption("1");
        // The option now counts 2 discount tips, and the new one is listed first in
        // recyclerView_yh.
        assertEquals("等2个优惠爆料", again.tv_yh_more.getText().toString());
        assertEquals(View.VISIBLE, again.rl_youhui_more.getVisibility());
        assertEquals("耳机数码小店", text(row(again.recyclerView_yh, 0), R.id.tv_youhui_name));
    }

    @Test
    public void deletedCardIsNotPosted() throws Exception {
        login("1");
        OptionDetailActivity option = openOption("1");
        click(option.ln_add_yh);
        AddYouHuiActivity a = open(AddYouHuiActivity.class, next(option, AddYouHuiActivity.class));
        a.ed_title.setText("索尼也降价了");
        a.ed_address.setText("https://item.example.com/item.htm?id=10002");
        click(a.tv_do);
        await(() -> a.tv_do.getText().toString().equals("删除"));
        // Clicking tv_do while a card is shown deletes it, and the label goes back to the generate
        // text.
        click(a.tv_do);
        assertEquals("生成卡片", a.tv_do.getText().toString());
        // The link is swapped to goods 10001 after the delete. Row 0 afterwards shows that goods'
        // shop, not the shop of 10002, so the deleted card's goods were not posted.
        a.ed_address.setText("https://item.example.com/item.htm?id=10001");
        click(a.ln_right);
        toast("添加成功");

        OptionDetailActivity again = openOption("1");
        assertEquals("索尼官方旗舰店", text(row(again.recyclerView_yh, 0), R.id.tv_youhui_name));
    }

    @Test
    public void addALocationTip() throws Exception {
        login("1");
        OptionDetailActivity option = openOption("1");
        click(option.ln_add_location);
        AddLocationActivity a = open(AddLocationActivity.class, next(option, AddLocationActivity.class));
        a.ed_title.setText("景区门口有店");
        // A title alone is not enough; the address is required too.
        click(a.ln_right);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(a.rl_add);
        // The request intent is kept so the map's result can be delivered back to this screen
        // further down.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        MapSearchActivity map = open(MapSearchActivity.class, pick.intent);
        click(map.tv_search);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.ed_search)).setText("黄鹤");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        await(() -> found.getAdapter().getItemCount() == 1);
        // Picking a result closes the dialog and copies its name into tv_search, after which the
        // map's own list loads places for it.
        click(row(found, 0));
        assertFalse(search.isShowing());
        assertEquals("黄鹤楼", map.tv_search.getText().toString());
        await(() -> map.recyclerView.getAdapter().getItemCount() == 1);
        click(row(map.recyclerView, 0));
        // Choosing a place sets result code 102 and returns the point as longitude,latitude;
        // 114.305 can only be a longitude because it exceeds 90.
        assertEquals(102, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        assertEquals("114.305,30.545", place.getStringExtra("location_point"));
        // Picking a place leaves the locationtude preference at its empty default.
        assertEquals("", getPref("locationtude", ""));

        // Separately built activities are not linked by the framework, so the result is handed to
        // AddLocationActivity's onActivityResult by hand, with the original request intent.
        shadowOf(a).receiveResult(pick.intent, 102, place);
        assertEquals("黄鹤楼", a.tv_address.getText().toString());
        click(a.ln_right);
        toast("添加地址爆料成功");
        assertTrue(a.isFinishing());

        OptionDetailActivity again = openOption("1");
        assertEquals(View.VISIBLE, again.ln_address.getVisibility());
        assertEquals("展开查看1个位置信息", again.tv_address_num.getText().toString());
        assertEquals("黄鹤楼", text(row(again.recyclerView_address, 0), R.id.tv_location));
    }

    @Test
    public void editMyTips() throws Exception {
        login("2");
        // With type 4, MyActivity is expected to create a BaoLiaoFragment; the loop below finds
        // its list.
        MyActivity my = open(MyActivity.class, new Intent().putExtra("type", 4));
        RecyclerView tips = null;
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaoLiaoFragment) {
                // If no BaoLiaoFragment exists, tips stays null and the await below throws
                // NullPointerException.
                tips = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // The lambda needs an effectively final variable, and tips is reassigned inside the loop.
        RecyclerView list = tips;
        // User 2 is expected to have two tips: a location tip at row 0 and a discount tip at row
        // 1.
        await(() -> list.getAdapter().getItemCount() == 2);

        click(row(list, 1).findViewById(R.id.ln_edit));
        // The edit screen opens with the existing tip's title filled in. Saving reuses the success
        // toast of a new tip.
        AddYouHuiActivity you = open(AddYouHuiActivity.class, next(my, AddYouHuiActivity.class));
        assertEquals("618有券更便宜", you.ed_title.getText().toString());
        you.ed_title.setText("618有券再减200");
        click(you.ln_right);
        toast("添加成功");

        click(row(list, 0).findViewById(R.id.ln_edit));
        AddLocationActivity loc = open(AddLocationActivity.class, next(my, AddLocationActivity.class));
        assertEquals("武汉市江汉区中山大道", loc.tv_address.getText().toString());
        loc.ed_title.setText("总店周末也不排队");
        click(loc.ln_right);
        toast("添加地址爆料成功");

        // Each list still holds exactly one tip, now with the edited text. The edits therefore
        // replaced the existing tips instead of adding new ones.
        YouHuiActivity yh = open(YouHuiActivity.class, new Intent().putExtra("bid", "1"));
        await(() -> yh.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("618有券再减200", text(row(yh.recyclerView, 0), R.id.tv_con));
        AddressListActivity al = open(AddressListActivity.class, new Intent().putExtra("bid", "5"));
        await(() -> al.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("总店周末也不排队", text(row(al.recyclerView, 0), R.id.tv_con));
    }

    @Test
    public void browseDiscountTips() throws Exception {
        login("1");
        OptionDetailActivity option = openOption("1");
        // Tapping a preview row also opens YouHuiActivity. That intent is consumed here so the
        // next next() checks the one started by rl_youhui_more.
        click(row(option.recyclerView_yh, 0));
        next(option, YouHuiActivity.class);
        click(option.rl_youhui_more);
        YouHuiActivity a = open(YouHuiActivity.class, next(option, YouHuiActivity.class));
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        View r = row(a.recyclerView, 0);
        assertEquals("小红", text(r, R.id.tv_nick));
        assertEquals("618有券更便宜", text(r, R.id.tv_con));
        assertEquals("索尼 WH-1000XM5 头戴式降噪耳机", text(r, R.id.tv_good_name));
        assertEquals("￥ 2499.00", text(r, R.id.tv_zk_final_price));
        // User 1 already follows the tip's author. Clicking the button sends an unfollow, and the
        // label changes only after the reply, hence the await.
        assertEquals("已关注", text(r, R.id.cb_attent));
        click(r.findViewById(R.id.cb_attent));
        await(() -> text(row(a.recyclerView, 0), R.id.cb_attent).equals("+关注"));

        click(row(a.recyclerView, 0));
        // Tapping the row itself opens the goods link in WebActivity.
        Intent web = next(a, WebActivity.class);
        assertEquals("https://item.example.com/item.htm?id=10001", web.getStringExtra("url"));

        // With ISLOGIN cleared, a freshly opened list asks for login when follow is tapped.
        setPref("ISLOGIN", false);
        YouHuiActivity guest = open(YouHuiActivity.class, new Intent().putExtra("bid", "1"));
        await(() -> guest.recyclerView.getAdapter().getItemCount() == 1);
        click(row(guest.recyclerView, 0).findViewById(R.id.cb_attent));
        assertLoginAsked(guest);
    }

    @Test
    public void browseLocationTipsAndGetARoute() throws Exception {
        // The device stands at 114.30,30.60: the launcher keeps it, and a login sends it.
        Application app = RuntimeEnvironment.getApplication();
        // Permission and last known fix have to be in place before SplashActivity is built,
        // because it reads them in setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(114.30);
        here.setLatitude(30.60);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // settle() lets the work the splash screen queued finish before the login starts.
        settle();
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // The login screen finishes only after a successful reply, so this waits for the login to
        // be done.
        await(login::isFinishing);
        OptionDetailActivity option = openOption("5");
        assertEquals("武汉市江汉区中山大道", text(row(option.recyclerView_address, 0), R.id.tv_location));
        // The place at 114.27,30.58 lies about 2.9 km west and 2.2 km south of the device, about
        // 3.6 km in all. The detail row shows this in km, and the list below shows the same
        // distance in metres.
        assertEquals("距离您大约3.6km", text(row(option.recyclerView_address, 0), R.id.tv_juli));
        click(option.rl_address_more);
        AddressListActivity a = open(AddressListActivity.class, next(option, AddressListActivity.class));
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        View r = row(a.recyclerView, 0);
        assertEquals("武汉市江汉区中山大道", text(r, R.id.tv_good_name));
        assertEquals("距离您大约3600m", text(r, R.id.tv_juli));
        click(r.findViewById(R.id.cb_attent));
        await(() -> text(row(a.recyclerView, 0), R.id.cb_attent).equals("+关注"));

        click(row(a.recyclerView, 0));
        Intent route = next(a, DrivingActivity.class);
        // Tapping the row opens DrivingActivity with the place's point as longitude,latitude.
        assertEquals("114.27,30.58", route.getStringExtra("point"));
        DrivingActivity d = open(DrivingActivity.class, route);
        assertEquals("武汉市江汉区中山大道", text(d.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void reportATip() throws Exception {
        login("1");
        YouHuiActivity a = open(YouHuiActivity.class, new Intent().putExtra("bid", "1"));
        await(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        click(row(a.recyclerView, 0).findViewById(R.id.ln_report));
        PopupWindow report = popup();
        View v = report.getContentView();
        RecyclerView reasons = v.findViewById(R.id.recyclerView);
        // The popup loads its four report reasons from the server.
        await(() -> reasons.getAdapter().getItemCount() == 4);
        click(v.findViewById(R.id.bt_submit));
        // Submitting without a reason shows a toast and leaves the popup open.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        click(row(reasons, 1));
        assertTrue(((CheckBox) row(reasons, 1).findViewById(R.id.checkbox)).isChecked());
        ((EditText) v.findViewById(R.id.ed_content)).setText("券已过期");
        click(v.findViewById(R.id.bt_submit));
        assertFalse(report.isShowing());
        toast("举报成功");
        // The stored report keys on the tip as pid 1. Its content ends with the typed note, joined
        // to the text before it with no separator.
        assertEquals("商品失效券已过期", server.store.find("reports", "pid", "1").get("content").getAsString());

        setPref("ISLOGIN", false);
        click(row(a.recyclerView, 0).findViewById(R.id.ln_report));
        // Logged out, submitting starts LoginActivity instead of sending the report, and the popup
        // stays showing.
        click(popup().getContentView().findViewById(R.id.bt_submit));
        next(a, com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity.class);
        assertTrue(popup().isShowing());
    }
}
