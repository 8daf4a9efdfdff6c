/*
 * Stores a year start, a month start and two String lists, montharr and type, behind plain
 * accessors only; the lists are kept by reference and read null until set, and nothing here checks
 * that the month list agrees with yearstart or montehstart.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

/**
 * 帐变查询分类
 */

public class InfoTypeBean {

    private String yearstart;
    private String montehstart;
    private List<String> montharr;
    private List<String> type;

    public String getYearstart() {
        return yearstart;
    }

    public void setYearstart(String yearstart) {
        this.yearstart = yearstart;
    }

    public String getMontehstart() {
        return montehstart;
    }

    public void setMontehstart(String montehstart) {
        this.montehstart = montehstart;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getMontharr() {
        return montharr;
    }

    public void setMontharr(List<String> montharr) {
        this.montharr = montharr;
    }
}
