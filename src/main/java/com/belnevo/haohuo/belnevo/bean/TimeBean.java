/*
 * Read-only holder of four strings; with no setter or constructor that takes values, each field
 * stays null unless it is filled reflectively.
 */
package com.belnevo.haohuo.belnevo.bean;

public class TimeBean {
    private String id;
    private String name;
    private String nick;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getType() {
        return type;
    }
}
