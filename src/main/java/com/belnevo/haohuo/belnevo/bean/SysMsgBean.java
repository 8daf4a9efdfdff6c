/*
 * Read-only content, time and title Strings, shaped like NewProfitBean but a separate type.
 */
package com.belnevo.haohuo.belnevo.bean;

public class SysMsgBean {
    private String content;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
