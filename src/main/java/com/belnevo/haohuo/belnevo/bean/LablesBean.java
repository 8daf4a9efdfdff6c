/*
 * Read-only int haskey, defaulting to 0, and a String list returned as the stored reference.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class LablesBean {
    private int haskey;
    private List<String> list;

    public int getHaskey() {
        return haskey;
    }

    public List<String> getList() {
        return list;
    }
}
