/*
 * Binds the views of an option detail screen to fields of OptionDetailActivity and routes taps on
 * sixteen of them to the activity's single onClick method. The constructor looks up every view by
 * id under one source view, assigns it to the matching activity field, and attaches a debounced
 * click listener where a handler is bound. Each clickable view is also kept in a private field,
 * because unbind nulls the activity's fields first and then uses these references to remove the
 * listeners. The expected sequence is one construction after the layout exists and exactly one
 * unbind; a second unbind throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.shehuan.niv.NiceImageView;

public class OptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null here marks the bindings
   * as already released.
   */
  private OptionDetailActivity target;

  /**
   * This field and the fifteen below hold the same view objects as the activity's clickable
   * fields. They stay valid after unbind nulls the activity's fields, which is why listener
   * removal goes through them.
   */
  private View imgCollectView;

  private View imgShareView;

  private View imgReportView;

  private View rlYouhuiMoreView;

  private View rlAddressMoreView;

  private View lnLeftView;

  private View lnAddCommentView;

  private View lnAddComentOneView;

  private View lnAddYhView;

  private View lnAddLocationView;

  private View lnAddBaoliaoView;

  private View lnUserView;

  private View btToupiaoView;

  private View lnCollectView;

  private View lnComment2View;

  private View lnShareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails and the constructor throws.
   */
  @UiThread
  public OptionDetailActivity_ViewBinding(OptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws with the quoted
   * field description, and any fields assigned before that point stay set on the activity.
   */
  @UiThread
  public OptionDetailActivity_ViewBinding(final OptionDetailActivity target, View source) {
    this.target = target;

    // These lookups have no handler, so a single find-and-cast call is enough and nothing is kept
    // in this class.
    target.rl_native = Utils.findRequiredViewAsType(source, R.id.rl_native, "field 'rl_native'", RelativeLayout.class);
    target.nestedScroollView = Utils.findRequiredViewAsType(source, R.id.nestedScroollView, "field 'nestedScroollView'", NestedScrollView.class);
    target.ln_bg_left = Utils.findRequiredViewAsType(source, R.id.ln_bg_left, "field 'ln_bg_left'", LinearLayout.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    // Reused for each clickable view. It holds the untyped view long enough to cast it for the
    // activity field, store it in a private field and attach the listener.
    View view;
    // The description names both the field and the onClick method, so an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onClick'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    imgCollectView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs its re-enable post. A quick double tap across two of these views therefore
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler forwards the tapped view to the same onClick, so the activity has to tell
        // the sources apart by view id. The captured target is the constructor parameter, not the
        // field that unbind clears.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report, "field 'img_report' and method 'onClick'");
    target.img_report = Utils.castView(view, R.id.img_report, "field 'img_report'", ImageView.class);
    imgReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header, author and statistics views below are only assigned. Any listeners they need,
    // such as for the cb_attent checkbox, are not set up here.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_option_title = Utils.findRequiredViewAsType(source, R.id.tv_option_title, "field 'tv_option_title'", TextView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", NiceImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_touxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tv_touxian'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tv_zuren = Utils.findRequiredViewAsType(source, R.id.tv_zuren, "field 'tv_zuren'", TextView.class);
    target.cb_attent = Utils.findRequiredViewAsType(source, R.id.cb_attent, "field 'cb_attent'", CheckBox.class);
    target.ln_tuijian = Utils.findRequiredViewAsType(source, R.id.ln_tuijian, "field 'ln_tuijian'", LinearLayout.class);
    // The WebView is bound like any other view; loading content and releasing it are left to the
    // activity.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // RecyclerView fields are only found here. Their adapters and layout managers must be set by
    // the activity before they can show anything.
    target.recyclerView_lable = Utils.findRequiredViewAsType(source, R.id.recyclerView_lable, "field 'recyclerView_lable'", RecyclerView.class);
    target.ln_lable = Utils.findRequiredViewAsType(source, R.id.ln_lable, "field 'ln_lable'", LinearLayout.class);
    target.ln_youhui_list = Utils.findRequiredViewAsType(source, R.id.ln_youhui_list, "field 'ln_youhui_list'", LinearLayout.class);
    target.recyclerView_yh = Utils.findRequiredViewAsType(source, R.id.recyclerView_yh, "field 'recyclerView_yh'", RecyclerView.class);
    target.tv_youhui_num = Utils.findRequiredViewAsType(source, R.id.tv_youhui_num, "field 'tv_youhui_num'", TextView.class);
    target.recyclerView_address = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerView_address'", RecyclerView.class);
    target.tv_address_num = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tv_address_num'", TextView.class);
    target.ln_baoliao = Utils.findRequiredViewAsType(source, R.id.ln_baoliao, "field 'ln_baoliao'", LinearLayout.class);
    // Cast to RelativeLayout, so the layout must declare this id with that class or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_youhui_more, "field 'rl_youhui_more' and method 'onClick'");
    target.rl_youhui_more = Utils.castView(view, R.id.rl_youhui_more, "field 'rl_youhui_more'", RelativeLayout.class);
    rlYouhuiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ln_address = Utils.findRequiredViewAsType(source, R.id.ln_address, "field 'ln_address'", LinearLayout.class);
    // Bound the same way as rl_youhui_more and sent to the same onClick, distinguished only by its
    // id.
    view = Utils.findRequiredView(source, R.id.rl_address_more, "field 'rl_address_more' and method 'onClick'");
    target.rl_address_more = Utils.castView(view, R.id.rl_address_more, "field 'rl_address_more'", RelativeLayout.class);
    rlAddressMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ln_left is the clickable container, separate from the img_left and ln_bg_left fields bound
    // earlier, which get no listener.
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ln_youhui = Utils.findRequiredViewAsType(source, R.id.ln_youhui, "field 'ln_youhui'", LinearLayout.class);
    target.tv_youhui_name = Utils.findRequiredViewAsType(source, R.id.tv_youhui_name, "field 'tv_youhui_name'", TextView.class);
    target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
    target.tv_yh_more = Utils.findRequiredViewAsType(source, R.id.tv_yh_more, "field 'tv_yh_more'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.list_commit = Utils.findRequiredViewAsType(source, R.id.list_commit, "field 'list_commit'", RecyclerView.class);
    // The SpringView is bound without any listener; refresh or load callbacks must be registered
    // by the activity.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.ln_add_comment, "field 'ln_add_comment' and method 'onClick'");
    target.ln_add_comment = Utils.castView(view, R.id.ln_add_comment, "field 'ln_add_comment'", LinearLayout.class);
    lnAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and field are spelled ln_add_coment_one, unlike ln_add_comment above, so the two are
    // distinct views with separate layout ids.
    view = Utils.findRequiredView(source, R.id.ln_add_coment_one, "field 'ln_add_coment_one' and method 'onClick'");
    target.ln_add_coment_one = Utils.castView(view, R.id.ln_add_coment_one, "field 'ln_add_coment_one'", LinearLayout.class);
    lnAddComentOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_add_yh, "field 'ln_add_yh' and method 'onClick'");
    target.ln_add_yh = Utils.castView(view, R.id.ln_add_yh, "field 'ln_add_yh'", LinearLayout.class);
    lnAddYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_lable sits among clickable rows but has no handler of its own.
    target.img_lable = Utils.findRequiredViewAsType(source, R.id.img_lable, "field 'img_lable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ln_add_location, "field 'ln_add_location' and method 'onClick'");
    target.ln_add_location = Utils.castView(view, R.id.ln_add_location, "field 'ln_add_location'", LinearLayout.class);
    lnAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_add_baoliao, "field 'ln_add_baoliao' and method 'onClick'");
    target.ln_add_baoliao = Utils.castView(view, R.id.ln_add_baoliao, "field 'ln_add_baoliao'", LinearLayout.class);
    lnAddBaoliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_user, "field 'ln_user' and method 'onClick'");
    target.ln_user = Utils.castView(view, R.id.ln_user, "field 'ln_user'", LinearLayout.class);
    lnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The only Button among the clickable views. It is cast to Button, so a layout that uses a
    // plain view under this id fails here.
    view = Utils.findRequiredView(source, R.id.bt_toupiao, "field 'bt_toupiao' and method 'onClick'");
    target.bt_toupiao = Utils.castView(view, R.id.bt_toupiao, "field 'bt_toupiao'", Button.class);
    btToupiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Declared as RelativeLayout despite its name, so the layout view under this id must be a
    // RelativeLayout.
    target.ln_info = Utils.findRequiredViewAsType(source, R.id.ln_info, "field 'ln_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_collect, "field 'ln_collect' and method 'onClick'");
    target.ln_collect = Utils.castView(view, R.id.ln_collect, "field 'ln_collect'", LinearLayout.class);
    lnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_collect_2 has no listener; taps near it reach onClick only if they land on the enclosing
    // ln_collect or another clickable view.
    target.img_collect_2 = Utils.findRequiredViewAsType(source, R.id.img_collect_2, "field 'img_collect_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ln_comment_2, "field 'ln_comment_2' and method 'onClick'");
    target.ln_comment_2 = Utils.castView(view, R.id.ln_comment_2, "field 'ln_comment_2'", LinearLayout.class);
    lnComment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_share, "field 'ln_share' and method 'onClick'");
    target.ln_share = Utils.castView(view, R.id.ln_share, "field 'ln_share'", LinearLayout.class);
    lnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. Once the constructor returns, every listed field of the activity is non-null.
    target.ln_comment_title = Utils.findRequiredViewAsType(source, R.id.ln_comment_title, "field 'ln_comment_title'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks, or the activity keeps its
   * view references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OptionDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above also trips if this unbind throws
    // partway through.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity no longer holds views after
    // unbind. Code in the activity that reads these fields afterwards gets null.
    target.rl_native = null;
    target.nestedScroollView = null;
    target.ln_bg_left = null;
    target.img_left = null;
    target.img_collect = null;
    target.img_share = null;
    target.img_report = null;
    target.img_bg = null;
    target.tv_sort = null;
    target.tv_option_title = null;
    target.tv_paiming = null;
    target.tv_name = null;
    target.user_img = null;
    target.tv_nick = null;
    target.tv_touxian = null;
    target.tv_fensi = null;
    target.tv_totle = null;
    target.tv_zuren = null;
    target.cb_attent = null;
    target.ln_tuijian = null;
    target.webview = null;
    target.recyclerView_lable = null;
    target.ln_lable = null;
    target.ln_youhui_list = null;
    target.recyclerView_yh = null;
    target.tv_youhui_num = null;
    target.recyclerView_address = null;
    target.tv_address_num = null;
    target.ln_baoliao = null;
    target.rl_youhui_more = null;
    target.ln_address = null;
    target.rl_address_more = null;
    target.ln_left = null;
    target.ln_youhui = null;
    target.tv_youhui_name = null;
    target.tv_price_num = null;
    target.tv_yh_more = null;
    target.tv_comment_num = null;
    target.tv_collect_num = null;
    target.list_commit = null;
    target.springview = null;
    target.ln_add_comment = null;
    target.ln_add_coment_one = null;
    target.tv_comment_title = null;
    target.ln_add_yh = null;
    target.img_lable = null;
    target.ln_add_location = null;
    target.ln_add_baoliao = null;
    target.ln_user = null;
    target.bt_toupiao = null;
    target.ln_info = null;
    target.ln_collect = null;
    target.img_collect_2 = null;
    target.ln_comment_2 = null;
    target.ln_share = null;
    target.ln_comment_title = null;

    // Removes each of the sixteen click listeners and then drops the stored reference. Each
    // anonymous listener holds the activity, so removal stops views that outlive this binding from
    // keeping it alive or calling onClick.
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgReportView.setOnClickListener(null);
    imgReportView = null;
    rlYouhuiMoreView.setOnClickListener(null);
    rlYouhuiMoreView = null;
    rlAddressMoreView.setOnClickListener(null);
    rlAddressMoreView = null;
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnAddCommentView.setOnClickListener(null);
    lnAddCommentView = null;
    lnAddComentOneView.setOnClickListener(null);
    lnAddComentOneView = null;
    lnAddYhView.setOnClickListener(null);
    lnAddYhView = null;
    lnAddLocationView.setOnClickListener(null);
    lnAddLocationView = null;
    lnAddBaoliaoView.setOnClickListener(null);
    lnAddBaoliaoView = null;
    lnUserView.setOnClickListener(null);
    lnUserView = null;
    // The vote button is detached like the other views, through the reference stored in the
    // constructor rather than the activity field, which is already null at this point.
    btToupiaoView.setOnClickListener(null);
    btToupiaoView = null;
    lnCollectView.setOnClickListener(null);
    lnCollectView = null;
    lnComment2View.setOnClickListener(null);
    lnComment2View = null;
    // Last clickable view. After this the binding holds no views, and the target field is already
    // null.
    lnShareView.setOnClickListener(null);
    lnShareView = null;
  }
}
