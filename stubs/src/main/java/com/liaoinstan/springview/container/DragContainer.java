// Stand-in (liaoinstan SpringView): the callbacks SpringView makes on its header and footer.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DragContainer {
    // Returns the view to show; it may already be attached to viewGroup.
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    // Pull distance past which releasing starts the refresh / load.
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    public abstract void onPreDrag(View rootView);

    public abstract void onDropAnim(View rootView, int dy);

    // Called when the pull crosses the limit; movingUp tells the direction of the crossing
    // (header: true when going back under the limit; footer: true when going past it).
    public abstract void onLimitDes(View rootView, boolean movingUp);

    public abstract void onStartAnim();

    public abstract void onFinishAnim();
}
