/*
 * Top-level ctime, type and uid Strings plus three nested read-only holders: Goods_infoBean,
 * InfoBean and MemberBean. Each getter returns the stored reference or null, and there is no
 * setter anywhere in the file.
 */
package com.belnevo.haohuo.belnevo.bean;

public class PraiseBean {
    private String ctime;
    private Goods_infoBean goods_info;
    private InfoBean info;
    private MemberBean member;
    private String type;
    private String uid;

    public String getCtime() {
        return ctime;
    }

    public Goods_infoBean getGoods_info() {
        return goods_info;
    }

    public InfoBean getInfo() {
        return info;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Carries only title, unlike DianPingBean's Goods_infoBean, which also has type; the two are
     * separate classes.
     */
    public static class Goods_infoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Four read-only Strings reached through getInfo, which may return null.
     */
    public static class InfoBean {
        private String content;
        private String pid;
        private String tonick;
        private String uid;

        public String getContent() {
            return content;
        }

        public String getPid() {
            return pid;
        }

        public String getTonick() {
            return tonick;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Same avatar and nick shape as DianPingBean.MemberBean, but a separate type.
     */
    public static class MemberBean {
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
