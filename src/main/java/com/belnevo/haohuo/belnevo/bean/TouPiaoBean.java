/*
 * Wraps a list of DatalistBean entries. Each entry holds nine read-only strings describing one
 * item, including the poster's uid, nick and avatar alongside its own identifiers, title and sort.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class TouPiaoBean {
    private List<DatalistBean> datalist;

    /**
     * Returns the held list itself, or null when the field was never populated; callers must treat
     * null and an empty list as separate cases.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Static nested, so an entry can be created without an enclosing TouPiaoBean instance.
     */
    public static class DatalistBean {
        private String avatar;
        private String bid;
        private String ctime;
        private String gid;
        private String name;
        private String nick;
        private String sort;
        private String title;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getBid() {
            return bid;
        }

        public String getCtime() {
            return ctime;
        }

        public String getGid() {
            return gid;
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

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }
}
