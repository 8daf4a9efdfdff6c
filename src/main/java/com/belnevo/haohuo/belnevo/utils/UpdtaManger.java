package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;

import com.belnevo.haohuo.belnevo.widget.DownLoadDialog;

/**
 * Update prompt: the caller has compared the versions and set apkUrl; checkUpdateInfo opens the
 * download dialog for it.
 */
public class UpdtaManger {
    public static String apkUrl;
    private Context context;

    public UpdtaManger(Context context) {
        this.context = context;
    }

    public void checkUpdateInfo() {
        String fileName = apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
        new DownLoadDialog(context, apkUrl, fileName).builder().setTitle("发现新版本").show();
    }
}
