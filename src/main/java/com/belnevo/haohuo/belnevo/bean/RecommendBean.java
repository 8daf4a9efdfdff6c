/*
 * Holds two lists of the same nested record type, banglist1 and banglist2, and one list of untyped
 * objects, each stored and returned by reference. Banglist1Bean is the main record: it carries a
 * nested user holder and a list of picture holders, and both it and its user holder build a
 * readable line of every field through toString. Printing a Banglist1Bean chains these calls,
 * printing userinfo through UserinfoBean.toString and xuanpic through the list's own toString. The
 * nested types share their names with those in OnlineTypeBean, but they are separate classes and
 * some field types differ.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class RecommendBean {


    /**
     * banglist1 and banglist2 share the Banglist1Bean element type, so any code that handles
     * entries of one list handles entries of the other.
     */
    private List<Banglist1Bean> banglist1;
    private List<Banglist1Bean> banglist2;
    /**
     * Elements are typed as Object, so callers must cast or check each entry; nothing here limits
     * what is stored.
     */
    private List<Object> youlist;

    /**
     * Returns the stored list itself, or null if setYoulist was never called.
     */
    public List<Object> getYoulist() {
        return youlist;
    }

    public void setYoulist(List<Object> youlist) {
        this.youlist = youlist;
    }

    /**
     * Returns the stored reference without copying, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<Banglist1Bean> getBanglist1() {
        return banglist1;
    }

    public void setBanglist1(List<Banglist1Bean> banglist1) {
        this.banglist1 = banglist1;
    }

    public List<Banglist1Bean> getBanglist2() {
        return banglist2;
    }

    public void setBanglist2(List<Banglist1Bean> banglist2) {
        this.banglist2 = banglist2;
    }

    /**
     * Static nested, so it can be built without a RecommendBean; despite the 1 in its name,
     * banglist2 holds this same type.
     */
    public static class Banglist1Bean {

        /**
         * quansum, city, quan, quanb, ctimequan, tuid and yid are the fields this record has
         * beyond OnlineTypeBean's set, and all of them are strings.
         */
        private String quansum;
        private String id;
        private String name;
        private String type;
        private String uid;
        private String ctime;
        private String pic;
        private String label_ids;
        private String readnum;
        private String ispiao;
        private String showtype;
        private String isaddgid;
        private String city;
        private String quan;
        private String quanb;
        private String ctimequan;
        private String tuid;
        private String yid;
        private UserinfoBean userinfo;
        /**
         * An int here, while OnlineTypeBean stores piao_count as a double; moving a value from
         * there to here needs an explicit cast that drops any fraction.
         */
        private int piao_count;
        private String comment_count;
        private String xuan_count;
        private String zanbi;
        private List<XuanpicBean> xuanpic;

        /**
         * Builds one line of every field, starting with yid and tuid although quansum is declared
         * first; a null string prints as 'null' inside the quotes, so a fresh instance shows
         * yid='null' and piao_count=0.
         */
        @Override
        public String toString() {
            // userinfo prints through UserinfoBean.toString, or as null when unset; xuanpic prints
            // through the list's toString, which calls each element's toString, and XuanpicBean
            // defines none, so entries appear as class name and hash code.
            return "Banglist1Bean{" +
                    "yid='" + yid + '\'' +
                    ", tuid='" + tuid + '\'' +
                    ", quansum='" + quansum + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", uid='" + uid + '\'' +
                    ", ctime='" + ctime + '\'' +
                    ", pic='" + pic + '\'' +
                    ", label_ids='" + label_ids + '\'' +
                    ", readnum='" + readnum + '\'' +
                    ", ispiao='" + ispiao + '\'' +
                    ", showtype='" + showtype + '\'' +
                    ", isaddgid='" + isaddgid + '\'' +
                    ", city='" + city + '\'' +
                    ", quan='" + quan + '\'' +
                    ", quanb='" + quanb + '\'' +
                    ", ctimequan='" + ctimequan + '\'' +
                    ", userinfo=" + userinfo +
                    ", piao_count=" + piao_count +
                    ", comment_count='" + comment_count + '\'' +
                    ", xuan_count='" + xuan_count + '\'' +
                    ", zanbi='" + zanbi + '\'' +
                    ", xuanpic=" + xuanpic +
                    '}';
        }

        public String getYid() {
            return yid;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public String getQuansum() {
            return quansum;
        }

        public void setQuansum(String quansum) {
            this.quansum = quansum;
        }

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public String getQuanb() {
            return quanb;
        }

        public void setQuanb(String quanb) {
            this.quanb = quanb;
        }

        public String getCtimequan() {
            return ctimequan;
        }

        public void setCtimequan(String ctimequan) {
            this.ctimequan = ctimequan;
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
         * Same field names as OnlineTypeBean.UserinfoBean, but isguan is an int here and this
         * class adds a toString.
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
             * An int that starts at 0 when never set.
             */
            private int total;
            /**
             * An int, so a value stored as a String in the other UserinfoBean must be parsed
             * before it can be set here.
             */
            private int isguan;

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

            public int getIsguan() {
                return isguan;
            }

            public void setIsguan(int isguan) {
                this.isguan = isguan;
            }

            /**
             * Lists all ten fields in declaration order; strings are quoted and the two ints are
             * not, so a fresh instance ends with total=0, isguan=0.
             */
            @Override
            public String toString() {
                return "UserinfoBean{" +
                        "uid='" + uid + '\'' +
                        ", nick='" + nick + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", ctime='" + ctime + '\'' +
                        ", touxian='" + touxian + '\'' +
                        ", coin='" + coin + '\'' +
                        ", fen_count='" + fen_count + '\'' +
                        ", renmai_num='" + renmai_num + '\'' +
                        ", total=" + total +
                        ", isguan=" + isguan +
                        '}';
            }
        }

        /**
         * Same eight string fields as OnlineTypeBean.XuanpicBean but a distinct class, so moving
         * an entry between the two beans means copying it field by field.
         */
        public static class XuanpicBean {

            private String id;
            private String title;
            private String volume;
            private String sortvalue;
            private String sorttitle;
            private String sortdanwei;
            private String issortdate;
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

            /**
             * Returns the stored string as it is; like every field in this holder it stays null
             * until its setter runs.
             */
            public String getIssortdate() {
                return issortdate;
            }

            public void setIssortdate(String issortdate) {
                this.issortdate = issortdate;
            }
        }
    }


}
