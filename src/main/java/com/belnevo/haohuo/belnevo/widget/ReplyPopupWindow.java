/*
 * Shows a full-width reply box at the bottom of an Activity and passes the typed text to a
 * callback. The constructor does most of the work. It dims the activity, inflates the layout, sets
 * up the keyboard handling and the submit button, and adds a dismiss listener that brings the
 * activity back to full brightness. Callers build it with an Activity context, then call show().
 * Submitting always closes the popup, and the callback runs only when the box is not empty.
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

public class ReplyPopupWindow {

    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private EditText ed_comment;


    private onItemClick onItemClick;
    public interface onItemClick {
        /**
         * Gets the text from the edit box when submit is pressed, and only when that text is not
         * empty.
         */
        void OnClick(String content);
    }

    public ReplyPopupWindow(final Context context, View v, onItemClick onClick) {
        this.context = context;
        this.onItemClick =onClick;
        this.view = v;
        this.onItemClick = onClick;
        // The context must be an Activity, or this cast throws ClassCastException.
        final Activity activity = (Activity) context;
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dimming happens as soon as this object is built, not in show(). Only the dismiss
        // listener sets alpha back to 1.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        View contentView = LayoutInflater.from(context).inflate(R.layout.reply_popupwindows, null);
        ed_comment = contentView.findViewById(R.id.ed_comment);

        TextView  bt_submit = contentView.findViewById(R.id.bt_submit);


        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The view passed in here is
        // replaced by the inflated layout on the next lines and is kept only as the anchor for
        // show().
        popupWindow = new PopupWindow(v, -1, -2);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        popupWindow.setContentView(contentView);
        // This replaces the MATCH_PARENT width with the screen width in pixels, read into metrics
        // above.
        popupWindow.setWidth(width);
        // The popup needs a non-null background so that the outside-touch and back-key dismissal
        // set below work on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call replaces the mode set on the line above. The combined flags open the keyboard
        // with the popup and resize the window so the box stays above the keyboard.
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        ed_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keyboard only when the one-argument check reports that it is not
                // already open.
                if(!InputTools.KeyBoard(ed_comment)){
                    InputTools.KeyBoard(ed_comment,"open");
                }

            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and skips the callback. The popup still closes
                // further down.
                if(ed_comment.getText().toString().isEmpty()){
                    ToastUtils.show(context,"请输入留言");
                }else{
                    onClick.OnClick(ed_comment.getText().toString());
                }

                // The keyboard is closed through both helpers before dismissing, so it does not
                // stay up after the popup is gone.
                KeyBoardUtils.closeKeybord(ed_comment,context);
                if(InputTools.KeyBoard(ed_comment)){
                    InputTools.KeyBoard(ed_comment,"close");
                }
                dissMiss();

            }
        });

        // Asks for the keyboard when the popup is built, and show() asks again if it is not open.
        InputTools.KeyBoard(ed_comment,"open");


        // restore the window brightness and hide the keyboard on dismiss
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // lp is the same attributes object that was dimmed in the constructor. Setting
                // alpha to 1 here undoes the dim.
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                KeyBoardUtils.closeKeybord(ed_comment,context);
                if(InputTools.KeyBoard(ed_comment)){
                    InputTools.KeyBoard(ed_comment,"close");
                }
            }
        });

    }


    /**
     * Focuses the edit box and opens the keyboard, then shows the popup at the bottom of the
     * window that holds the anchor view, with no offset.
     */
    public void show(){
        if(!InputTools.KeyBoard(ed_comment)){
            InputTools.KeyBoard(ed_comment,"open");
        }
        ed_comment.requestFocus();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    public boolean isShow(){
        return popupWindow.isShowing();
    }
    /**
     * Dismissing fires the listener set in the constructor, which restores brightness and closes
     * the keyboard.
     */
    public void dissMiss(){
        popupWindow.dismiss();
    }
}
