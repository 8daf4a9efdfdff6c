/*
 * Mutable holder of eight String values exposed by plain getters and setters with no parsing or
 * checks, so each value comes back exactly as it was set, or null if it never was.
 */
package com.belnevo.haohuo.belnevo.bean;

public class VersionBean {

    private String down_name;
    private String down_img;
    private String down_desc;
    /**
     * Kept as raw text and never converted here, so comparing two values as anything but strings
     * needs parsing by the caller.
     */
    private String down_ctime;
    private String down_type;
    private String id;
    /**
     * Also a String, so a caller treating it as a count must parse it and handle null or
     * non-numeric text.
     */
    private String down_num;
    /**
     * Stored unchecked; nothing here ensures it is well formed or non-empty.
     */
    private String down_link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDown_name() {
        return down_name;
    }

    public void setDown_name(String down_name) {
        this.down_name = down_name;
    }

    public String getDown_img() {
        return down_img;
    }

    public void setDown_img(String down_img) {
        this.down_img = down_img;
    }

    public String getDown_desc() {
        return down_desc;
    }

    public void setDown_desc(String down_desc) {
        this.down_desc = down_desc;
    }

    public String getDown_ctime() {
        return down_ctime;
    }

    public void setDown_ctime(String down_ctime) {
        this.down_ctime = down_ctime;
    }

    public String getDown_type() {
        return down_type;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public String getDown_num() {
        return down_num;
    }

    public void setDown_num(String down_num) {
        this.down_num = down_num;
    }

    public String getDown_link() {
        return down_link;
    }

    public void setDown_link(String down_link) {
        this.down_link = down_link;
    }
}
