/*
 * Describes one item as eleven read-only strings plus a nested UserinfoBean for the user attached
 * to it. The only setter in the file is UserinfoBean.setIsguan, which lets that single field
 * change in place after population. Prices stay Strings and are not parsed here.
 */
package com.belnevo.haohuo.belnevo.bean;

public class YouHuiBean {
    private String content;
    private String ctime;
    private String id;
    private String nick;
    private String pict_url;
    /**
     * Both this price and zk_final_price are text, so ordering or subtracting them needs parsing
     * first.
     */
    private String reserve_price;
    private String title;
    private String uid;
    private String url;
    private String user_type;
    /**
     * Null when the data has no userinfo object, so callers check it before reading nested fields.
     */
    private UserinfoBean userinfo;
    private String zk_final_price;

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_type() {
        return user_type;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    /**
     * Static nested, so it can be created without an enclosing YouHuiBean instance.
     */
    public static class UserinfoBean {
        private String avatar;
        private String isguan;
        private String nick;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getIsguan() {
            return isguan;
        }

        /**
         * Changes this nested object in place, so every YouHuiBean holding the reference sees the
         * new isguan text.
         */
        public void setIsguan(String isguan) {
            this.isguan = isguan;
        }

        public String getNick() {
            return nick;
        }

        public String getUid() {
            return uid;
        }
    }
}
