// Stand-in for the picture selector library's PictureSelector (luck): opens the system picker
// (ACTION_GET_CONTENT) for the asked media and count, and reads the picked files back from the
// result as LocalMedia with local file paths (content: Uris are copied to the app's cache).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;
    private int mimeType, maxSelectNum = 9;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    // Options of the library's own gallery screen; the system picker has no such settings.
    public PictureSelector theme(int themeId) {
        return this;
    }

    public PictureSelector minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector previewImage(boolean enable) {
        return this;
    }

    public PictureSelector previewVideo(boolean enable) {
        return this;
    }

    public PictureSelector enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelector compressGrade(int grade) {
        return this;
    }

    public PictureSelector isCamera(boolean enable) {
        return this;
    }

    public PictureSelector isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelector sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelector compress(boolean enable) {
        return this;
    }

    public PictureSelector compressMode(int mode) {
        return this;
    }

    public PictureSelector glideOverride(int width, int height) {
        return this;
    }

    public PictureSelector isGif(boolean enable) {
        return this;
    }

    public PictureSelector openClickSound(boolean enable) {
        return this;
    }

    public PictureSelector selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelector previewEggs(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Only mimeType 0 (ofAll) asks for images and videos; any other value opens images only,
        // though the library also has video and audio galleries.
        intent.setType(mimeType == 0 ? "*/*" : "image/*");
        if (mimeType == 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        // The system picker gets only a multiple flag, so it may return more than maxSelectNum
        // files; the library caps the count.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(toPath(uris.get(i), i));
            result.add(media);
        }
        return result;
    }

    /**
     * The library gives paths of existing files; here any Uri not of scheme file becomes a new
     * cache copy on every call, or its Uri string if copying fails.
     */
    private static String toPath(Uri uri, int index) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        if (appContext == null) return uri.toString();
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
