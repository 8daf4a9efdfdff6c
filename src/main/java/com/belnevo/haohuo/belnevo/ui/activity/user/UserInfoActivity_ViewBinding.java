/*
 * Binds the views of UserInfoActivity's layout into the activity's fields and sends clicks on ten
 * of them to the activity's single onClick(View). unbind later undoes all of this. The constructor
 * looks up each required view under a source view and casts it to the field's type. For each
 * clickable view it also keeps the View in a private field, so unbind can remove that view's
 * listener. unbind must run once after construction; a second call throws IllegalStateException
 * because target is cleared first.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks this binding
   * as cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of these View fields holds one clickable view, so unbind can detach its listener without
   * looking the view up again. They are non-null from the end of the constructor until unbind.
   */
  private View view2131297317;

  private View view2131297431;

  private View view2131297270;

  private View view2131297246;

  private View view2131297394;

  private View view2131297320;

  private View view2131297354;

  private View view2131297418;

  private View view2131296525;

  private View view2131297298;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed once the activity's
    // layout has been set into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. A layout
    // missing any of these ids therefore fails here, not later with a null field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseBar.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    // A view that has both a field and a click handler is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    view2131297317 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same onClick, which tells the rows apart by the id of the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onClick'");
    target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHobbyName = Utils.findRequiredViewAsType(source, R.id.tv_hobby_name, "field 'tvHobbyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hobby_name, "field 'rlHobbyName' and method 'onClick'");
    target.rlHobbyName = Utils.castView(view, R.id.rl_hobby_name, "field 'rlHobbyName'", RelativeLayout.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_name, "field 'rlJobName' and method 'onClick'");
    target.rlJobName = Utils.castView(view, R.id.rl_job_name, "field 'rlJobName'", RelativeLayout.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlQqWx and the views after it have no companion text field bound here.
    view = Utils.findRequiredView(source, R.id.rl_qq_wx, "field 'rlQqWx' and method 'onClick'");
    target.rlQqWx = Utils.castView(view, R.id.rl_qq_wx, "field 'rlQqWx'", RelativeLayout.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rl_ad' and method 'onClick'");
    target.rl_ad = Utils.castView(view, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views. Code that touches them after
    // unbind gets a NullPointerException.
    target.title_bar = null;
    target.base_bar = null;
    target.userImg = null;
    target.rlImg = null;
    target.tvNick = null;
    target.rlNick = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvHobbyName = null;
    target.rlHobbyName = null;
    target.tvJobName = null;
    target.rlJobName = null;
    target.rlQqWx = null;
    target.bt_submit = null;
    target.rl_ad = null;

    // Listeners are removed through the views held here, because target's fields were just
    // cleared. The anonymous listeners hold target, so leaving them attached would keep the
    // activity reachable from the views.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
  }
}
