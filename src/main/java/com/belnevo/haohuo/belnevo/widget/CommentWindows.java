/*
 * Shows a bottom-anchored popup with a text field and a submit button for writing a comment, and
 * hands the typed text to a caller-supplied callback. The constructor does all of the setup. It
 * inflates the layout, sets the popup up for outside-tap dismissal and soft-keyboard input, wires
 * the click handlers and asks for the keyboard. show() then places the popup at the bottom of the
 * given view's window. Both submitting and every other way of closing end by closing the keyboard,
 * and the dismiss listener resets the activity window's alpha to 1.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.utils.InputTools;
import com.belnevo.haohuo.belnevo.utils.KeyBoardUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;

public class CommentWindows {
    private Context context;
    private PopupWindow popupWindow;
    private TextView tv_cancle, tv_empty;
    private View view;
    private EditText ed_search;
    /**
     * Receives the comment text; it is called only from the submit handler, and only when the text
     * is non-empty.
     */
    private onItemClick onItemClick;
    public interface onItemClick {
        void OnClick(String content);
    }

    public CommentWindows(final Context context, final View view, onItemClick onItemClick) {
        this.context = context;
        this.onItemClick=onItemClick;
        this.view = view;
        this.onItemClick = onItemClick;
        // The context must be an Activity; any other Context makes this cast throw a
        // ClassCastException.
        final Activity activity = (Activity) context;
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        activity.getWindow().setAttributes(lp);
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        int screenWidth = outMetrics.widthPixels;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.reply_popupwindows, null);
        final EditText ed_comment = (EditText) contentView.findViewById(R.id.ed_comment);
        TextView submit = (TextView) contentView.findViewById(R.id.bt_submit);

        // The passed view is only provisional content: two lines below, setContentView replaces it
        // with the inflated layout. The field keeps the view as the anchor for show().
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(screenWidth);//设置弹出窗体的宽


        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);


        // The second call replaces the first. The mode in effect is therefore resizing for the
        // keyboard, combined with a request to show the keyboard when the popup gains focus.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        ed_comment.requestFocus();
        ed_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InputTools.KeyBoard(ed_comment)) {
                    InputTools.KeyBoard(ed_comment, "open");
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; whitespace-only text such as " " is
                // passed to the callback unchanged.
                if (ed_comment.getText().toString().isEmpty()) {
                    ToastUtils.show(context, "请输入评论");
                } else {
                    onItemClick.OnClick(ed_comment.getText().toString());
                }
                // Both branches reach this point, so an empty submission also closes the keyboard
                // and dismisses the popup after showing the toast.
                KeyBoardUtils.closeKeybord(ed_comment, context);
                if (InputTools.KeyBoard(ed_comment)) {
                    InputTools.KeyBoard(ed_comment, "close");
                }
                dissMiss();
            }
        });
        InputTools.KeyBoard(ed_comment, "open");


        // Runs on every dismissal, whether from an outside tap, a back press or dissMiss(), so the
        // alpha reset and the keyboard closing happen however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                ed_comment.clearFocus();
                KeyBoardUtils.closeKeybord(ed_comment, context);
                if (InputTools.KeyBoard(ed_comment)) {
                    InputTools.KeyBoard(ed_comment, "close");
                }
            }
        });
    }

    public void show() {

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    public boolean isShow() {
        if (popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void dissMiss() {
        popupWindow.dismiss();

    }
}
