/*
 * Holds two lists: ReslistBean entries with only a name, and UserlistBean entries with an id and a
 * name. Both entry types are read-only, and either list may be null.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class SearchHisBean {
    private List<ReslistBean> reslist;
    private List<UserlistBean> userlist;

    public List<ReslistBean> getReslist() {
        return reslist;
    }

    public List<UserlistBean> getUserlist() {
        return userlist;
    }

    public static class ReslistBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserlistBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
