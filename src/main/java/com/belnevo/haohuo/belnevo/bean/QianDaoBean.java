/*
 * Holds an int total, one nested holder of two string values and a list of per-entry holders, each
 * set and read through plain getter/setter pairs. Two more static nested holder types are declared
 * alongside, each with its own string and int fields. A fresh instance has attendance_sum at 0 and
 * both references null until their setters run.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class QianDaoBean   {

    /**
     * An int that starts at 0, so unset and zero look alike; it is not computed from the
     * attendance list, so the two only agree if both are set to match.
     */
    private int attendance_sum;
    /**
     * Null until set; both values inside are strings, so callers compare them as text.
     */
    private HasyintaskBean hasyintask;
    /**
     * The getter returns this same reference, or null when never set.
     */
    private List<AttendanceBean> attendance;

    public int getAttendance_sum() {
        return attendance_sum;
    }

    public void setAttendance_sum(int attendance_sum) {
        this.attendance_sum = attendance_sum;
    }

    public HasyintaskBean getHasyintask() {
        return hasyintask;
    }

    public void setHasyintask(HasyintaskBean hasyintask) {
        this.hasyintask = hasyintask;
    }

    public List<AttendanceBean> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<AttendanceBean> attendance) {
        this.attendance = attendance;
    }

    public static class HasyintaskBean {

        private String hasaddbang;
        private String hasaddgid;

        public String getHasaddbang() {
            return hasaddbang;
        }

        public void setHasaddbang(String hasaddbang) {
            this.hasaddbang = hasaddbang;
        }

        public String getHasaddgid() {
            return hasaddgid;
        }

        public void setHasaddgid(String hasaddgid) {
            this.hasaddgid = hasaddgid;
        }
    }

    /**
     * One entry of the attendance list, with amount and datetime as strings and attendance as an
     * int starting at 0.
     */
    public static class AttendanceBean {

        private String amount;
        /**
         * Shares its name with the outer list field, but it is a separate int held on each entry.
         */
        private int attendance;
        private String datetime;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getAttendance() {
            return attendance;
        }

        public void setAttendance(int attendance) {
            this.attendance = attendance;
        }

    }

    /**
     * Static nested, so it can be built on its own; taskprice and indexprice are strings, so
     * adding them needs parsing first.
     */
    public static class TasklistBean {

        private String id;
        private String tasktype_id;
        private String tasktitle;
        private String imgurl;
        private String rec_reason;
        private String taskcontent;
        private String taskprice;
        private String indexprice;
        private String type_name;
        private String type_pic;
        /**
         * An int code kept next to task_status_text; nothing here ties the two together, so both
         * setters must be called for them to match.
         */
        private int task_status;
        private String task_status_text;
        /**
         * Both this and nodone_number are ints starting at 0, so an unset value reads as zero.
         */
        private int proportion;
        private int nodone_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTasktype_id() {
            return tasktype_id;
        }

        public void setTasktype_id(String tasktype_id) {
            this.tasktype_id = tasktype_id;
        }

        public String getTasktitle() {
            return tasktitle;
        }

        public void setTasktitle(String tasktitle) {
            this.tasktitle = tasktitle;
        }

        public String getRec_reason() {
            return rec_reason;
        }

        public void setRec_reason(String rec_reason) {
            this.rec_reason = rec_reason;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getTaskcontent() {
            return taskcontent;
        }

        public void setTaskcontent(String taskcontent) {
            this.taskcontent = taskcontent;
        }

        public String getTaskprice() {
            return taskprice;
        }

        public void setTaskprice(String taskprice) {
            this.taskprice = taskprice;
        }

        public String getIndexprice() {
            return indexprice;
        }

        public void setIndexprice(String indexprice) {
            this.indexprice = indexprice;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_pic() {
            return type_pic;
        }

        public void setType_pic(String type_pic) {
            this.type_pic = type_pic;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getTask_status_text() {
            return task_status_text;
        }

        public void setTask_status_text(String task_status_text) {
            this.task_status_text = task_status_text;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public int getNodone_number() {
            return nodone_number;
        }

        public void setNodone_number(int nodone_number) {
            this.nodone_number = nodone_number;
        }
    }

    /**
     * All four fields are strings, including hasdo, so any check on it compares text values rather
     * than a boolean.
     */
    public static class YintasklistBean {

        private String title;
        private String yin;
        private String content;
        private String hasdo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYin() {
            return yin;
        }

        public void setYin(String yin) {
            this.yin = yin;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHasdo() {
            return hasdo;
        }

        public void setHasdo(String hasdo) {
            this.hasdo = hasdo;
        }
    }
}
