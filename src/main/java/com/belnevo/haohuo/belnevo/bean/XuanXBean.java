/*
 * Mutable holder of six String values and one int, each with a plain getter and setter and no
 * checks or links between fields.
 */
package com.belnevo.haohuo.belnevo.bean;

public class XuanXBean {

    /**
     * Held as a String even though issortdate below is an int, so callers compare it as text and
     * must allow for null.
     */
    private String ispiao;
    private String showtype;
    private String countgid;
    private String type;

    private int issortdate; //0否 1是
    private String sorttitle;
    private String sortdanwei;

    public String getIspiao() {
        return ispiao;
    }

    public void setIspiao(String ispiao) {
        this.ispiao = ispiao;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountgid() {
        return countgid;
    }

    public void setCountgid(String countgid) {
        this.countgid = countgid;
    }

    public int getIssortdate() {
        return issortdate;
    }

    /**
     * Accepts any int, not only 0 or 1, and the field reads 0 until set, which is the same as the
     * 0 case.
     */
    public void setIssortdate(int issortdate) {
        this.issortdate = issortdate;
    }

    public String getSorttitle() {
        return sorttitle;
    }

    public void setSorttitle(String sorttitle) {
        this.sorttitle = sorttitle;
    }

    public String getSortdanwei() {
        return sortdanwei;
    }

    public void setSortdanwei(String sortdanwei) {
        this.sortdanwei = sortdanwei;
    }
}
