/*
 * Read-only, Serializable holder of three Strings. With no declared serialVersionUID, changing its
 * fields changes the computed one.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    private String backpic;
    private String id;
    private String pic;

    public String getBackpic() {
        return backpic;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
