/*
 * Read-only info and opentime Strings, both null until filled.
 */
package com.belnevo.haohuo.belnevo.bean;

public class RedPackeBean {
    private String info;
    private String opentime;

    public String getInfo() {
        return info;
    }

    public String getOpentime() {
        return opentime;
    }
}
