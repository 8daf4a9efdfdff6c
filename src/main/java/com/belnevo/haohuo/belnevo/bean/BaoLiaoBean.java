/*
 * One record with gid, type, ctime and uid, a detailed info block and a userinfo block. The class
 * and both nested classes are Serializable, so the whole record can go into an Intent or Bundle
 * extra; nothing has a setter, so it is read-only once filled.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.io.Serializable;

public class BaoLiaoBean implements Serializable {
    private String ctime;
    /**
     * gid and info.id are separate strings; nothing here keeps them equal.
     */
    private String gid;
    private String id;
    private InfoBean info;
    private String type;
    private String uid;
    private UserinfoBean userinfo;

    public String getCtime() {
        return ctime;
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class InfoBean implements Serializable {
        private String address;
        private String city;
        private String content;
        /**
         * Start, end and status here are strings, so any time comparison needs parsing in the
         * caller's format first.
         */
        private String coupon_end_time;
        private String coupon_info;
        private String coupon_start_time;
        private String coupon_status;
        private String id;
        /**
         * juli and point are text; callers parse them before any arithmetic.
         */
        private String juli;
        private String nick;
        private String pict_url;
        private String point;
        /**
         * reserve_price and zk_final_price are strings, so comparing them as text misorders them,
         * e.g. "9.9" comes after "79.9"; parsed with BigDecimal, 99.00 minus 79.90 gives 19.10.
         */
        private String reserve_price;
        private String sheng;
        private String title;
        private String url;
        private String user_type;
        private String zk_final_price;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public String getId() {
            return id;
        }

        public String getJuli() {
            return juli;
        }

        public String getNick() {
            return nick;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getPoint() {
            return point;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getSheng() {
            return sheng;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }
    }

    /**
     * Only avatar and nick, and Serializable like the outer class, so it serializes along with the
     * record.
     */
    public static class UserinfoBean implements Serializable {
        private String avatar;
        private String nick;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }
    }
}
