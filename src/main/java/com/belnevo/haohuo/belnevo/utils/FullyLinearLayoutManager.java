package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView inside a scroll view: support 28 measures every row of a
 * wrap_content RecyclerView (auto-measure), so the plain manager does it.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
