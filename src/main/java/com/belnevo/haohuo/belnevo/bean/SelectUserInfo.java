/*
 * Serializable holder whose id and name are read-only. select is an int starting at 0, not a
 * boolean as in RportSelectBean, and it changes only through setSelect.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.io.Serializable;

public class SelectUserInfo implements Serializable {
    private String id;
    private String name;
    private int select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
