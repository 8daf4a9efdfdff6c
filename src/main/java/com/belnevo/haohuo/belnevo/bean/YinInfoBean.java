/*
 * Four read-only strings (addtime, content, money, title); each is null unless populated
 * reflectively.
 */
package com.belnevo.haohuo.belnevo.bean;

public class YinInfoBean {
    private String addtime;
    private String content;
    private String money;
    private String title;

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
