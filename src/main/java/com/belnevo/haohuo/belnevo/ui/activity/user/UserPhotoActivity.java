/*
 * Shows the user's avatar, lets the user replace it from the gallery or the camera, and uploads
 * the chosen image. onResume loads the image file named from the encoded "avatar" preference in
 * app storage into user_photo, and falls back to a placeholder when the file can't be opened. A
 * tap on the photo opens a bottom dialog whose buttons hand off to SysPhotoUntils.
 * onActivityResult passes the returned result back to SysPhotoUntils, whose callback starts
 * submitUserPhoto. Camera access is checked through EasyPermissions from API 24 and through a
 * trial Camera.open below that, and a denial leads to one of two settings dialogs.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.SysPhotoUntils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.RLoadingDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserPhotoActivity extends BaseActivity {
    /**
     * Request code given to EasyPermissions. onRequestPermissionsResult forwards every result to
     * EasyPermissions, which reports back through onPermissionsGranted and onPermissionsDenied.
     */
    private static final int RC_CAMERA_AND_LOCATION = 100;
    /**
     * All three are checked together: hasPermissions is true only when each one is held.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.base_bar)
    BaseBar base_bar;
    @BindView(R.id.user_photo)
    CircleImageView user_photo;
    private AppSettingsDialog.Builder appSettingsDialog;
    private AlertDialog alertDialog;
    /**
     * Limits the permission request in onResume to the first resume, so coming back from the
     * camera, gallery or settings screen does not ask again.
     */
    private boolean isFirst = true;
    /**
     * Holds the stored user id under "uid", or "0" when none is saved.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Uri of the avatar file, rebuilt on every onResume.
     */
    private Uri imgUri;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_photo;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(title_bar)
                .transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        base_bar.setTv_title("个人头像");
        String userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
        map.put("uid", userId);
        base_bar.setImg_left(R.mipmap.back_img);
        rLoadingDialog = new RLoadingDialog(this, true);
        // Built once here so onPermissionsDenied can reuse the same instance and check isShowing,
        // which keeps copies from stacking.
        alertDialog = new AlertDialog.Builder(this).setMessage("您拒绝了该应用的权限").setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                appSettingsDialog = new AppSettingsDialog.Builder(UserPhotoActivity.this);
                appSettingsDialog.setRationale("没有相机的权限，此应用程序可能无法正常工作。打开应用设置修改应用权限").setTitle("相机权限").build().show();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    @OnClick({R.id.user_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_photo:
                showCustomAlertDialog();
                break;
        }
    }

    /**
     * Opens the camera only when every permission is already granted. Otherwise it requests the
     * missing permissions.
     */
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            L.i("-----> 先执行这里的");
            String s = (String) MySharePreferencesUtils.getParam(this, "avatar", "");
            // The file name comes from the encoded avatar preference, the same value onResume uses
            // to build the name of the file it displays.
            SysPhotoUntils.btnOpenCamera(this, MD5Utils.encode(s));
        } else {
            EasyPermissions.requestPermissions(this, "需要相机权限", RC_CAMERA_AND_LOCATION, PERMISSIONS);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            // Only the first resume asks. Every later resume goes straight to loading the image.
            if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
                EasyPermissions.requestPermissions(this, "需要相机权限", RC_CAMERA_AND_LOCATION, PERMISSIONS);
            }
        }
        String userPhoto = (String) MySharePreferencesUtils.getParam(this, "avatar", "");
        // Example: with storage directory D and encoded value E, the file read is D/E.png.
        File imageFile =new File(MyAppliccation.getStorageDirectory()+"/"+ MD5Utils.encode(userPhoto)+".png");

        // From API 24 the Uri comes from the FileProvider whose authority is the package name plus
        // ".fileprovider". getUriForFile throws IllegalArgumentException if the file lies outside
        // that provider's configured paths. Older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        } else imgUri = Uri.fromFile(imageFile);

        // try-with-resources closes the stream however decoding ends. A missing file shows the
        // placeholder, and data that can't be decoded gives a null bitmap, which clears the image.
        try (InputStream in = getContentResolver().openInputStream(imgUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            user_photo.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
           user_photo.setImageResource(R.mipmap.placeimg);
        } catch (IOException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be changed in the system settings screen, so that dialog is
        // shown directly. Otherwise the local alert offers a way there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有相机权限，此应用程序可能无法正常工作。打开应用设置修改应用权限").setTitle("相机权限").build().show();
        } else {
            if (!alertDialog.isShowing())
                alertDialog.show();
        }
    }

    public void showCustomAlertDialog() {
        // This local dialog shadows the alertDialog field, and the buttons below cancel this one,
        // not the field.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Shown before its window content is replaced, because AlertDialog installs its own
        // content when first shown, which would otherwise overwrite photo_dialog.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // An alpha of 0.7 makes the whole dialog window 70% opaque.
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.aler_shape));
        window.setContentView(R.layout.photo_dialog);
        Button camera_cancel = (Button) window.findViewById(R.id.camera_cancel);
        camera_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        Button camera_phone = (Button) window.findViewById(R.id.camera_phone);
        camera_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String avate = (String) MySharePreferencesUtils.getParam(UserPhotoActivity.this, "avatar", "");
                // The gallery path needs no permission check here and goes straight to
                // SysPhotoUntils with the encoded avatar name.
                SysPhotoUntils.btnOpenPhotos(UserPhotoActivity.this, MD5Utils.encode(avate));
                alertDialog.cancel();
            }
        });
        Button camera_camera = (Button) window.findViewById(R.id.camera_camera);
        camera_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    checkPerm();
                } else {
                    // Before N, permission state is detected by trying to open the camera
                    boolean cameraAvailable = false;
                    Camera camera = null;
                    try {
                        // Camera.open returns null when there is no back-facing camera and throws
                        // when it can't connect. Any exception is swallowed, and availability is
                        // decided only by whether an instance was obtained.
                        camera = Camera.open();
                        Camera.Parameters p = camera.getParameters();
                        camera.setParameters(p);
                    } catch (Exception e) {
                    }
                    if (camera != null) {
                        // Released at once so the camera app opened next can take the device.
                        camera.release();
                        cameraAvailable = true;
                    }
                    if (cameraAvailable) {
                        String avate = (String) MySharePreferencesUtils.getParam(UserPhotoActivity.this, "avatar", "");
                        L.i("fileName--->" + MD5Utils.encode(avate));
                        SysPhotoUntils.btnOpenCamera(UserPhotoActivity.this, MD5Utils.encode(avate));
                    } else {
                        new AppSettingsDialog.Builder(UserPhotoActivity.this).setRationale("您已禁用相机权限，此应用程序可能无法正常工作。打开应用设置修改应用权限").setTitle("相机权限").build().show();
                    }
                }
                // The dialog is cancelled after every branch, including the one that shows the
                // settings dialog.
                alertDialog.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 16061: returning from the app settings screen
        if (requestCode == 16061) {
            boolean b = EasyPermissions.hasPermissions(this, PERMISSIONS);
            if (!b) {
                ToastUtils.show(this, "相机权限被禁止不能调用");
            }
        } else {
            // Every other request code goes to SysPhotoUntils, which calls startUpload with a path
            // and a file when it produces an image.
            SysPhotoUntils.getPhotoUri(requestCode, resultCode, data, this, new SysPhotoUntils.upLoadImg() {
                @Override
                public void startUpload(String path, File file) {
                    L.i("--->" + path + "--->" + file.getName());
                    // startUpload's path argument becomes submitUserPhoto's userId, which is sent
                    // as the "uid" part.
                    submitUserPhoto(path, file);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void submitUserPhoto(String userId, File file) {
        Map<String, RequestBody> params = new HashMap<>();
        // Both text fields are plain RequestBody parts in the params map. The image travels as a
        // separate multipart part.
        RequestBody uid = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), userId);
        RequestBody type = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "avatar");
        params.put("uid", uid);
        params.put("type", type);
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
        // The image part is sent under the form name "avatar", with the file's own name as the
        // file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), photo);
        // Bound to DESTROY, so the upload still reports back after a pause.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().updataUser(params, part), UserPhotoActivity.this, ActivityEvent.DESTROY).subscribe(new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object t) {
                // The displayed image is not changed here. On return from the camera or gallery,
                // onActivityResult runs before onResume, which reloads the image from storage.
                L.e("onSuccess response:" + t.toString());
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.show(UserPhotoActivity.this, e.getMsg());
            }
        });
    }


    public void getUserInfo(Map<String, String> mapData) {

        HttpRxObserver observable = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                L.e("-->" + t.toString());
                UserInfo app = new Gson().fromJson(t.toString(), UserInfo.class);
            }
        };
        // Bound to PAUSE, so the request is dropped if the activity pauses before the response
        // arrives.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserInfo(mapData), this, ActivityEvent.PAUSE).subscribe(observable);
    }


}
