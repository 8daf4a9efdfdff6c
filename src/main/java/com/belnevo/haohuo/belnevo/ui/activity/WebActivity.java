/*
 * Shows a web page in a WebView under a title bar, taking the title and address from the intent
 * extras; Back first walks the page history before closing the screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

/**
 * Web page screen: shows the "title" extra in the bar and loads the "url" extra.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        // The intent must carry extras holding "title" and "url".
        Bundle bundle = getIntent().getExtras();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title(bundle.getString("title"));
        // JavaScript is turned on so pages that rely on scripts render.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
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
    public void onBackPressed() {
        // Back steps through page history first; only when there is none left does the screen
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
