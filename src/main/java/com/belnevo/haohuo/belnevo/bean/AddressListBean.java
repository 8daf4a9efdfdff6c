/*
 * One list entry with content, address, point, juli, ctime and the ids as strings, plus a nested
 * UserinfoBean for the user data sent with it. Values that read as numbers or times stay text, so
 * a caller parses them before comparing or computing.
 */
package com.belnevo.haohuo.belnevo.bean;

public class AddressListBean {
    private String address;
    private String content;
    private String ctime;
    private String id;
    private String juli;
    private String point;
    private String uid;
    private UserinfoBean userinfo;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getJuli() {
        return juli;
    }

    public String getPoint() {
        return point;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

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
         * The only setter in the file, so isguan is the one value a caller can change on an entry
         * once it is filled.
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
