/*
 * Wraps a single list of DatalistBean entries, each carrying its own details, an embedded
 * UserinfoBean and a list of XuanpicBean items. Every class is a static nested type with getter
 * and setter pairs only, so data goes in through setters and comes out through getters unchanged;
 * nothing is computed, validated or copied. A new object reads null for every String, object and
 * list field and zero for the numeric ones.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

/**
 * 我的动态
 */

public class MyActivityBean {

    /**
     * datalist is the only field; a wrapper whose list was never set returns null from
     * getDatalist, not an empty list, so loops over it need a null check.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * DatalistBean shares most field names with CollectBean, adds examine_status, examine_back and
     * status, and lacks cang_id, isaddgid, label_ids and the selection flag; being a separate
     * type, it can only be turned into the other by copying field by field.
     */
    public static class DatalistBean {
        private String id;
        private String name;
        private String ctime;
        private String pic;
        /**
         * examine_status and examine_back are independent Strings; setting one neither clears nor
         * changes the other.
         */
        private String examine_status;
        private String examine_back;
        private String uid;
        private String type;
        private String readnum;
        private String status;
        private String ispiao;
        private String showtype;
        private UserinfoBean userinfo;
        /**
         * piao_count is the only int in an entry and reads 0 when unset, while the other counts
         * are Strings that read null.
         */
        private int piao_count;
        private String comment_count;
        private String xuan_count;
        private String zanbi;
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

        public String getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public String getExamine_back() {
            return examine_back;
        }

        public void setExamine_back(String examine_back) {
            this.examine_back = examine_back;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReadnum() {
            return readnum;
        }

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
         * This UserinfoBean has the same String fields as CollectBean.UserinfoBean except total
         * and isguan, which are numeric here.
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
             * As doubles, total and isguan default to 0.0 and can never be null; a stored 1 reads
             * back as 1.0, so matching isguan against a String value such as "1" needs a
             * conversion first.
             */
            private double total;
            private double isguan;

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

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public double getIsguan() {
                return isguan;
            }

            public void setIsguan(double isguan) {
                this.isguan = isguan;
            }
        }

        /**
         * This XuanpicBean has the same seven String fields as CollectBean.XuanpicBean but is a
         * distinct class, so a list of one cannot be assigned to a field expecting the other;
         * every field is null until set.
         */
        public static class XuanpicBean {
            private String id;
            private String title;
            private String sortvalue;
            private String sorttitle;
            private String sortdanwei;
            private String pict_url;
            private String issortdate;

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

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getIssortdate() {
                return issortdate;
            }

            public void setIssortdate(String issortdate) {
                this.issortdate = issortdate;
            }
        }
    }

}
