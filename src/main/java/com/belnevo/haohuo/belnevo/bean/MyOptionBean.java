/*
 * Wraps a list of DatalistBean entries, each made of nine read-only String fields. A caller can
 * read but not change them, and every getter returns null until the fields are filled.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class MyOptionBean {
    /**
     * getDatalist returns this same list reference, so test it for null before iterating; it may
     * also be empty.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String avatar;
        private String bid;
        private String id;
        private String name;
        private String nick;
        private String sort;
        private String status;
        private String title;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getBid() {
            return bid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }
}
