// Stand-in for the picture selector library's PictureMimeType (luck PictureSelector): media kinds.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }
}
