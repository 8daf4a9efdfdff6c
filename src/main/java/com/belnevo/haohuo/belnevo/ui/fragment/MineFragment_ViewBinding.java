/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by ID under a
 * given root, stores it in the fragment's fields with the expected type, and routes clicks on most
 * of them to the fragment's single onClick handler. The binder keeps its own references to every
 * view it gave a listener. Later, unbind uses them to null the fragment's view fields and detach
 * those listeners. Construction comes first, and unbind may be called once; a second call throws.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.shehuan.niv.NiceImageView;

/**
 * Implements the library's Unbinder contract, so everything bound here can be released through one
 * unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and its null state
     * is what marks the bindings as cleared.
     */
    private MineFragment target;

    /**
     * Each of these holds one view that received a click listener. They are kept apart from the
     * fragment's fields so unbind can still remove the listener after those fields are nulled.
     */
    private View view2131298239;
    private View view2131298225;
    private View view2131298262;
    private View view2131298213;
    private View view2131299024;
    private View view2131299061;
    private View view2131299064;
    private View view2131299060;
    private View view2131299047;
    private View view2131298254;
    private View view2131299980;
    private View view2131298261;
    private View view2131298282;
    private View view2131299545;
    private View view2131298215;
    private View view2131299021;
    /**
     * The only place the rl_way view is kept, since the fragment receives no field for it.
     */
    private View view2131299057;

    /**
     * Runs on the UI thread with source as the root to search. Every lookup is required, so if an
     * ID is missing under source or maps to a view of another type, the library throws.
     * Construction then stops partway, and the fields assigned before that point stay set on the
     * fragment.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when R.id.ln_foot is absent. The description string names both
        // the field and the method, so the failure message points at what needed the view.
        view = Utils.findRequiredView(source, R.id.ln_foot, "field 'ln_foot' and method 'onClick'");
        // castView checks that the found view is a LinearLayout before it is assigned, so a layout
        // change to another widget type fails here rather than later inside the fragment.
        target.ln_foot = Utils.castView(view, R.id.ln_foot, "field 'ln_foot'", LinearLayout.class);
        // Kept for unbind, which detaches this listener even though the fragment's own field is
        // cleared first.
        view2131298239 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated
        // taps do not each reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same target.onClick with the
                // clicked view, so that view is the only thing that tells the click sources apart.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_collect, "field 'ln_collect' and method 'onClick'");
        target.ln_collect = Utils.castView(view, R.id.ln_collect, "field 'ln_collect'", LinearLayout.class);
        view2131298225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_preson, "field 'ln_preson' and method 'onClick'");
        target.ln_preson = Utils.castView(view, R.id.ln_preson, "field 'ln_preson'", LinearLayout.class);
        view2131298262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_bangdan, "field 'ln_bangdan' and method 'onClick'");
        target.ln_bangdan = Utils.castView(view, R.id.ln_bangdan, "field 'ln_bangdan'", LinearLayout.class);
        view2131298213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClick'");
        target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        view2131299024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yinku, "field 'rl_yinku' and method 'onClick'");
        target.rl_yinku = Utils.castView(view, R.id.rl_yinku, "field 'rl_yinku'", RelativeLayout.class);
        view2131299061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yq, "field 'rl_yq' and method 'onClick'");
        target.rl_yq = Utils.castView(view, R.id.rl_yq, "field 'rl_yq'", RelativeLayout.class);
        view2131299064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yb, "field 'rl_yb' and method 'onClick'");
        target.rl_yb = Utils.castView(view, R.id.rl_yb, "field 'rl_yb'", RelativeLayout.class);
        view2131299060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
        target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
        view2131299047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_message, "field 'ln_message' and method 'onClick'");
        target.ln_message = Utils.castView(view, R.id.ln_message, "field 'ln_message'", LinearLayout.class);
        view2131298254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound without a click, such as this TextView, use findRequiredViewAsType. It
        // combines lookup and type check, and these views need no extra reference for unbind.
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'onClick'");
        target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", NiceImageView.class);
        view2131299980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_foot_num = Utils.findRequiredViewAsType(source, R.id.tv_foot_num, "field 'tv_foot_num'", TextView.class);
        target.tv_shoucang_num = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_num, "field 'tv_shoucang_num'", TextView.class);
        target.tv_renmai_num = Utils.findRequiredViewAsType(source, R.id.tv_renmai_num, "field 'tv_renmai_num'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_touxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tv_touxian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ln_option, "field 'ln_option' and method 'onClick'");
        target.ln_option = Utils.castView(view, R.id.ln_option, "field 'ln_option'", LinearLayout.class);
        view2131298261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_toupiao, "field 'ln_toupiao' and method 'onClick'");
        target.ln_toupiao = Utils.castView(view, R.id.ln_toupiao, "field 'ln_toupiao'", LinearLayout.class);
        view2131298282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        // Despite its prefix, tv_comment is checked as a LinearLayout here, so the view at that ID
        // in the layout must be a LinearLayout or a subclass of it.
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", LinearLayout.class);
        view2131299545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_baoliao, "field 'ln_baoliao' and method 'onClick'");
        target.ln_baoliao = Utils.castView(view, R.id.ln_baoliao, "field 'ln_baoliao'", LinearLayout.class);
        view2131298215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onClick'");
        target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
        view2131299021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_cont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tv_cont'", TextView.class);
        // rl_way is wired only for clicks. Its description names just the method, nothing is
        // assigned on the fragment, and unbind reaches it solely through view2131299057.
        view = Utils.findRequiredView(source, R.id.rl_way, "method 'onClick'");
        view2131299057 = view;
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
        MineFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared at the start so the check above fails on any later call.
        this.target = null;

        // Nulls every fragment field the constructor set, so the fragment holds no views from this
        // layout once unbound. Fragment code that reads these fields afterwards sees null.
        target.ln_foot = null;
        target.ln_collect = null;
        target.ln_preson = null;
        target.ln_bangdan = null;
        target.rl_message = null;
        target.rl_yinku = null;
        target.rl_yq = null;
        target.rl_yb = null;
        target.rl_setting = null;
        target.ln_message = null;
        target.tv_username = null;
        target.user_img = null;
        target.tv_foot_num = null;
        target.tv_shoucang_num = null;
        target.tv_renmai_num = null;
        target.tv_message = null;
        target.tv_touxian = null;
        target.ln_option = null;
        target.ln_toupiao = null;
        target.tv_comment = null;
        target.ln_baoliao = null;
        target.tv_money = null;
        target.rl_login = null;
        target.tv_cont = null;

        // Listener removal goes through the binder's own references, which is why they were
        // stored. Each is then nulled so this binder no longer holds the view either.
        view2131298239.setOnClickListener(null);
        view2131298239 = null;
        view2131298225.setOnClickListener(null);
        view2131298225 = null;
        view2131298262.setOnClickListener(null);
        view2131298262 = null;
        view2131298213.setOnClickListener(null);
        view2131298213 = null;
        view2131299024.setOnClickListener(null);
        view2131299024 = null;
        view2131299061.setOnClickListener(null);
        view2131299061 = null;
        view2131299064.setOnClickListener(null);
        view2131299064 = null;
        view2131299060.setOnClickListener(null);
        view2131299060 = null;
        view2131299047.setOnClickListener(null);
        view2131299047 = null;
        view2131298254.setOnClickListener(null);
        view2131298254 = null;
        view2131299980.setOnClickListener(null);
        view2131299980 = null;
        view2131298261.setOnClickListener(null);
        view2131298261 = null;
        view2131298282.setOnClickListener(null);
        view2131298282 = null;
        view2131299545.setOnClickListener(null);
        view2131299545 = null;
        view2131298215.setOnClickListener(null);
        view2131298215 = null;
        view2131299021.setOnClickListener(null);
        view2131299021 = null;
        view2131299057.setOnClickListener(null);
        view2131299057 = null;
    }
}
