/*
 * Holds three String fields and a list of MessageBean entries, each a read-only group of five
 * Strings. Nothing here can be set by a caller, and a new instance returns null from every getter.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class MsgInfoBean {
    private String bangmsg;
    /**
     * getMessage returns this stored list, which may be null.
     */
    private List<MessageBean> message;
    private String systemmsg;
    private String toumsg;

    public String getBangmsg() {
        return bangmsg;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public String getSystemmsg() {
        return systemmsg;
    }

    public String getToumsg() {
        return toumsg;
    }

    public static class MessageBean {
        private String addtime;
        private String avatar;
        private String content;
        private String nick;
        private String uid;

        public String getAddtime() {
            return addtime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getNick() {
            return nick;
        }

        public String getUid() {
            return uid;
        }
    }
}
