/*
 * Combines one InfoBean with a list of ListBean entries. InfoBean is used in two places: as the
 * top-level info and as a field inside each ListBean. setInfoBean is the only setter in the file,
 * so a caller can attach an InfoBean to an entry after the data is read.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class MsgTPBean {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Three read-only Strings. piao_count is text, not a number, so it needs parsing before any
     * arithmetic.
     */
    public static class InfoBean {
        private String piao_count;
        private String avatar;
        private String nick;

        public String getPiao_count() {
            return piao_count;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }
    }

    public static class ListBean {
        private String bid;
        private String comment_count;
        private String ctime;
        private String gid;
        /**
         * Unlike the top-level info, this field can be assigned. setInfoBean stores the reference
         * it is given, so several entries can share one InfoBean and all see the same changes to
         * it.
         */
        private InfoBean infoBean;
        private String name;
        private String piao_count;
        private String pic;
        private String readnum;
        private String sort;
        private String title;
        private String uid;

        public String getBid() {
            return bid;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCtime() {
            return ctime;
        }

        public String getGid() {
            return gid;
        }

        public InfoBean getInfoBean() {
            return infoBean;
        }

        public void setInfoBean(InfoBean infoBean) {
            this.infoBean = infoBean;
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

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }
}
