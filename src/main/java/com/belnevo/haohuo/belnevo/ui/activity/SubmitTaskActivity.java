/*
 * Screen for submitting a task. On start it asks the presenter for the task's details and lists
 * the task's example images in a RecyclerView, one row each, with a button per row for attaching
 * an image from the gallery. A picked image is resolved from its Uri to a file path and uploaded
 * through the presenter, and each returned save path is collected into list. The submit button
 * then sends the typed text, the user id and the task id together with those collected paths. The
 * presenter answers through the SubmitTaskView callbacks, and the row being filled and the picked
 * path are kept in fields between the gallery request and its result.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;
import com.belnevo.haohuo.belnevo.ui.ibview.SubmitTaskView;
import com.belnevo.haohuo.belnevo.ui.presenter.SubmitTaskPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitTaskActivity extends BaseActivity implements SubmitTaskView {


    /**
     * Created when the activity is constructed, with this activity passed in both argument
     * positions; getTaskInfo, upLoadImg and subTask all go through it.
     */
    private SubmitTaskPresenter submitTaskPresenter = new SubmitTaskPresenter(this,this);
    @BindView(R.id.ln_sub_cont)
    LinearLayout ln_sub_cont;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rc_sub)
    RecyclerView rc_sub;
    @BindView(R.id.bt_sub)
    Button bt_sub;
    private MyLoading myLoading;
    /**
     * taskId comes from the launching Intent's "taskId" extra and uid from the "userId"
     * preference, defaulting to "" when none is stored; both are set in initView.
     */
    private String taskId,uid;
    /**
     * Request parameters for loading the task's details, filled once in initView.
     */
    private Map<String,String>map=new HashMap<>();
    /**
     * The adapter is given this same list object, so filling it and then calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<String> imgList=new ArrayList<>();
    /**
     * Filled from the task's img_list_big in getTaskInfo, alongside imgList.
     */
    private List<String>bigImgList=new ArrayList<>();
    private CommonAdapter<String>commonAdapter;
    @BindView(R.id.ln_title)
    RelativeLayout ln_title;
    /**
     * A value of "0" hides the text input block; any other value shows it, with submit_remark as
     * its hint.
     */
    private String is_user_info;
    private String submit_remark;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Submit parameters; the map is reused across clicks, so each put replaces the value from the
     * previous submit.
     */
    private Map<String,String>info= new HashMap<>();

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_task;
    }

    @Override
    @OnClick({R.id.bt_sub, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_sub:
                // The text, uid and task id are read at click time; list holds one save path per
                // upload reply, in the order showUpLoad received them, so two uploads send two
                // paths.
                info.put("task_info",editText.getText().toString());
                info.put("uid",uid);
                info.put("get_task_id",taskId);
                submitTaskPresenter.subTask(info,list);
                break;
            case R.id.rl_back:
                this.finish();
                break;
        }

    }

    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height so the title sits below a transparent
        // status bar.
        ImmersionBar.with(this).titleBarMarginTop(ln_title).transparentBar().init();
        myLoading = new MyLoading(this);
        taskId = getIntent().getStringExtra("taskId");
        // getParam hands back the stored object, cast here to String; a missing preference yields
        // the "" default.
        uid = (String) MySharePreferencesUtils.getParam(this,"userId","");
        rc_sub.setLayoutManager(new LinearLayoutManager(this));
        map.put("uid",uid);
        map.put("get_task_id",taskId);
        // getTaskInfo uses commonAdapter, which initData creates, so initData must have run before
        // the task details arrive.
        submitTaskPresenter.getTaskInfo(map);
    }

    @Override
    protected void initData() {
        // Each row loads its image URL with Glide, shows a label numbered from 1 (row 0 reads 1),
        // and wires its add button to remember the row and open the gallery.
        commonAdapter = new CommonAdapter<String>(this,R.layout.sub_task_img,imgList) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                ImageView imageView = holder.getView(R.id.img_task);
                Glide.with(SubmitTaskActivity.this).load(s).into(imageView);
                holder.setText(R.id.tv_cont,"示例截图"+(position+1));
                ImageView addImg = holder.getView(R.id.img_add);
                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // The position is captured at bind time; showUpLoad reads pos later to find
                       // which row's add button should show the picked image.
                       pos=position;
                       openImg();
                    }
                });
            }
        };
        rc_sub.setAdapter(commonAdapter);
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(this,str);
    }

    @Override
    public void showSubTask(String str) {

        // Only the result string "1.0" gives the success toast; every other value gives the
        // failure toast.
        if (str.equals("1.0")){
            ToastUtils.show(this,"提交任务成功");
        }else {
            ToastUtils.show(this,"提交任务失败");
        }
    }

    /**
     * Save paths returned by uploads, in arrival order; this list is what the submit button sends.
     */
    private List<String>list=new ArrayList<>();
    @Override
    public void showUpLoad(SavaImg.SubmitTaskPicBean str) {
        // The path is recorded before the holder lookup, so an upload still counts toward
        // submission even when its row cannot be updated.
        list.add(str.getSave_path());
        // Returns null when the row at pos is not currently laid out, such as when it is scrolled
        // off screen; then only the preview is skipped.
        RecyclerView.ViewHolder holder = rc_sub.findViewHolderForAdapterPosition(pos);
        if (holder == null) {
            return;
        }
        ImageView addImg = holder.itemView.findViewById(R.id.img_add);
        // Decodes the file at imagePath, the path last resolved in onActivityResult, to preview it
        // inside the row's add button.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        addImg.setImageBitmap(bitmap);
    }

    @Override
    public void getTaskInfo(TaskInfo taskInfo) {
        // The null check sits in the loop condition, so a missing img_list adds nothing; three
        // entries add three URLs, shown as rows labelled 1 to 3.
        for (int i = 0; taskInfo.getImg_list() != null && i < taskInfo.getImg_list().size(); i++) {
          imgList.add(taskInfo.getImg_list().get(i).getImg_path());
        }
        commonAdapter.notifyDataSetChanged();
        for (int i = 0; taskInfo.getImg_list_big() != null && i < taskInfo.getImg_list_big().size(); i++) {
            bigImgList.add(taskInfo.getImg_list_big().get(i).getImg_path());
        }
        is_user_info = taskInfo.getIs_user_info();

        submit_remark = taskInfo.getSubmit_remark();
        // "0" hides the input block; otherwise the block is shown and the server-provided remark
        // becomes the input hint.
        if (is_user_info.equals("0")){
            ln_sub_cont.setVisibility(View.GONE);
        }else {
            ln_sub_cont.setVisibility(View.VISIBLE);
            editText.setHint(submit_remark);
        }
    }
    /**
     * Index of the row whose add button was tapped last; it is set before the gallery opens and
     * read when the upload reply arrives.
     */
    private int pos;
    private static final int REQUEST_PICK_IMAGE = 1; //相册选取
    private static final int REQUEST_PICTURE_CUT = 3;//切割结果
    /**
     * Static so the static resolver helpers can write it; it holds the Uri of the last picked
     * image.
     */
    public static Uri imageUri;

    //选择图片
    private void openImg(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Resolved file path of the last picked image, written by the static helpers and read by
     * upLoadImg and showUpLoad.
     */
    public static String imagePath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled. A cancelled pick usually returns null data, which
        // the checks below turn into no resolution and no upload.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE://相册
                // API 19 introduced document Uris from DocumentsContract, so from that level on
                // the document-aware resolver is used.
                if (Build.VERSION.SDK_INT >= 19) {
                    if(data!=null){
                        handleImageOnKitKat(data,this);//4.4以上
                    }
                } else {
                    if(data!=null){
                        handleImageBeforeKitKat(data,this);//4.4以下
                    }
                }
                L.i("---->"+imagePath);
                // Uploads only when a path was resolved; on API 19 and above, a Uri matching none
                // of the handled forms leaves imagePath null, so nothing is sent.
                if (data != null && imagePath != null) {
                    upLoadImg();
                }
                break;
        }

    }

    /**
     * Resets imagePath first, so an unrecognised Uri yields null rather than the previous pick's
     * path.
     */
    @TargetApi(19)
    private static void handleImageOnKitKat(Intent data,Activity context) {
        imagePath = null;
        imageUri = data.getData();
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            //如果是document类型的Uri, 则通过document id处理
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // A media document id has the form "image:1234"; splitting on ":" keeps "1234",
                // which selects that row by _ID in the images table.
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,context);
            } else if ("com.android.downloads.documents".equals(imageUri.getAuthority())) {
                // Download document ids are a number, appended to the public downloads URI, or on
                // newer versions "raw:" and the file's path, or "msf:" and a media store file id.
                if (docId.startsWith("raw:")) {
                    // Strips the four-character "raw:" prefix, so "raw:/storage/a.jpg" becomes
                    // "/storage/a.jpg".
                    imagePath = docId.substring(4);
                } else if (docId.startsWith("msf:")) {
                    // After "msf:" comes a numeric id, which is looked up in the external files
                    // collection; Long.valueOf throws NumberFormatException if that part is not
                    // numeric.
                    imagePath = getImagePath(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.valueOf(docId.substring(4))), null,context);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null,context);
                }
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            //如果是content类型的Uri
            imagePath = getImagePath(imageUri, null,context);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            //如果是file类型的Uri,直接获取图片路径即可
            imagePath = imageUri.getPath();
        }
    }
    /**
     * Before API 19 the picker returns a content Uri that can be queried directly.
     */
    private static void handleImageBeforeKitKat(Intent data,Activity context) {
        imageUri = data.getData();
        imagePath = getImagePath(imageUri, null,context);
    }

    /**
     * Queries with all columns and an optional selection, then reads the DATA column of the first
     * row; returns null if the cursor is null or empty, and closes the cursor in both cases.
     */
    private static String getImagePath(Uri uri, String selection,Activity context) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void upLoadImg() {
        // Callers reach this only after checking that imagePath is non-null.
        File file = new File(imagePath);
        submitTaskPresenter.upLoadImg(uid,file);
    }
}
