// Stand-in for the social share SDK's ShareBoardConfig (umeng socialize): share board look; the
// stand-in board is a plain list, so the shape is not used.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
