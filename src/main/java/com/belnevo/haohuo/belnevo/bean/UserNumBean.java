/*
 * Holds eight String values with plain getters and setters that store and return each value
 * unchanged, so nothing here checks that a count or number is numeric.
 */
package com.belnevo.haohuo.belnevo.bean;

public class UserNumBean {
    /**
     * These counts are Strings rather than ints: an unset one reads null, not 0, and a caller that
     * shows or adds them must handle null and non-numeric text itself.
     */
    private String bao_count;
    private String foot_num;
    private String shoucang_num;
    private String guan_count;
    private String fen_count;
    private String relations_count;
    private String touxian; //等级
    private String xin_num;  //新消息

    public String getBao_count() {
        return bao_count;
    }

    public void setBao_count(String bao_count) {
        this.bao_count = bao_count;
    }

    public String getFoot_num() {
        return foot_num;
    }

    public void setFoot_num(String foot_num) {
        this.foot_num = foot_num;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public String getGuan_count() {
        return guan_count;
    }

    public void setGuan_count(String guan_count) {
        this.guan_count = guan_count;
    }

    public String getFen_count() {
        return fen_count;
    }

    public void setFen_count(String fen_count) {
        this.fen_count = fen_count;
    }

    public String getRelations_count() {
        return relations_count;
    }

    public void setRelations_count(String relations_count) {
        this.relations_count = relations_count;
    }

    public String getTouxian() {
        return touxian;
    }

    public void setTouxian(String touxian) {
        this.touxian = touxian;
    }

    public String getXin_num() {
        return xin_num;
    }

    /**
     * Each setter touches only its own field, so updating one count leaves every other value as it
     * was.
     */
    public void setXin_num(String xin_num) {
        this.xin_num = xin_num;
    }
}
