/*
 * Read-only triple of name, title and value strings; null unless populated reflectively.
 */
package com.belnevo.haohuo.belnevo.bean;

public class WayBean {
    private String name;
    private String title;
    private String value;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
