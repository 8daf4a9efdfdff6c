/*
 * Wraps one list of ListBean entries, each holding four read-only strings (avatar, nick, qingnum,
 * uid). Values arrive only by reflective population.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class TotleBean {
    private List<ListBean> list;

    /**
     * Returns the stored reference, or null if it was never filled, so changes a caller makes to
     * the list change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String nick;
        private String qingnum;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getQingnum() {
            return qingnum;
        }

        public String getUid() {
            return uid;
        }
    }
}
