/*
 * Starts the camera or the gallery and, on the activity result, hands the picture to an upload
 * callback. The static fileName links the two steps, so btnOpenCamera or btnOpenPhotos must run
 * before getPhotoUri or getPhotoUri2, and only one pick can be pending. The camera writes the file
 * itself through EXTRA_OUTPUT. A gallery pick is copied from its content URI into the file.
 */
package com.belnevo.haohuo.belnevo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.belnevo.haohuo.belnevo.base.MyAppliccation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera and gallery picks. The picture lands in MyAppliccation.getStorageDirectory()/fileName.png.
 * The camera uses request code 101, the gallery 104.
 */
public class SysPhotoUntils {
    private static final int CAMERA = 101;
    private static final int PHOTOS = 104;
    /**
     * Set by both open methods and read by photoFile when the result comes back.
     */
    private static String fileName;

    /** Receives the user id and the picture (UserPhotoActivity). */
    public interface upLoadImg {
        void startUpload(String userId, File file);
    }

    /** Receives the picture's path and the picture (ReleaseActivity). */
    public interface upLoadImg2 {
        void startUpload(String path, File file);
    }

    private static File photoFile() {
        return new File(MyAppliccation.getStorageDirectory(), fileName + ".png");
    }

    public static void btnOpenCamera(Activity activity, String name) {
        fileName = name;
        File file = photoFile();
        // From Android N on, a FileProvider content URI is used instead of a file URI; its
        // authority must match a provider declared as the package name plus ".fileprovider".
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public static void btnOpenPhotos(Activity activity, String name) {
        fileName = name;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PHOTOS);
    }

    /**
     * Camera or gallery result: the picture is stored and handed on with the stored user id.
     */
    public static void getPhotoUri(int requestCode, int resultCode, Intent data, Activity activity, upLoadImg callBack) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file = photoFile();
        // A gallery result goes on only after its content is copied into the file; a missing URI
        // or a failed copy ends the call without a callback.
        if (requestCode == PHOTOS && (data == null || data.getData() == null || !copy(activity, data.getData(), file))) {
            return;
        }
        // Other request codes are ignored, so every activity result can be passed in.
        if (requestCode == CAMERA || requestCode == PHOTOS) {
            // The id is read from the "userId" setting, with "" when it is unset.
            callBack.startUpload((String) MySharePreferencesUtils.getParam(activity, "userId", ""), file);
        }
    }

    /**
     * Camera result only: the gallery result (104) is read by the caller itself.
     */
    public static void getPhotoUri2(int requestCode, int resultCode, Intent data, Activity activity, upLoadImg2 callBack) {
        // The camera has already written the file, so no copy is made here.
        if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            File file = photoFile();
            callBack.startUpload(file.getPath(), file);
        }
    }

    private static boolean copy(Activity activity, Uri uri, File file) {
        // Try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            L.e("copy photo " + e);
            return false;
        }
    }
}
