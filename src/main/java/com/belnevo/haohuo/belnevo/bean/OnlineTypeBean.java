/*
 * Holds one record of mostly string fields, plus one nested user holder and a list of picture
 * holders, all read and written through plain getter/setter pairs. Values pass in through the
 * setters and back out through the getters unchanged, with no validation or conversion.
 * Number-like values such as readnum, comment_count and xuan_count stay strings, so callers must
 * parse them before doing arithmetic. A new instance has every reference field null and piao_count
 * at 0.0 until its setter runs.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

/**
 * Fields are plain and unsynchronized, so an instance shared across threads needs locking from
 * outside.
 */
public class OnlineTypeBean {

    private String id;
    private String name;
    private String type;
    private String uid;
    private String ctime;
    private String pic;
    /**
     * Kept as a single string, not a list, so splitting it into separate ids is left to the
     * caller.
     */
    private String label_ids;
    private String readnum;
    private String ispiao;
    private String showtype;
    private String isaddgid;
    /**
     * Null until setUserinfo runs, so code that reads nick or avatar through it needs a null check
     * first.
     */
    private UserinfoBean userinfo;
    /**
     * Stored as a double, while the other counts here are strings and RecommendBean.Banglist1Bean
     * keeps piao_count as an int; a whole value such as 3 is held as 3.0.
     */
    private double piao_count;
    private String comment_count;
    private String xuan_count;
    private String zanbi;
    /**
     * Holds the exact list reference the setter received, with no copy on either side, so later
     * edits through the caller's list show up here.
     */
    private List<XuanpicBean> xuanpic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(String label_ids) {
        this.label_ids = label_ids;
    }

    public String getReadnum() {
        return readnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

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

    public String getIsaddgid() {
        return isaddgid;
    }

    public void setIsaddgid(String isaddgid) {
        this.isaddgid = isaddgid;
    }

    public String getZanbi() {
        return zanbi;
    }

    public void setZanbi(String zanbi) {
        this.zanbi = zanbi;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Returns the raw double, so showing 5.0 as a whole count of 5 is the caller's job.
     */
    public double getPiao_count() {
        return piao_count;
    }

    public void setPiao_count(double piao_count) {
        this.piao_count = piao_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getXuan_count() {
        return xuan_count;
    }

    public void setXuan_count(String xuan_count) {
        this.xuan_count = xuan_count;
    }

    /**
     * Returns null, not an empty list, when setXuanpic was never called.
     */
    public List<XuanpicBean> getXuanpic() {
        return xuanpic;
    }

    public void setXuanpic(List<XuanpicBean> xuanpic) {
        this.xuanpic = xuanpic;
    }

    /**
     * Static nested, so it can be created without an OnlineTypeBean; it is a separate type from
     * RecommendBean.Banglist1Bean.UserinfoBean, whose isguan is an int rather than a String.
     */
    public static class UserinfoBean {

        private String uid;
        private String nick;
        private String avatar;
        private String ctime;
        private String touxian;
        private String coin;
        private String fen_count;
        private String renmai_num;
        /**
         * The only int in this holder; it starts at 0, so an unset value and a real zero look the
         * same.
         */
        private int total;
        /**
         * A String here, so code moving values to or from the other UserinfoBean, which stores an
         * int, must convert between the two.
         */
        private String isguan;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTouxian() {
            return touxian;
        }

        public void setTouxian(String touxian) {
            this.touxian = touxian;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getFen_count() {
            return fen_count;
        }

        public void setFen_count(String fen_count) {
            this.fen_count = fen_count;
        }

        public String getRenmai_num() {
            return renmai_num;
        }

        public void setRenmai_num(String renmai_num) {
            this.renmai_num = renmai_num;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getIsguan() {
            return isguan;
        }

        public void setIsguan(String isguan) {
            this.isguan = isguan;
        }
    }

    /**
     * Element type of xuanpic; all eight fields are strings, including sortvalue, so comparing two
     * sortvalue values as text puts "10" before "9".
     */
    public static class XuanpicBean {

        private String id;
        private String title;
        private String volume;
        private String sortvalue;
        private String sorttitle;
        private String sortdanwei;
        private String issortdate;
        /**
         * Declared last, but its accessors come first below; field order has no effect on
         * behaviour.
         */
        private String pict_url;

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getSortvalue() {
            return sortvalue;
        }

        public void setSortvalue(String sortvalue) {
            this.sortvalue = sortvalue;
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

        public String getIssortdate() {
            return issortdate;
        }

        public void setIssortdate(String issortdate) {
            this.issortdate = issortdate;
        }
    }
}
