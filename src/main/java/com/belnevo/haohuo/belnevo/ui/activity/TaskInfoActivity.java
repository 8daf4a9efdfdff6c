/*
 * Shows one task's detail screen and lets the user collect it, claim it or go on to submit it.
 * initView reads the user id from preferences and the task id from the launching Intent into a
 * shared parameter map. It then asks TaskInfoPresenter for the task and for its collected state,
 * and the presenter answers through the TaskInfoView callbacks. showTaskInfo fills the header, the
 * optional sections, a remaining-time display and the action button from the TaskInfo. The
 * button's label doubles as its state, because its click handler branches on that text. The same
 * map is reused for every presenter request.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.Task;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;
import com.belnevo.haohuo.belnevo.ui.ibview.TaskInfoView;
import com.belnevo.haohuo.belnevo.ui.presenter.TaskInfoPresenter;
import com.belnevo.haohuo.belnevo.utils.DividerItemDecoration;
import com.belnevo.haohuo.belnevo.utils.FullyGridLayoutManager;
import com.belnevo.haohuo.belnevo.utils.FullyLinearLayoutManager;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.RLoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务详情
 */

public class TaskInfoActivity extends BaseActivity implements TaskInfoView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.bt_subtask)
    Button bt_subtask;
    @BindView(R.id.rc_step)
    RecyclerView list_step;
    /**
     * Its checked state comes from the presenter via isCollect; tapping it sends addCollect with
     * the shared map, and the reply is shown as a toast.
     */
    @BindView(R.id.rb_collect)
    CheckBox rb_collect;
    /*任务栏部分*/
    @BindView(R.id.task_img)
    ImageView task_img;//图片
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;//标题
    @BindView(R.id.tv_rec_reason)
    TextView tv_rec_reason;//周期
    @BindView(R.id.firstBar)
    ProgressBar firstBar;//进度条
    @BindView(R.id.textview_bf)
    TextView textview_bf;//百分比
    @BindView(R.id.tv_taskprice)
    TextView tv_taskprice;//金钱
    /*任务栏 end*/
    /*子任务部分*/
    @BindView(R.id.rc_child)
    RecyclerView rc_child;
    /*子任务部分 end*/
    /*任务详情部分*/
    @BindView(R.id.webView)
    WebView webView;//网页形式的任务详情
    @BindView(R.id.im_task_sc)
    ImageView im_task_sc;//截图部分
    @BindView(R.id.rc_sljietu)
    RecyclerView rc_sljietu;//截图部分 列表形式
    /*任务详情部分 end*/
    private String uid;//用户id
    /**
     * Receives this activity in both constructor arguments; results come back through the
     * TaskInfoView methods below.
     */
    private TaskInfoPresenter taskInfoPresenter = new TaskInfoPresenter(this, this);
    private String task_id;//任务id
    /**
     * Request parameters uid and task_id, filled once in initView and passed unchanged to
     * getTaskInfo, isCollect, addCollect and getTask.
     */
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> getMap = new HashMap<>();

    private RLoadingDialog rLoadingDialog;
    @BindView(R.id.ln_step)
    LinearLayout ln_step;//任务步骤
    @BindView(R.id.ln_child)
    RelativeLayout ln_child;//子任务
    @BindView(R.id.ln_taskcontent)
    LinearLayout ln_taskcontent;//任务详情
    @BindView(R.id.ln_img)
    LinearLayout ln_img;//示例
    @BindView(R.id.ln_title)
    RelativeLayout ln_title;
    @BindView(R.id.ln_buchong)
    LinearLayout ln_buchong;
    @BindView(R.id.tv_buchong)
    TextView tv_buchong;
    @BindView(R.id.task_time)
    TextView task_time;
    /**
     * Drives the remaining-time display; it is created only when the task has been taken and the
     * remaining time is a Double, and it is cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(ln_title).transparentBar().init();
        rLoadingDialog = new RLoadingDialog(this, true);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        list_step.setLayoutManager(fullyLinearLayoutManager);
        rc_child.setLayoutManager(new FullyLinearLayoutManager(TaskInfoActivity.this));
        rc_child.addItemDecoration(new DividerItemDecoration(TaskInfoActivity.this, 1));


        // Falls back to an empty id when no user is stored; a missing task_id extra leaves null in
        // the map, which HashMap accepts.
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        task_id = getIntent().getStringExtra("task_id");
        L.i("uid-->" + uid + "---->" + task_id);

        map.put("uid", uid);
        map.put("task_id", task_id);


        taskInfoPresenter.getTaskInfo(map);
        taskInfoPresenter.isCollect(map);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_info;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_back, R.id.rb_collect})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rb_collect:
                taskInfoPresenter.addCollect(map);
                break;

        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }


    @Override
    public void showTaskInfo(final TaskInfo taskInfo) {


        Glide.with(this).load(taskInfo.getType_pic()).into(task_img);
        tv_task_title.setText(taskInfo.getTasktitle());
        tv_rec_reason.setText("周期: " + taskInfo.getStime() + "~" + taskInfo.getEtime());

        // Proportion is used directly as the progress value and as the percentage of places left,
        // e.g. 35 gives a bar at 35 and 剩余35%名额.
        firstBar.setProgress(taskInfo.getProportion());
        textview_bf.setText("剩余" + taskInfo.getProportion() + "%名额");
        tv_taskprice.setText("￥" + taskInfo.getTaskprice());


        // The note block is hidden when smalltask or its statement is null, and shown with the
        // text when the statement is non-empty; an empty statement leaves the block's visibility
        // as the layout set it.
        if (taskInfo.getSmalltask() == null) {
            ln_buchong.setVisibility(View.GONE);
        } else {

            if (taskInfo.getSmalltask().getTask_statement() == null) {
                ln_buchong.setVisibility(View.GONE);
            } else {
                if (!taskInfo.getSmalltask().getTask_statement().isEmpty()) {
                    ln_buchong.setVisibility(View.VISIBLE);
                    tv_buchong.setText(taskInfo.getSmalltask().getTask_statement());

                }
            }
        }

        L.i("====>" + taskInfo.getIs_get());
        // 剩余时间可能是秒数(Double)、整数或以逗号分隔的"天,时,分"字符串
        if (taskInfo.getIs_get() == 1) {
            // diff_time is an untyped value, so the nested casts act as type tests: each failed
            // cast throws and moves on to the next form, and null ends in the last catch with zero
            // time.
            try {
                // Seconds are rounded to a long, e.g. 3725.6 becomes 3726, which is shown at once
                // as 01小时02分06秒 before the first tick.
                long data = Math.round((double) taskInfo.getDiff_time());
                L.i("====>data" + data);
                String f = formatSeconds(data);
                task_time.setText(f);
                // Counts down data seconds with one tick per second; each tick reformats the whole
                // seconds left, and onFinish writes a fixed zero text whose spacing differs from
                // the fallbacks.
                timer = new CountDownTimer(data * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String f = formatSeconds(millisUntilFinished / 1000);
                        task_time.setText(f);
                    }

                    @Override
                    public void onFinish() {
                        task_time.setText("0 天 0 时 0分");
                    }
                }.start();
            } catch (Exception e) {
                try {
                    // Reached when the value is not a Double; a successful Integer cast only logs
                    // the value and shows zero time.
                    L.i("---int" + ((int) taskInfo.getDiff_time()));
                    task_time.setText("0天0时0分");
                } catch (Exception e1) {
                    try {
                        // Comma-separated parts map to days, hours and minutes, e.g. "3,5,20"
                        // gives 3天5时20分; one or two parts give shorter text, and more than three
                        // parts set nothing.
                        String[] value = ((String) taskInfo.getDiff_time()).split(",");
                        if (value.length == 1) {
                            task_time.setText(value[0] + "天");
                        } else if (value.length == 2) {
                            task_time.setText(value[0] + "天" + value[1] + "时");
                        } else if (value.length == 3) {
                            task_time.setText(value[0] + "天" + value[1] + "时" + value[2] + "分");
                        }
                    } catch (Exception e2) {
                        task_time.setText("0天0时0分");
                    }
                }

            }
        } else {
            // When the task is not taken, only the string form is displayed and no countdown runs;
            // any other type lands in the catch and shows zero.
            try {
                String[] value = ((String) taskInfo.getDiff_time()).split(",");
                if (value.length == 1) {
                    task_time.setText(value[0] + "天");
                } else if (value.length == 2) {
                    task_time.setText(value[0] + "天" + value[1] + "时");
                } else if (value.length == 3) {
                    task_time.setText(value[0] + "天" + value[1] + "时" + value[2] + "分");
                }
            } catch (Exception e) {
                task_time.setText("0天0时0分");
            }
        }



        final List<TaskInfo.TaskStepBean> task_step = taskInfo.getTask_step();
        if (task_step != null && task_step.size() > 0) {
            ln_step.setVisibility(View.VISIBLE);
            list_step.setVisibility(View.VISIBLE);
            CommonAdapter<TaskInfo.TaskStepBean> commonAdapter = new CommonAdapter<TaskInfo.TaskStepBean>(this, R.layout.task_step_item, task_step) {
                @Override
                protected void convert(ViewHolder holder, TaskInfo.TaskStepBean item, int position) {
                    holder.setText(R.id.tv_num, item.getStep());//步骤
                    holder.setText(R.id.tv_title, item.getTitle());//标题
                    holder.setText(R.id.tv_cont, item.getDetail());//内容
                    // ViewHolders are recycled, so tv_xian is hidden on the last row and shown
                    // again on every other row; setting only one side would leave a reused row in
                    // the wrong state.
                    if (position == task_step.size() - 1) {
                        TextView textView = holder.getView(R.id.tv_xian);
                        textView.setVisibility(View.GONE);
                    } else {
                        holder.setVisible(R.id.tv_xian, true);
                    }
                }
            };
            list_step.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        } else {
            ln_step.setVisibility(View.GONE);
            list_step.setVisibility(View.GONE);
        }

        List<Task> task = taskInfo.getChild_task();
        if (task != null && task.size() > 0) {
            ln_child.setVisibility(View.VISIBLE);
            // Child rows repeat the header's fields and formats for each Task in the list.
            CommonAdapter<Task> commonAdapter = new CommonAdapter<Task>(TaskInfoActivity.this, R.layout.task_child_item, task) {
                @Override
                protected void convert(ViewHolder holder, final Task item, int position) {

                    ImageView task_img = holder.getView(R.id.task_img);
                    Glide.with(TaskInfoActivity.this).load(item.getType_pic()).into(task_img);//图片

                    holder.setText(R.id.tv_task_title, item.getTasktitle());//标题
                    holder.setText(R.id.tv_rec_reason, "周期: " + item.getStime() + "~" + item.getEtime());//周期
                    ProgressBar f = holder.getView(R.id.firstBar);
                    f.setProgress(item.getProportion());
                    holder.setText(R.id.textview_bf, "剩余" + item.getProportion() + "%名额");//进度条及百分比
                    holder.setText(R.id.tv_taskprice, "￥" + item.getTaskprice());//价格

                }
            };
            rc_child.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        } else {
            ln_child.setVisibility(View.GONE);
        }

        // Null or empty HTML hides the content block; otherwise the HTML string is loaded as UTF-8
        // text/html with no base URL.
        if (taskInfo.getTaskcontent() == null || taskInfo.getTaskcontent().isEmpty()) {
            ln_taskcontent.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        } else {
            ln_taskcontent.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, taskInfo.getTaskcontent(), "text/html", "UTF-8", null);
        }

        Glide.with(this).load(taskInfo.getTask_master_pic()).into(im_task_sc);
        im_task_sc .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final List<TaskInfo.ImgListBean> img_list = taskInfo.getImg_list();
        if (img_list != null && img_list.size() > 0) {
            ln_img.setVisibility(View.VISIBLE);

            // Each cell is labelled with its one-based position, e.g. the first is 示例截图1, and
            // loads the small image path.
            CommonAdapter<TaskInfo.ImgListBean> commonAdapter = new CommonAdapter<TaskInfo.ImgListBean>(TaskInfoActivity.this, R.layout.grid_item_img, img_list) {
                @Override
                protected void convert(ViewHolder holder, TaskInfo.ImgListBean item, int position) {
                    TextView textView = holder.getView(R.id.tv_imgname);
                    textView.setText("示例截图" + (position + 1));
                    ImageView task_img = holder.getView(R.id.img_small);
                    Glide.with(TaskInfoActivity.this).load(item.getImg_path()).into(task_img);//图片
                }
            };

            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Any cell opens BigImgActivity with every path from img_list_big under
                    // "imgs", in list order; a null big list sends an empty list.
                    Intent it = new Intent(TaskInfoActivity.this, BigImgActivity.class);
                    List<TaskInfo.ImgListBigBean> listBigBeans = taskInfo.getImg_list_big();
                    List<String> str = new ArrayList<String>();
                    for (int i = 0; listBigBeans != null && i < listBigBeans.size(); i++) {
                        str.add(listBigBeans.get(i).getImg_path());
                    }
                    it.putStringArrayListExtra("imgs", (ArrayList<String>) str);
                    startActivity(it);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            rc_sljietu.setAdapter(commonAdapter);
            // Three-column grid; this layout manager is set here, after the adapter, rather than
            // in initView.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(TaskInfoActivity.this, 3);
            rc_sljietu.setLayoutManager(gridLayoutManager);


            commonAdapter.notifyDataSetChanged();
        } else {
            ln_img.setVisibility(View.GONE);
        }

        // Default label; it stays when is_get is neither 0 nor 1, or when submit_status is outside
        // 0 to 3.
        String title_btn = "接活儿";
        if (taskInfo.getIs_get() == 1) {
            if (taskInfo.getSubmit_status() == 0) {
                // time stays 0 when diff_time is not a Double, so an Integer or String remaining
                // time also counts as expired here, e.g. "3,5,20" gives 已过期,请重新领取.
                double time = 0;
                try {
                    time = (double) taskInfo.getDiff_time();
                } catch (Exception e) {

                }
                if (time == 0) {
                    title_btn = "已过期,请重新领取";
                    bt_subtask.setClickable(true);
                } else {
                    title_btn = "交活儿";
                    bt_subtask.setClickable(true);
                }
            } else if (taskInfo.getSubmit_status() == 1) {
                title_btn = "审核中";
                bt_subtask.setBackgroundResource(R.color.text_hint);
                bt_subtask.setClickable(false);
            } else if (taskInfo.getSubmit_status() == 2) {
                // A passed task that can be taken again offers 接活儿 once more and says so in a
                // toast each time the details are shown.
                if (taskInfo.getIs_multi() == 1) {
                    ToastUtils.show(TaskInfoActivity.this, "上次做任务已通过审核，该任务可多次领取");
                    title_btn = "接活儿";
                    bt_subtask.setClickable(true);
                } else {
                    title_btn = "已完成";
                    bt_subtask.setBackgroundResource(R.color.text_hint);
                    bt_subtask.setClickable(false);
                }
            } else if (taskInfo.getSubmit_status() == 3) {
                title_btn = "审核失败,请重新领取";
                bt_subtask.setClickable(true);
            }
        } else if (taskInfo.getIs_get() == 0) {
            title_btn = "接活儿";
            bt_subtask.setClickable(true);
        }

        // Any status other than 1 overrides every label chosen above and greys the button.
        if (taskInfo.getStatus() != 1) {
            title_btn = "此任务已暂停";
            bt_subtask.setBackgroundResource(R.color.text_hint);
            bt_subtask.setClickable(false);
        }
        bt_subtask.setText(title_btn);
        // The handler branches on the button text, so these labels and the strings compared below
        // must stay identical; 审核中, 已完成 and 此任务已暂停 have no branch, so tapping them does nothing.
        bt_subtask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt_subtask.getText().equals("交活儿")) {
                    List<TaskInfo.ImgListBigBean> img_list_big = taskInfo.getImg_list_big();
                    List<TaskInfo.ImgListBean> img_list = taskInfo.getImg_list();
                    List<String> str = new ArrayList<String>();
                    for (int i = 0; img_list != null && i < img_list.size(); i++) {
                        str.add(img_list.get(i).getImg_path());
                    }
                    List<String> str_big = new ArrayList<String>();
                    for (int i = 0; img_list_big != null && i < img_list_big.size(); i++) {
                        str_big.add(img_list_big.get(i).getImg_path());
                    }
                    Intent it = new Intent(TaskInfoActivity.this, SubmitTaskActivity.class);
                    // taskId is the get_task_id turned into a string, not the task_id sent to the
                    // presenter; the small and the big example image paths go along as separate
                    // string lists.
                    it.putExtra("taskId", "" + taskInfo.getGet_task_id());
                    it.putExtra("is_user_info", taskInfo.getIs_user_info());
                    it.putExtra("submit_remark", taskInfo.getSubmit_remark());
                    it.putStringArrayListExtra("img_list", (ArrayList<String>) str);
                    it.putStringArrayListExtra("img_list_big", (ArrayList<String>) str_big);
                    startActivity(it);
                } else if (bt_subtask.getText().equals("接活儿")) {
                    // Claiming, re-claiming after expiry and re-claiming after a failed review all
                    // send the same request with the shared map; its reply reaches getTask.
                    taskInfoPresenter.getTask(map);
                } else if (bt_subtask.getText().equals("已过期,请重新领取")) {
                    taskInfoPresenter.getTask(map);
                } else if (bt_subtask.getText().equals("审核失败,请重新领取")) {
                    taskInfoPresenter.getTask(map);
                }
            }
        });

    }

    @Override
    public void isCollect(boolean is) {
        L.i("--->" + is);
        rb_collect.setChecked(is);
    }

    @Override
    public void addCollect(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void getTask(String msg) {
        L.i(msg);
    }


    /**
     * Formats a second count in stages: up to 60 the bare number is returned, e.g. 45 gives "45";
     * above that it gives minutes and zero-padded seconds, e.g. 125 gives 02分05秒. A null argument
     * fails when unboxed.
     */
    public static String formatSeconds(Long data) {

        String timeStr = "";
        timeStr = data + "";
        if (data > 60) {
            long second = data % 60;
            long minute = data / 60;
            if (minute < 10) {
                timeStr = "0" + minute + "分" + (second < 10 ? "0" + second : second + "") + "秒";
            } else {
                timeStr = minute + "分" + (second < 10 ? "0" + second : second + "") + "秒";
            }
            // Hours begin only above 60 minutes, so 3600 still gives 60分00秒 while 3725 gives
            // 01小时02分05秒; minute is recomputed as the remainder within the hour.
            if (minute > 60) {
                minute = (data / 60) % 60;
                long hour = (data / 60) / 60;
                if (hour < 10) {
                    timeStr = "0" + hour + "小时" + (minute < 10 ? "0" + minute : minute + "") + "分" + (second < 10 ? "0" + second : second + "") + "秒";
                } else {
                    timeStr = hour + "小时" + (minute < 10 ? "0" + minute : minute + "") + "分" + (second < 10 ? "0" + second : second + "") + "秒";
                }
                // Days begin only above 24 hours and switch to a colon form without the hour and
                // minute words, e.g. 90061 gives 1天01:01:01.
                if (hour > 24) {
                    hour = ((data / 60) / 60) % 24;
                    long day = ((data / 60) / 60) / 24;

                    if (hour < 10) {
                        timeStr = day + "天" + "0" + hour + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");
                    } else {
                        timeStr = day + "天" + hour + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");
                    }
                }
            }
        }
        return timeStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
