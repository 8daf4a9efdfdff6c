/*
 * One read-only String title, null on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class SearchCity {
    private String title;

    public String getTitle() {
        return title;
    }
}
