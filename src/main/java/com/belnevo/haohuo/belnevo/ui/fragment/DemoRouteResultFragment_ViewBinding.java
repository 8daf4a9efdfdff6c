/*
 * Wires a DemoRouteResultFragment to its layout. The constructor finds eleven views in the source
 * view, casts each to its expected widget type and assigns it to a fragment field. It also routes
 * clicks on six of them, the three route tabs and three buttons, to the fragment's single onClick.
 * Those six views are kept in this object as well, so unbind can detach their listeners after
 * clearing the fragment's fields. Build it after the layout exists and call unbind once when the
 * view goes away.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BNRecyclerView;
import com.belnevo.haohuo.belnevo.widget.BNScrollLayout;
import com.belnevo.haohuo.belnevo.widget.BNScrollView;

public class DemoRouteResultFragment_ViewBinding implements Unbinder {
  private DemoRouteResultFragment target;

  /**
   * These six fields each hold a view that got a click listener; unbind needs them because it
   * nulls the fragment's own fields before it removes the listeners.
   */
  private View view2131299076;

  private View view2131299077;

  private View view2131299078;

  private View view2131297338;

  private View view2131297337;

  private View view2131297327;

  @UiThread
  public DemoRouteResultFragment_ViewBinding(final DemoRouteResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent, and
    // castView fails if the view is not a LinearLayout. The view is looked up once, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.route_0, "field 'mLayout_tab0' and method 'onClick'");
    target.mLayout_tab0 = Utils.castView(view, R.id.route_0, "field 'mLayout_tab0'", LinearLayout.class);
    view2131299076 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call; target is declared
    // final so this anonymous class can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the fragment has to
        // branch on that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_1, "field 'mLayout_tab1' and method 'onClick'");
    target.mLayout_tab1 = Utils.castView(view, R.id.route_1, "field 'mLayout_tab1'", LinearLayout.class);
    view2131299077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_2, "field 'mLayout_tab2' and method 'onClick'");
    target.mLayout_tab2 = Utils.castView(view, R.id.route_2, "field 'mLayout_tab2'", LinearLayout.class);
    view2131299078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views only need fields, not listeners, so findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.mRl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'mRl_button'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", BNRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'scrollView'", BNScrollView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_3tab, "field 'layoutTab'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollLayout'", BNScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_navi, "field 'btn_start_navi' and method 'onClick'");
    target.btn_start_navi = Utils.castView(view, R.id.btn_start_navi, "field 'btn_start_navi'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_road, "field 'btn_road' and method 'onClick'");
    target.btn_road = Utils.castView(view, R.id.btn_road, "field 'btn_road'", Button.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullView, "field 'btn_fullView' and method 'onClick'");
    target.btn_fullView = Utils.castView(view, R.id.btn_fullView, "field 'btn_fullView'", Button.class);
    view2131297327 = view;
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
    DemoRouteResultFragment target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout_tab0 = null;
    target.mLayout_tab1 = null;
    target.mLayout_tab2 = null;
    target.mRl_button = null;
    target.mRecyclerView = null;
    target.scrollView = null;
    target.layoutTab = null;
    target.scrollLayout = null;
    target.btn_start_navi = null;
    target.btn_road = null;
    target.btn_fullView = null;

    // Removing each stored view's listener stops the view from keeping the fragment reachable
    // through it once the binding is dropped.
    view2131299076.setOnClickListener(null);
    view2131299076 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
    view2131299078.setOnClickListener(null);
    view2131299078 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
