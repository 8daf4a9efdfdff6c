/*
 * One user row with counts, nick and avatar as strings; attent, isguan and uid have setters, so a
 * caller can change them after the row is filled.
 */
package com.belnevo.haohuo.belnevo.bean;

public class AttentUserBean {
    /**
     * A plain boolean, false until set; nothing here keeps it in step with the isguan string.
     */
    private boolean attent;
    private String avatar;
    private String bao_count;
    private String fen_count;
    private String isguan;
    private String nick;
    private String uid;

    public boolean isAttent() {
        return attent;
    }

    public void setAttent(boolean attent) {
        this.attent = attent;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBao_count() {
        return bao_count;
    }

    public String getFen_count() {
        return fen_count;
    }

    public String getIsguan() {
        return isguan;
    }

    public void setIsguan(String isguan) {
        this.isguan = isguan;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
