/*
 * Connects OnlineRetailersFragment to its layout. The constructor looks up a RecyclerView, a
 * SpringView and a set of RelativeLayout entries by ID under the given root, assigns them to the
 * fragment's fields, and sends clicks on the RelativeLayouts to the fragment's onClick. References
 * to the clickable views are kept here so unbind can null the fragment fields and detach the
 * listeners. unbind works once and throws on a repeat.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class OnlineRetailersFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses its null state to detect a second
     * call.
     */
    private OnlineRetailersFragment target;

    /**
     * Views that received a click listener, held here so unbind can detach it after the fragment's
     * fields are cleared.
     */
    private View view2131299054;
    private View view2131298994;
    private View view2131299022;
    private View view2131299023;
    private View view2131298992;
    private View view2131298995;
    private View view2131299038;
    private View view2131299012;

    /**
     * Every lookup is required, so an ID missing under source, or bound to a different widget
     * type, makes the library throw. Construction then aborts, with the fields assigned so far
     * still set.
     */
    @UiThread
    public OnlineRetailersFragment_ViewBinding(final OnlineRetailersFragment target, View source) {
        this.target = target;

        View view;
        // recyclerView and springview get fields but no listener, so they need no stored reference
        // for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        // The description string names both the field and the method because this view serves
        // both. It appears in the failure message if the view is absent.
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rl_type' and method 'onClick'");
        target.rl_type = Utils.castView(view, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
        view2131299054 = view;
        // Each of these listeners passes the clicked view to the same target.onClick, so that view
        // is the only thing distinguishing the entries. Debouncing keeps rapid repeat taps from
        // each reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_baicai, "field 'rl_baicai' and method 'onClick'");
        target.rl_baicai = Utils.castView(view, R.id.rl_baicai, "field 'rl_baicai'", RelativeLayout.class);
        view2131298994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_meiren, "field 'rl_meiren' and method 'onClick'");
        target.rl_meiren = Utils.castView(view, R.id.rl_meiren, "field 'rl_meiren'", RelativeLayout.class);
        view2131299022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_meishi, "field 'rl_meishi' and method 'onClick'");
        target.rl_meishi = Utils.castView(view, R.id.rl_meishi, "field 'rl_meishi'", RelativeLayout.class);
        view2131299023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_babay, "field 'rl_babay' and method 'onClick'");
        target.rl_babay = Utils.castView(view, R.id.rl_babay, "field 'rl_babay'", RelativeLayout.class);
        view2131298992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bang, "field 'rl_bang' and method 'onClick'");
        target.rl_bang = Utils.castView(view, R.id.rl_bang, "field 'rl_bang'", RelativeLayout.class);
        view2131298995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ping, "field 'rl_ping' and method 'onClick'");
        target.rl_ping = Utils.castView(view, R.id.rl_ping, "field 'rl_ping'", RelativeLayout.class);
        view2131299038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
        target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        view2131299012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineRetailersFragment target = this.target;
        // A repeat call finds target already null and throws rather than running the teardown
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springview = null;
        target.rl_type = null;
        target.rl_baicai = null;
        target.rl_meiren = null;
        target.rl_meishi = null;
        target.rl_babay = null;
        target.rl_bang = null;
        target.rl_ping = null;
        target.rl_coupon = null;

        // These references stay valid after the fragment fields are nulled, which is why listener
        // removal uses them instead of the fragment's fields.
        view2131299054.setOnClickListener(null);
        view2131299054 = null;
        view2131298994.setOnClickListener(null);
        view2131298994 = null;
        view2131299022.setOnClickListener(null);
        view2131299022 = null;
        view2131299023.setOnClickListener(null);
        view2131299023 = null;
        view2131298992.setOnClickListener(null);
        view2131298992 = null;
        view2131298995.setOnClickListener(null);
        view2131298995 = null;
        view2131299038.setOnClickListener(null);
        view2131299038 = null;
        view2131299012.setOnClickListener(null);
        view2131299012 = null;
    }
}
