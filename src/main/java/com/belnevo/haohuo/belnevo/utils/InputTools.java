package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class InputTools {

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void HideKeyboard(View v) {
        imm(v).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard 300 ms later.
     */
    public static void TimerHideKeyboard(final View v) {
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                HideKeyboard(v);
            }
        }, 300);
    }

    /**
     * "open" shows the keyboard for edittext, "close" hides it.
     */
    public static void KeyBoard(EditText edittext, String status) {
        if ("open".equals(status)) {
            imm(edittext).showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
        } else {
            imm(edittext).hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    /**
     * Whether the keyboard is showing: hiding it tells, and it is shown again if it was.
     */
    public static boolean KeyBoard(EditText edittext) {
        InputMethodManager imm = imm(edittext);
        if (imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0)) {
            imm.showSoftInput(edittext, 0);
            return true;
        }
        return false;
    }
}
