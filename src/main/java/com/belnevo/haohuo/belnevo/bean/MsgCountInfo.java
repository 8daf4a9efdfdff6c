/*
 * Holds five message counts behind plain accessors; guan_count and shouyi_count are Strings that
 * read null when unset, while msg_count, hongbao_count and hudong_count are ints that read 0, so a
 * sum over all five needs the two Strings null-checked and parsed first.
 */
package com.belnevo.haohuo.belnevo.bean;

/**
 *  消息数量
 */

public class MsgCountInfo {

    private String guan_count;
    private int msg_count;
    private String shouyi_count;
    private int hongbao_count;
    private int hudong_count;

    public String getGuan_count() {
        return guan_count;
    }

    public void setGuan_count(String guan_count) {
        this.guan_count = guan_count;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }

    public String getShouyi_count() {
        return shouyi_count;
    }

    public void setShouyi_count(String shouyi_count) {
        this.shouyi_count = shouyi_count;
    }

    public int getHongbao_count() {
        return hongbao_count;
    }

    public void setHongbao_count(int hongbao_count) {
        this.hongbao_count = hongbao_count;
    }

    public int getHudong_count() {
        return hudong_count;
    }

    public void setHudong_count(int hudong_count) {
        this.hudong_count = hudong_count;
    }


}
