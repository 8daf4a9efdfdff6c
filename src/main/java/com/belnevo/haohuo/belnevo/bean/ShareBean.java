/*
 * One read-only String pic, null on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class ShareBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
