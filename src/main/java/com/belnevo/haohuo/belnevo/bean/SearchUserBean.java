/*
 * Read-only avatar, nick and uid Strings, each null on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class SearchUserBean {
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
