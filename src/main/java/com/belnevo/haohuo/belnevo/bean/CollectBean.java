/*
 * Holds one record made of mostly String fields, one embedded UserinfoBean and a list of
 * XuanpicBean items, plus a local selection flag that sits apart from the record's data. Every
 * accessor simply stores or returns its field, with nothing computed or checked. UserinfoBean and
 * XuanpicBean are static nested classes, so they can be built without a CollectBean instance and
 * attached afterwards through setUserinfo and setXuanpic.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class CollectBean {

    private String id;
    private String uid;
    private String pic;
    private String name;
    private String type;
    private String ispiao;
    private String xuan_count;
    private String zanbi;
    private String showtype;
    private String comment_count;
    private String isaddgid;
    private String label_ids;
    private String ctime;
    private String readnum;
    private String cang_id;
    /**
     * piao_count is the only int and defaults to 0, while comment_count, xuan_count and readnum
     * are Strings that stay null until set; code that shows or adds these counts has to handle
     * both forms.
     */
    private int piao_count;
    /**
     * userinfo is held by reference and returned as is; it reads null until setUserinfo is called.
     */
    private UserinfoBean userinfo;
    /**
     * The xuanpic list is stored and returned without copying here, so changing the returned list
     * changes this object's list as well; it is null until set.
     */
    private List<XuanpicBean> xuanpic;

    /**
     * 是否选中
     */
    private boolean isSelect =false;

    /**
     * The accessor pair is named isSelect and setSelect, the usual boolean property style; the
     * flag starts false on every new instance and only setSelect changes it, so no other setter
     * affects it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(String label_ids) {
        this.label_ids = label_ids;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getReadnum() {
        return readnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public String getCang_id() {
        return cang_id;
    }

    public void setCang_id(String cang_id) {
        this.cang_id = cang_id;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public int getPiao_count() {
        return piao_count;
    }

    public void setPiao_count(int piao_count) {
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

    public String getZanbi() {
        return zanbi;
    }

    public void setZanbi(String zanbi) {
        this.zanbi = zanbi;
    }

    public List<XuanpicBean> getXuanpic() {
        return xuanpic;
    }

    public void setXuanpic(List<XuanpicBean> xuanpic) {
        this.xuanpic = xuanpic;
    }

    /**
     * Every value here, coin, total and isguan included, is a String. The class of the same name
     * nested in MyActivityBean.DatalistBean stores total and isguan as double, so objects of the
     * two classes cannot be passed in place of each other.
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
        private String total;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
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
     * All seven values are Strings, sortvalue and issortdate included, so no ordering or date
     * parsing happens here; comparing sortvalue as stored is a text comparison, where "10" comes
     * before "9" unless the caller converts it to a number.
     */
    public static class XuanpicBean {

        private String id;
        private String title;
        private String sortvalue;
        private String sorttitle;
        private String sortdanwei;
        private String pict_url;
        private String issortdate;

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
