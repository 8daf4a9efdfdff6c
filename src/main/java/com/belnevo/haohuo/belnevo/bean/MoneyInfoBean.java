/*
 * Read-only set of four Strings. money is text, so any sum over it needs parsing by the caller.
 */
package com.belnevo.haohuo.belnevo.bean;

public class MoneyInfoBean {
    private String content;
    private String ctime;
    private String money;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
