/*
 * Shows a list of strings in a PopupWindow dropped below an anchor view; tapping a row passes that
 * string to the onItemClick callback and dismisses the popup. Everything is built in the
 * constructor, so show() only positions the popup. The popup spans the screen width and the screen
 * height minus the anchor's measured height, so the anchor should already be measured when this
 * object is constructed.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.utils.L;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Field;
import java.util.List;

public class MoneyInfoWindows {

    private Context context;
    private PopupWindow popupWindow;
    private onItemClick onItemClick;
    private View view;
    private boolean isScrenn = false;
    private CommonAdapter<String> adapter;
    /**
     * Held by reference and shared with the adapter; the click handler reads the tapped row from
     * this same list.
     */
    private List<String> list;
    public MoneyInfoWindows(final Context context, View view, final List<String> list, final onItemClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.view = view;
        this.list=list;
        this.onItemClick = onItemClick;
        // The context must be an Activity or this cast throws. The window attributes are read and
        // written back without change.
        Activity myContext = (Activity) context;
        WindowManager.LayoutParams params = myContext.getWindow().getAttributes();
        myContext.getWindow().setAttributes(params);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) myContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;//获取屏幕高
        int screenWImith = dm.widthPixels;//获取屏幕宽
        View myView = LayoutInflater.from(context).inflate(R.layout.money_info_type_windows, null);
        LinearLayout ln_title=(LinearLayout) myView.findViewById(R.id.ln_title);
        RecyclerView recyclerView=(RecyclerView) myView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter=new CommonAdapter<String>(context,R.layout.money_type_item,list) {
            @Override
            protected void convert(ViewHolder viewHolder, String s, int i) {
                viewHolder.setText(R.id.tv_info,s);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The callback runs before the dismiss, so it sees the popup still open.
                onItemClick.OnNextClick(list.get(position));
                dissMiss();
                L.i("====>"+list.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        popupWindow = new PopupWindow(context);
        myView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        popupWindow.setContentView(myView);
        popupWindow.setWidth(screenWImith);
        // Example: on a 1920px-tall screen with a 120px anchor the popup is 1800px tall. An anchor
        // not yet measured has height 0, which gives the full screen height.
        popupWindow.setHeight(screenHeight - view.getMeasuredHeight());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With focus the popup receives key events such as back, while touches outside it do not
        // close it.
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(false); //设置不允许在外点击消失
        popupWindow.setTouchable(true); //设置PopupWindow可触摸
        popupWindow.setClippingEnabled(false);
        // On API 21 and later, the private mLayoutInScreen field is set by reflection so the popup
        // is laid out against the whole screen, together with the disabled clipping above. If the
        // field is missing or inaccessible, the stack trace is printed and construction continues.
        if (Build.VERSION.SDK_INT >= 21) {
            Field field = null;
            try {
                field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Writes the activity window's current attributes back unchanged.
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }
    public void show() {
        // Places the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(view);
    }
    public boolean isShow(){
        return popupWindow.isShowing();
    }
    public void dissMiss(){
        popupWindow.dismiss();
    }

    /**
     * Receives the text of the tapped row.
     */
    public interface onItemClick {
        public void OnNextClick(String typename);
    }

}
