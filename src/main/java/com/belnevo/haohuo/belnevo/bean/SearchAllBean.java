/*
 * Groups three lists of separate nested types: BangBean, GidBean and UserBean, each a small
 * read-only set of Strings. Any of the three lists may be null or empty on its own, and each
 * getter returns the stored list rather than a copy.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class SearchAllBean {
    private List<BangBean> bang;
    private List<GidBean> gid;
    private List<UserBean> user;

    public List<BangBean> getBang() {
        return bang;
    }

    public List<GidBean> getGid() {
        return gid;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public static class BangBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Adds sort and title to the id and name that BangBean also has.
     */
    public static class GidBean {
        private String id;
        private String name;
        private String sort;
        private String title;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same three fields as the top-level SearchUserBean, but a distinct type.
     */
    public static class UserBean {
        private String avatar;
        private String nick;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getUid() {
            return uid;
        }
    }
}
