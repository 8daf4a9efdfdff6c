/*
 * Holds eight values in a mutable object, three as int and five as String, each read and written
 * through a plain getter and setter that keep the value unchanged; nothing here validates, parses
 * or links one field to another.
 */
package com.belnevo.haohuo.belnevo.bean;

public class TaskListBean {
    /**
     * An int field reads 0 until its setter runs, so an unset status or id cannot be told apart
     * from one that was set to 0.
     */
    private int task_status;
    private String task_status_text;
    private String tasktitle;
    private String bid;
    private int get_task_id;
    private String taskcontent;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, which must also handle
     * null and non-numeric text.
     */
    private String taskprice;
    private int nodone_number;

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

    public int getGet_task_id() {
        return get_task_id;
    }

    public void setGet_task_id(int get_task_id) {
        this.get_task_id = get_task_id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getTasktitle() {
        return tasktitle;
    }

    public void setTasktitle(String tasktitle) {
        this.tasktitle = tasktitle;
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

    public int getNodone_number() {
        return nodone_number;
    }

    public void setNodone_number(int nodone_number) {
        this.nodone_number = nodone_number;
    }
}
