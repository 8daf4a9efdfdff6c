/*
 * Wraps a dialog that downloads one file and then offers to install it as an Android package. The
 * constructor stores the URL and file name and creates a DownloadHelper with this object as its
 * DownloadListener. builder() must run before setTitle, setPosOnclik or show, because it creates
 * the views those methods use. The positive button's label serves as the state: the listener
 * callbacks relabel it for retry or install, and the click handler picks its action by comparing
 * the label text. Any dismissal disposes the helper.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.http.helper.DownloadHelper;
import com.belnevo.haohuo.belnevo.http.retrofit.DownloadListener;
import com.belnevo.haohuo.belnevo.utils.L;

import java.io.File;

public class DownLoadDialog implements DownloadListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title, txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private TextView txt_progress;
    private ProgressBar progressbar;
    private DownloadHelper mDownloadHelper;
    private String fileUrl;
    private String fileName;
    public DownLoadDialog(Context context,String fileUrl,String fileName) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        this.fileName=fileName;
        this.fileUrl=fileUrl;
        display = windowManager.getDefaultDisplay();
        // Because this object is the listener, the helper's start, progress, failure and finish
        // events update the progress bar, the status text and the button label below.
        mDownloadHelper = new DownloadHelper("https://download.example", this);
    }

    public DownLoadDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.down_layout, null);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        progressbar=(ProgressBar) view.findViewById(R.id.progress);
        txt_progress=(TextView) view.findViewById(R.id.txt_progress);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by the label text, so these strings must match the ones set
                // in onFail and onFinishDownload. Any other label makes the click do nothing.
                if(btn_pos.getText().toString().equals("下载")||btn_pos.getText().toString().equals("重新下载")){
                    L.e("===>"+fileUrl);
                        // Saves the file as fileName inside MyAppliccation.getFlieDirectory().
                        // installApk rebuilds the same path, so both places must keep using that
                        // directory and name.
                        mDownloadHelper.downloadFile(fileUrl, MyAppliccation.getFlieDirectory(), fileName);
                }else if(btn_pos.getText().toString().equals("安装")){
                    installApk();
                    dialog.dismiss();
                }

            }
        });
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // With outside touches ignored, cancelling can still come from the back key. Both the
        // cancel listener and the dismiss listener call dispose on the helper.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDownloadHelper.dispose();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                mDownloadHelper.dispose();
            }
        });
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }
    /**
     * Replaces the download/install handler set in builder(), so a caller using this takes over
     * the button entirely.
     */
    public void setPosOnclik(View.OnClickListener posOnclik){
        btn_pos.setOnClickListener(posOnclik);
    }
    public DownLoadDialog setTitle(String title) {
        showTitle = true;
        // An empty title is shown as the placeholder text instead of a blank header; a null title
        // is passed to setText as is.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
    /**
     * 开始下载
     */
    @Override
    public void onStartDownload() {
        progressbar.setProgress(0);
        txt_progress.setText("0%");
    }
    /**
     * 下载进度
     *
     * @param progress
     */
    @Override
    public void onProgress(int progress) {
        progressbar.setProgress(progress);
        // The progress value goes into the text unchanged, so 42 becomes "42%".
        txt_progress.setText(progress+"%");
    }

    /**
     * 下载失败
     *
     * @param e
     */
    @Override
    public void onFail(Throwable e) {
        txt_progress.setText("下载失败");
        btn_pos.setText("重新下载");
    }

    /**
     * 下载完成
     *
     * @param file
     */
    @Override
    public void onFinishDownload(File file) {
        progressbar.setProgress(100);
        txt_progress.setText("下载完成");
        // This relabelling is what makes the next click call installApk.
        btn_pos.setText("安装");
    }
    /**
     * 下载完成后尝试安装
     */
    protected void installApk() {
        File apkFile = new File(MyAppliccation.getFlieDirectory() + "/" + fileName);
        // A missing file makes the method return silently, without starting any activity; the
        // click handler still dismisses the dialog afterwards.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//添加一个标记
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);//apkFile是一个文件
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            // setFlags replaces any earlier flags, so in this branch NEW_TASK is the only flag on
            // the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
