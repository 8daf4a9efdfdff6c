package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belnevo.haohuo.belnevo.R;

/**
 * Turns taps and long presses on the rows of a RecyclerView into OnItemClickListener calls.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Adds listener to recyclerView in place of the one an earlier call added there, so a list
     * inside a row that is bound again keeps a single listener. The listener is kept as a tag
     * under an existing id (new ids would renumber the bindings' ids).
     */
    public static void setOn(RecyclerView recyclerView, RecyclerItemClickListener listener) {
        Object old = recyclerView.getTag(R.id.recycler_goods);
        if (old instanceof RecyclerItemClickListener) {
            recyclerView.removeOnItemTouchListener((RecyclerItemClickListener) old);
        }
        recyclerView.setTag(R.id.recycler_goods, listener);
        recyclerView.addOnItemTouchListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
