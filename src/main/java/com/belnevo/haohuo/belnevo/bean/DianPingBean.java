/*
 * Describes one record as top-level String ids and text plus three nested holders: CommentBean,
 * Goods_infoBean and MemberBean. Every field is private and has only a getter, so callers can read
 * values but cannot assign them through this class. A new instance returns null from every getter,
 * so each nested holder needs a null check before its fields are read.
 */
package com.belnevo.haohuo.belnevo.bean;

public class DianPingBean {
    private CommentBean comment;
    private String content;
    private String ctime;
    private Goods_infoBean goods_info;
    private String id;
    private MemberBean member;
    private String parent_id;
    private String pid;
    private String type;
    private String uid;

    public CommentBean getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public Goods_infoBean getGoods_info() {
        return goods_info;
    }

    public String getId() {
        return id;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reached through getComment, which may return null, so check it before reading content,
     * tonick or uid.
     */
    public static class CommentBean {
        private String content;
        private String tonick;
        private String uid;

        public String getContent() {
            return content;
        }

        public String getTonick() {
            return tonick;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class Goods_infoBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Reached through getMember. Like the other nested types it is static, so it can be created
     * without an enclosing DianPingBean.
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
