/*
 * Six read-only fields. proportion is an int defaulting to 0, while taskprice, stime and etime are
 * Strings, so arithmetic on them needs parsing by the caller.
 */
package com.belnevo.haohuo.belnevo.bean;

public class Task {
    private String etime;
    private int proportion;
    private String stime;
    private String taskprice;
    private String tasktitle;
    private String type_pic;

    public String getEtime() {
        return etime;
    }

    public int getProportion() {
        return proportion;
    }

    public String getStime() {
        return stime;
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
}
