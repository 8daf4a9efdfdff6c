/*
 * One selectable entry: jid, pid, name and title strings, read-only, plus a select flag that
 * starts false and is the only settable field.
 */
package com.belnevo.haohuo.belnevo.bean;

public class Codebean {
    private String jid;
    private String name;
    private String pid;
    private boolean select;
    private String title;

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }
}
