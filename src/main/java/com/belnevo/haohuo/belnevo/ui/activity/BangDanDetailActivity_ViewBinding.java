/*
 * Connects the views of BangDanDetailActivity's layout to the activity's fields and sends the
 * clicks of eight of them to the activity's single onClick method. The two-argument constructor
 * looks up each id under the given root view, checks it against the field's declared type and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * that unbind can later remove the listener it set. unbind may run only once; afterwards every
 * bound field on the activity is null and all eight listeners are detached.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.ExpandableTextView;
import com.shehuan.niv.NiceImageView;

public class BangDanDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the views. The constructor sets it and unbind clears it, and unbind
     * treats a null here as proof that it has already run.
     */
    private BangDanDetailActivity target;
    /**
     * The eight view fields below are kept only so unbind can remove their click listeners,
     * because unbind has already nulled the matching target fields by the time it reaches that
     * step.
     */
    private View viewImgShare; //分享
    private View viewImgReport; //举报
    private View viewRbToupiao; //投票
    private View viewRbZong; //综合
    private View viewLnLeft;
    private View viewLnFabu; //发布
    private View viewLnAdd; //加入
    private View viewLnUser;

    @UiThread
    public BangDanDetailActivity_ViewBinding(BangDanDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must have set its
        // content view before this runs; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BangDanDetailActivity_ViewBinding(final BangDanDetailActivity target, View source) {
        this.target = target;
        // Scratch reference reused for each clickable view: the view is found as a plain View,
        // cast into the typed field, saved for unbind, then given its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view has another class, and the quoted text names the field in that message; one
        // missing id therefore aborts the whole binding.
        target.rl_native = Utils.findRequiredViewAsType(source, R.id.rl_native, "field 'rl_native'", RelativeLayout.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.tv_bangdan_title = Utils.findRequiredViewAsType(source, R.id.tv_bangdan_title, "field 'tv_bangdan_title'", TextView.class);
        // tv_inro must be the project's ExpandableTextView in the layout, not a plain TextView, or
        // the type check throws.
        target.tv_inro = Utils.findRequiredViewAsType(source, R.id.tv_inro, "field 'tv_inro'", ExpandableTextView.class);
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", NiceImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_touxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tv_touxian'", TextView.class);
        target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
        target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
        target.tv_zuren = Utils.findRequiredViewAsType(source, R.id.tv_zuren, "field 'tv_zuren'", TextView.class);
        target.cb_attent = Utils.findRequiredViewAsType(source, R.id.cb_attent, "field 'cb_attent'", CheckBox.class);
        target.recyclerView_lable = Utils.findRequiredViewAsType(source, R.id.recyclerView_lable, "field 'recyclerView_lable'", RecyclerView.class);
        target.nestedScroollView = Utils.findRequiredViewAsType(source, R.id.nestedScroollView, "field 'nestedScroollView'", NestedScrollView.class);
        target.ln_bg_left = Utils.findRequiredViewAsType(source, R.id.ln_bg_left, "field 'ln_bg_left'", LinearLayout.class);
        target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
        target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
        // The description names both the field and the onClick method, so a missing view is
        // reported for both uses.
        view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
        target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
        viewImgShare = view;
        // Butter Knife's debouncing listener drops a click that arrives before an earlier accepted
        // click has finished on the main thread, so a quick double tap reaches onClick only once.
        // Its enable flag is shared by all these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same target.onClick, so the activity must tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_report, "field 'img_report' and method 'onClick'");
        target.img_report = Utils.castView(view, R.id.img_report, "field 'img_report'", ImageView.class);
        viewImgReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_native = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tv_native'", TextView.class);
        target.rb_type = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rb_type'", RadioGroup.class);
        // For this RadioButton the listener runs as well as the button's own check-state change;
        // it does not replace that change.
        view = Utils.findRequiredView(source, R.id.rb_toupiao, "field 'rb_toupiao' and method 'onClick'");
        target.rb_toupiao = Utils.castView(view, R.id.rb_toupiao, "field 'rb_toupiao'", RadioButton.class);
        viewRbToupiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zong, "field 'rb_zong' and method 'onClick'");
        target.rb_zong = Utils.castView(view, R.id.rb_zong, "field 'rb_zong'", RadioButton.class);
        viewRbZong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
        target.tv_cai_count = Utils.findRequiredViewAsType(source, R.id.tv_cai_count, "field 'tv_cai_count'", TextView.class);
        target.ln_zan = Utils.findRequiredViewAsType(source, R.id.ln_zan, "field 'ln_zan'", LinearLayout.class);
        target.ln_cai = Utils.findRequiredViewAsType(source, R.id.ln_cai, "field 'ln_cai'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
        target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
        viewLnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // cardview, ln_do and ln_creat get no listener here; only the views saved in the private
        // fields are wired to onClick.
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.ln_do = Utils.findRequiredViewAsType(source, R.id.ln_do, "field 'ln_do'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_fabu, "field 'ln_fabu' and method 'onClick'");
        target.ln_fabu = Utils.castView(view, R.id.ln_fabu, "field 'ln_fabu'", LinearLayout.class);
        viewLnFabu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_add, "field 'ln_add' and method 'onClick'");
        target.ln_add = Utils.castView(view, R.id.ln_add, "field 'ln_add'", LinearLayout.class);
        viewLnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ln_creat = Utils.findRequiredViewAsType(source, R.id.ln_creat, "field 'ln_creat'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_user, "field 'ln_user' and method 'onClick'");
        target.ln_user = Utils.castView(view, R.id.ln_user, "field 'ln_user'", LinearLayout.class);
        viewLnUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the activity's view references and the listeners set up in the constructor; calling
     * it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        BangDanDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before anything else, so any later call fails the null check
        // above.
        this.target = null;
        target.rl_native = null;
        target.img_bg = null;
        target.tv_bangdan_title = null;
        target.tv_inro = null;
        target.user_img = null;
        target.tv_nick = null;
        target.tv_touxian = null;
        target.tv_fensi = null;
        target.tv_totle = null;
        target.tv_zuren = null;
        target.cb_attent = null;
        target.recyclerView_lable = null;
        target.nestedScroollView = null;
        target.ln_bg_left = null;
        target.img_left = null;
        target.img_collect = null;
        target.img_share = null;
        target.img_report = null;
        target.tv_native = null;
        target.rb_type = null;
        target.rb_toupiao = null;
        target.rb_zong = null;
        target.recyclerView = null;
        target.springview = null;
        target.tv_zan_count = null;
        target.tv_cai_count = null;
        target.ln_zan = null;
        target.ln_cai = null;
        target.ln_left = null;
        target.cardview = null;
        target.ln_do = null;
        target.ln_fabu = null;
        target.ln_add = null;
        target.ln_creat = null;
        target.ln_user = null;

        // Listeners are removed through the saved views because the target fields were nulled
        // above. Each saved view is non-null here, since the constructor either assigned all eight
        // or threw.
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
        viewImgReport.setOnClickListener(null);
        viewImgReport = null;
        viewRbToupiao.setOnClickListener(null);
        viewRbToupiao = null;
        viewRbZong.setOnClickListener(null);
        viewRbZong = null;
        viewLnLeft.setOnClickListener(null);
        viewLnLeft = null;
        viewLnFabu.setOnClickListener(null);
        viewLnFabu = null;
        viewLnAdd.setOnClickListener(null);
        viewLnAdd = null;
        viewLnUser.setOnClickListener(null);
        viewLnUser = null;
    }
}
