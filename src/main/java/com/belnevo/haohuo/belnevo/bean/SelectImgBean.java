/*
 * Mutable pair of a LocalMedia from the picture library and an int type, which defaults to 0.
 * setLocalMedia stores the reference it is given.
 */
package com.belnevo.haohuo.belnevo.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class SelectImgBean {
    private LocalMedia localMedia;
    private int type;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
