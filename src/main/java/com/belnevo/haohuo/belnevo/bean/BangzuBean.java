/*
 * Three nested groups (bag_data, info, teacher) plus qingcount, all held as strings and read-only.
 * Each nested object is null until filled, so a caller checks it before reading its fields.
 */
package com.belnevo.haohuo.belnevo.bean;

public class BangzuBean {
    private Bag_dataBean bag_data;
    private InfoBean info;
    private String qingcount;
    private TeacherBean teacher;

    public Bag_dataBean getBag_data() {
        return bag_data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getQingcount() {
        return qingcount;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public static class Bag_dataBean {
        private String close_red_bag_num;

        public String getClose_red_bag_num() {
            return close_red_bag_num;
        }
    }

    /**
     * addnum and sumnum are text, so adding them needs parsing first: "15" + "120" concatenates to
     * "15120".
     */
    public static class InfoBean {
        private String addnum;
        private String sumnum;

        public String getAddnum() {
            return addnum;
        }

        public String getSumnum() {
            return sumnum;
        }
    }

    public static class TeacherBean {
        private String avatar;
        private String nick;
        /**
         * Separate from the outer qingcount; nothing here ties the two.
         */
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
