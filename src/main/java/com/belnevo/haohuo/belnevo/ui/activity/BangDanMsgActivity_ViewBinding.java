/*
 * Binds the four views of BangDanMsgActivity by id when constructed and nulls them again in
 * unbind, which throws if it is called a second time.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class BangDanMsgActivity_ViewBinding implements Unbinder {

    private BangDanMsgActivity target;

    @UiThread
    public BangDanMsgActivity_ViewBinding(BangDanMsgActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BangDanMsgActivity_ViewBinding(BangDanMsgActivity target, View source) {
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type.
        this.target = target;
        target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BangDanMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails the check above.
        this.target = null;
        target.baseBar = null;
        target.titleBar = null;
        target.springview = null;
        target.recyclerView = null;
    }
}
