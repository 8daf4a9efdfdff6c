package com.belnevo.haohuo.belnevo.widget;

import android.view.View;

/**
 * Holds the callback a row's ViewHolder implements so WeSwipe can slide it open.
 */
public class WeSwipeHelper {

    public interface SwipeLayoutTypeCallBack {
        /** How far the row opens, in px; 0 keeps the row from sliding. */
        float getSwipeWidth();

        /** The view slid sideways when the menu follows the row (type 2). */
        View needSwipeLayout();

        /** The visible content slid off the menu lying under it (type 1). */
        View onScreenView();
    }
}
