/*
 * One list entry with its owner's userinfo, read and comment counts, and a set of sort fields.
 * Only haspiao and piao_count have setters, and nothing here keeps them in step, so changing one
 * leaves the other as it was.
 */
package com.belnevo.haohuo.belnevo.bean;

public class BangDanList {
    private String comment_count;
    private String content;
    /**
     * The only int field; it is 0 when no value is filled in, where the String fields stay null.
     */
    private int haspiao;
    private String id;
    private String issortdate;
    private String piao_count;
    private String pic;
    private String readnum;
    private String sort;
    private String sortdanwei;
    private String sorttitle;
    /**
     * Like sort, sortdanwei, sorttitle and issortdate this is text, so ordering on it compares
     * characters: "9" sorts after "10" unless both are parsed first.
     */
    private String sortvalue;
    private String title;
    private String uid;
    private UserinfoBean userinfo;

    public String getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public int getHaspiao() {
        return haspiao;
    }

    public void setHaspiao(int haspiao) {
        this.haspiao = haspiao;
    }

    public String getId() {
        return id;
    }

    public String getIssortdate() {
        return issortdate;
    }

    public String getPiao_count() {
        return piao_count;
    }

    public void setPiao_count(String piao_count) {
        this.piao_count = piao_count;
    }

    public String getPic() {
        return pic;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getSort() {
        return sort;
    }

    public String getSortdanwei() {
        return sortdanwei;
    }

    public String getSorttitle() {
        return sorttitle;
    }

    public String getSortvalue() {
        return sortvalue;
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
     * No uid here, unlike BangDanBean.UserinfoBean; the two nested classes are separate types.
     */
    public static class UserinfoBean {
        private String avatar;
        private String fen_count;
        private String nick;
        private String renmai_num;
        private String total;
        private String touxian;

        public String getAvatar() {
            return avatar;
        }

        public String getFen_count() {
            return fen_count;
        }

        public String getNick() {
            return nick;
        }

        public String getRenmai_num() {
            return renmai_num;
        }

        public String getTotal() {
            return total;
        }

        public String getTouxian() {
            return touxian;
        }
    }
}
