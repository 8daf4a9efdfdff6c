/*
 * Runs a start-up chain in which each presenter callback triggers the next step. initView saves
 * the last known location and collects model, brand, OS release and device id into map. Without a
 * saved "phonestr" it registers the device through the presenter; otherwise it jumps straight to
 * savePhone. savePhone stores the id and posts the device info. Success and failure both move on
 * to the banner request, and both of its outcomes navigate away, so a network error still leaves
 * this screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.ui.ibview.SplashView;
import com.belnevo.haohuo.belnevo.ui.presenter.SplashPresenter;
import com.belnevo.haohuo.belnevo.utils.GetDeviceId;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher: keeps the device's last known position (pref "locationtude", "longitude,latitude"),
 * registers the device (pref "phonestr"), saves its info, fetches the home banners and opens
 * WelcomeActivity on the first start, MainActivity after that, with the "banner" list.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter = new SplashPresenter(this, this);
    /**
     * Device info built up across steps; savePhone adds "phonestr" before saveInfo sends the map.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Runs first and independently of the rest; the chain goes on even if no location is
        // saved.
        saveLocation();
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("system", Build.VERSION.RELEASE);
        map.put("identifierStr", GetDeviceId.getDeviceId(this));
        String phonestr = (String) MySharePreferencesUtils.getParam(this, "phonestr", "");
        // An empty value means the device was never registered, so the presenter is asked to
        // register it.
        if (phonestr.isEmpty()) {
            presenter.savePhone(map);
        } else {
            // Calls the view callback directly, skipping the register request.
            savePhone(phonestr);
        }
    }

    private void saveLocation() {
        // Without coarse location permission nothing is written, and any earlier saved value
        // stays.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are tried; the first with a non-null last fix is stored, e.g.
        // longitude 116.4 and latitude 39.9 give "116.4,39.9".
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                MySharePreferencesUtils.setParam(this, "locationtude", location.getLongitude() + "," + location.getLatitude());
                return;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void savePhone(String phone) {
        MySharePreferencesUtils.setParam(this, "phonestr", phone);
        map.put("phonestr", phone);
        presenter.saveInfo(map);
    }

    @Override
    public void saveInfo(String msg) {
        // Both outcomes of saving the device info continue the same way.
        loadBanner();
    }

    @Override
    public void saveError() {
        loadBanner();
    }

    private void loadBanner() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("type", "shouye");
        presenter.getBanner(bannerMap);
    }

    @Override
    public void getBanner(List<HomeBanner> bannerList) {
        // The flag is read and then cleared before navigating, so only the first launch goes to
        // WelcomeActivity.
        boolean isFirst = (boolean) MySharePreferencesUtils.getParam(this, "isFirstStart", true);
        MySharePreferencesUtils.setParam(this, "isFirstStart", false);
        Intent intent = new Intent(this, isFirst ? WelcomeActivity.class : MainActivity.class);
        Bundle bundle = new Bundle();
        // A null list becomes an empty one, so the next screen always gets a list under "banner";
        // the cast is needed because putSerializable takes a Serializable.
        bundle.putSerializable("banner", (Serializable) (bannerList == null ? new ArrayList<HomeBanner>() : bannerList));
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing keeps Back from returning to the splash screen.
        finish();
    }

    @Override
    public void setError() {
        // A failed banner load still navigates, with an empty list.
        getBanner(new ArrayList<HomeBanner>());
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
