// Stand-in for the status-bar library's ImmersionBar (gyf barlibrary): applies the status-bar
// colour, dark font, transparent/hidden bars and title-bar offset through the platform Window API.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Collects settings through chained calls and applies them only in init(), so each with() starts
 * from nothing. On API 21+ it clears translucent status and sets the bar colours, then builds the
 * system-UI flags. It moves marginView's top margin and titleView's top padding down by the
 * status-bar height, counting from the values first recorded for each view.
 */
public class ImmersionBar {
    // Original top margin / padding and height of offset views, so repeated init() calls don't add up.
    private static final Map<View, int[]> ORIGINAL = new WeakHashMap<>();
    private final Activity activity;
    private Integer statusColor;
    private boolean transparent, darkFont;
    private BarHide barHide;
    private View marginView, titleView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public static boolean hasNavigationBar(Activity activity) {
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && activity.getResources().getBoolean(id);
    }

    public ImmersionBar transparentBar() {
        transparent = true;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    // Flyme OS only; nothing to apply on other systems.
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar titleBarMarginTop(View view) {
        marginView = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId, View rootView) {
        titleView = rootView.findViewById(viewId);
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusColor != null) window.setStatusBarColor(statusColor);
            else if (transparent) window.setStatusBarColor(Color.TRANSPARENT);
            if (transparent) window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (transparent || titleView != null) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        int barHeight = statusBarHeight();
        if (marginView != null && marginView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
            lp.topMargin = original(marginView, lp.topMargin)[0] + barHeight;
            marginView.setLayoutParams(lp);
        }
        if (titleView != null) {
            ViewGroup.LayoutParams lp = titleView.getLayoutParams();
            int[] orig = original(titleView, titleView.getPaddingTop());
            titleView.setPadding(titleView.getPaddingLeft(), orig[0] + barHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
            // Only a fixed positive height grows; match_parent and wrap_content heights are
            // negative and stay as they are.
            if (lp != null && orig[1] > 0) {
                lp.height = orig[1] + barHeight;
                titleView.setLayoutParams(lp);
            }
        }
    }

    private static int[] original(View view, int top) {
        int[] orig = ORIGINAL.get(view);
        if (orig == null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            orig = new int[]{top, lp == null ? 0 : lp.height};
            ORIGINAL.put(view, orig);
        }
        return orig;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
