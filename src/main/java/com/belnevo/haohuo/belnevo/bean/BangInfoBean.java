/*
 * A read-only set of strings (name, content, pic, city, type, showtype and flags) plus a label id
 * list; no field has a setter.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class BangInfoBean {
    private String city;
    private String content;
    private String isaddgid;
    private String ispiao;
    /**
     * Null until filled, as it has no initializer, so a caller checks for null before iterating.
     */
    private List<String> label_ids_array;
    private String name;
    private String pic;
    private String showtype;
    private String type;

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getIsaddgid() {
        return isaddgid;
    }

    public String getIspiao() {
        return ispiao;
    }

    public List<String> getLabel_ids_array() {
        return label_ids_array;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getType() {
        return type;
    }
}
