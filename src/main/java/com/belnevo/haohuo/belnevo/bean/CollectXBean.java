/*
 * One entry with an owner's avatar, nick and uid, its own id, cang_id, name, title, pic, sort and
 * showtype, all read-only, plus a settable select flag.
 */
package com.belnevo.haohuo.belnevo.bean;

public class CollectXBean {
    private String avatar;
    private String cang_id;
    private String id;
    private String name;
    private String nick;
    private String pic;
    /**
     * Starts false and is the only field with a setter, so selection is state a caller keeps on
     * each entry; nothing here clears the other entries.
     */
    private boolean select;
    private String showtype;
    private String sort;
    private String title;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getCang_id() {
        return cang_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }
}
