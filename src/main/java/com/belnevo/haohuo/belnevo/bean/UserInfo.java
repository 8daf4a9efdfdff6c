/*
 * Holds one account's details as 27 strings. Twelve of them (birthday, city, code, hobby,
 * job_name, mobile, nick, qq, qq_group, sex, wx, wx_group) have setters, so an instance can be
 * edited in place. The other fifteen, such as the balances, counters and invite fields, have
 * getters only and keep whatever value was populated reflectively. Every value is a String, so a
 * numeric field needs parsing before arithmetic, and an unpopulated one reads as null.
 */
package com.belnevo.haohuo.belnevo.bean;

public class UserInfo {
    /**
     * The first of the read-only fields. alipay, avatar, coin, complete_task_num, fen_num,
     * foot_num, guan_num, intro, invite_link, invite_qrcode, money, renmai_num, shoucang_num,
     * total and uid have no setter.
     */
    private String alipay;
    private String avatar;
    private String birthday;
    private String city;
    private String code;
    private String coin;
    private String complete_task_num;
    private String fen_num;
    private String foot_num;
    private String guan_num;
    private String hobby;
    private String intro;
    private String invite_link;
    private String invite_qrcode;
    private String job_name;
    private String mobile;
    private String money;
    private String nick;
    private String qq;
    private String qq_group;
    private String renmai_num;
    private String sex;
    private String shoucang_num;
    private String total;
    private String uid;
    private String wx;
    private String wx_group;

    public String getAlipay() {
        return alipay;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Setters change this instance in place, so every holder of the same reference sees the new
     * value. No setter validates or trims its input.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoin() {
        return coin;
    }

    /**
     * Counters such as this one are Strings; converting them with Integer.parseInt fails on null
     * or on text that is not an integer.
     */
    public String getComplete_task_num() {
        return complete_task_num;
    }

    public String getFen_num() {
        return fen_num;
    }

    public String getFoot_num() {
        return foot_num;
    }

    public String getGuan_num() {
        return guan_num;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getIntro() {
        return intro;
    }

    public String getInvite_link() {
        return invite_link;
    }

    public String getInvite_qrcode() {
        return invite_qrcode;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Kept as text, so a decimal amount is not rounded here; any parsing or formatting happens in
     * the caller.
     */
    public String getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getRenmai_num() {
        return renmai_num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public String getTotal() {
        return total;
    }

    public String getUid() {
        return uid;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWx_group() {
        return wx_group;
    }

    public void setWx_group(String wx_group) {
        this.wx_group = wx_group;
    }
}
