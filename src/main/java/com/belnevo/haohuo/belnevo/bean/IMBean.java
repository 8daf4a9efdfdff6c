/*
 * Pairs a list of ListBean entries with two avatar Strings. The outer fields are read-only, while
 * each ListBean has a setter for every field except addtime, so entries can be edited in place
 * after they are read.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class IMBean {
    /**
     * getList returns this same reference, so ListBean edits made through it stay in this IMBean.
     */
    private List<ListBean> list;
    private String relateavatar;
    private String uidavatar;

    public List<ListBean> getList() {
        return list;
    }

    public String getRelateavatar() {
        return relateavatar;
    }

    public String getUidavatar() {
        return uidavatar;
    }

    public static class ListBean {
        private String addtime;
        private String content;
        private String relatehead;
        /**
         * An int rather than a String, so it defaults to 0, and setShowaddtime stores whatever
         * value it is given without a range check.
         */
        private int showaddtime;
        private String uid;
        private String uidhead;

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRelatehead() {
            return relatehead;
        }

        public void setRelatehead(String relatehead) {
            this.relatehead = relatehead;
        }

        public int getShowaddtime() {
            return showaddtime;
        }

        public void setShowaddtime(int showaddtime) {
            this.showaddtime = showaddtime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUidhead() {
            return uidhead;
        }

        public void setUidhead(String uidhead) {
            this.uidhead = uidhead;
        }
    }
}
