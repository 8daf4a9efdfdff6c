/*
 * Repeats the six fields of Task and adds a list of child Task entries, two image lists, a list of
 * steps and a nested SmalltaskBean. Numeric fields mix types: is_get, is_multi, proportion, status
 * and submit_status are ints defaulting to 0, while is_user_info is a String. Every field has only
 * a getter, so the object is read-only to callers.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class TaskInfo {
    /**
     * Each element is a full Task. The list is returned as stored and may be null.
     */
    private List<Task> child_task;
    /**
     * Declared as Object, so its runtime type is whatever was stored; callers must check it with
     * instanceof before casting.
     */
    private Object diff_time;
    private String etime;
    private String get_task_id;
    /**
     * ImgListBean and ImgListBigBean each hold a single img_path field but are separate types, so
     * elements of one list cannot be added to the other without conversion.
     */
    private List<ImgListBean> img_list;
    private List<ImgListBigBean> img_list_big;
    private int is_get;
    private int is_multi;
    private String is_user_info;
    private int proportion;
    private SmalltaskBean smalltask;
    private int status;
    private String stime;
    private String submit_remark;
    private int submit_status;
    private String task_master_pic;
    /**
     * Each TaskStepBean holds step as a String, so any numeric ordering by step needs parsing.
     */
    private List<TaskStepBean> task_step;
    private String taskcontent;
    private String taskprice;
    private String tasktitle;
    private String type_pic;

    public List<Task> getChild_task() {
        return child_task;
    }

    public Object getDiff_time() {
        return diff_time;
    }

    public String getEtime() {
        return etime;
    }

    public String getGet_task_id() {
        return get_task_id;
    }

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public List<ImgListBigBean> getImg_list_big() {
        return img_list_big;
    }

    public int getIs_get() {
        return is_get;
    }

    public int getIs_multi() {
        return is_multi;
    }

    public String getIs_user_info() {
        return is_user_info;
    }

    public int getProportion() {
        return proportion;
    }

    public SmalltaskBean getSmalltask() {
        return smalltask;
    }

    public int getStatus() {
        return status;
    }

    public String getStime() {
        return stime;
    }

    public String getSubmit_remark() {
        return submit_remark;
    }

    public int getSubmit_status() {
        return submit_status;
    }

    public String getTask_master_pic() {
        return task_master_pic;
    }

    public List<TaskStepBean> getTask_step() {
        return task_step;
    }

    public String getTaskcontent() {
        return taskcontent;
    }

    public String getTaskprice() {
        return taskprice;
    }

    public String getTasktitle() {
        return tasktitle;
    }

    public String getType_pic() {
        return type_pic;
    }

    public static class ImgListBean {
        private String img_path;

        public String getImg_path() {
            return img_path;
        }
    }

    public static class ImgListBigBean {
        private String img_path;

        public String getImg_path() {
            return img_path;
        }
    }

    /**
     * Wraps a single task_statement String and is reached through getSmalltask, which may return
     * null.
     */
    public static class SmalltaskBean {
        private String task_statement;

        public String getTask_statement() {
            return task_statement;
        }
    }

    public static class TaskStepBean {
        private String detail;
        private String step;
        private String title;

        public String getDetail() {
            return detail;
        }

        public String getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }
    }
}
