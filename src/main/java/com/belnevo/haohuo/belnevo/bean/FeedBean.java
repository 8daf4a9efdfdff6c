/*
 * Read-only String id and name, both null on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class FeedBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
