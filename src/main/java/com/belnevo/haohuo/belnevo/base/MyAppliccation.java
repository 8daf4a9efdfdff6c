package com.belnevo.haohuo.belnevo.base;

import android.app.Application;

import java.io.File;

public class MyAppliccation extends Application {
    private static MyAppliccation instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyAppliccation getInstance() {
        return instance;
    }

    /**
     * Folder of the cached images (avatars, photos), created on demand.
     */
    public static String getStorageDirectory() {
        return dir("image");
    }

    /**
     * Folder of the downloaded update package, created on demand.
     */
    public static String getFlieDirectory() {
        return dir("download");
    }

    private static String dir(String name) {
        File file = new File(instance.getFilesDir(), name);
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
