/*
 * One message entry: its own id plus bid, counts, title, pic and ctime as strings, with a nested
 * UserinfoBean. No field has a setter, so it is read-only once filled.
 */
package com.belnevo.haohuo.belnevo.bean;

public class BangDanMsgBean {
    /**
     * A separate id from the id field; nothing here ties the two together.
     */
    private String bid;
    private String comment_count;
    private String ctime;
    private String id;
    private String name;
    private String piao_count;
    private String pic;
    private String readnum;
    private String title;
    private String uid;
    private UserinfoBean userinfo;

    public String getBid() {
        return bid;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPiao_count() {
        return piao_count;
    }

    public String getPic() {
        return pic;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Carries only avatar and nick, fewer fields than the other UserinfoBean classes.
     */
    public static class UserinfoBean {
        private String avatar;
        private String nick;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }
    }
}
