// Stand-in for the picture selector library's LocalMedia (luck PictureSelector): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
