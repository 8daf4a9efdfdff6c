/*
 * Read-only set of String fields for one entry, except isFensi, which also has a setter so its
 * value can be changed in place.
 */
package com.belnevo.haohuo.belnevo.bean;

public class FenSiBean {
    private String avatar;
    private String bao_count;
    private String fen_count;
    /**
     * Held as a String rather than a boolean, so setIsFensi stores any text it is given.
     */
    private String isFensi;
    private String nick;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getBao_count() {
        return bao_count;
    }

    public String getFen_count() {
        return fen_count;
    }

    public String getIsFensi() {
        return isFensi;
    }

    public void setIsFensi(String isFensi) {
        this.isFensi = isFensi;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }
}
