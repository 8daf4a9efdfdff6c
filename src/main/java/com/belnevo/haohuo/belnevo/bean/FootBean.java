/*
 * Holds a datalist of DatalistBean entries plus a datatime String. Each entry carries String
 * counts and ids, an optional UserinfoBean and a list of XuanpicBean. select is the only field
 * with a setter, so it is the one piece of per-entry state a caller can toggle. Lists are returned
 * as the stored reference, so changes made through them alter this object.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class FootBean {
    private List<DatalistBean> datalist;
    private String datatime;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public String getDatatime() {
        return datatime;
    }

    public static class DatalistBean {
        /**
         * comment_count, piao_count and xuan_count are Strings, so a caller doing arithmetic on
         * them must parse them and handle null or non-numeric text.
         */
        private String comment_count;
        private String foot_id;
        private String id;
        private String ispiao;
        private String name;
        private String piao_count;
        private String pic;
        private String readnum;
        /**
         * Starts false and changes only through setSelect. Because it is a primitive, it never
         * reads as null, unlike the other fields.
         */
        private boolean select;
        private String showtype;
        private String uid;
        private UserinfoBean userinfo;
        private String xuan_count;
        /**
         * May be null or empty, and getXuanpic hands back this same list rather than a copy.
         */
        private List<XuanpicBean> xuanpic;
        private String zanbi;

        public String getComment_count() {
            return comment_count;
        }

        public String getFoot_id() {
            return foot_id;
        }

        public String getId() {
            return id;
        }

        public String getIspiao() {
            return ispiao;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getShowtype() {
            return showtype;
        }

        public String getUid() {
            return uid;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public String getXuan_count() {
            return xuan_count;
        }

        public List<XuanpicBean> getXuanpic() {
            return xuanpic;
        }

        public String getZanbi() {
            return zanbi;
        }

        /**
         * Static nested type, so an instance does not need an enclosing DatalistBean. All five
         * fields are read-only Strings.
         */
        public static class UserinfoBean {
            private String avatar;
            private String fen_count;
            private String nick;
            private String renmai_num;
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

            public String getTouxian() {
                return touxian;
            }
        }

        public static class XuanpicBean {
            private String pict_url;
            private String title;

            public String getPict_url() {
                return pict_url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
