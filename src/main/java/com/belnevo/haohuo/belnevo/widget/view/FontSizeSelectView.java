/*
 * Inflates a three-button layout into itself and lets ButterKnife bind the fields and click
 * handlers, and each click handler passes its button to select, which leaves only that button
 * marked selected.
 */
package com.belnevo.haohuo.belnevo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnevo.haohuo.belnevo.R;

/**
 * Row of three font size buttons; the tapped one is marked selected.
 */
public class FontSizeSelectView extends LinearLayout {
    @BindView(R.id.btn_font_size_small)
    Button btn_font_size_small;
    @BindView(R.id.btn_font_size_normal)
    Button btn_font_size_normal;
    @BindView(R.id.btn_font_size_big)
    Button btn_font_size_big;

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.font_size_select_view, this);
        // Binding must follow the inflate, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * All three flags are written every time, so the previously selected button is cleared.
     * Passing any other view clears all three.
     */
    private void select(Button button) {
        btn_font_size_small.setSelected(button == btn_font_size_small);
        btn_font_size_normal.setSelected(button == btn_font_size_normal);
        btn_font_size_big.setSelected(button == btn_font_size_big);
    }

    @OnClick(R.id.btn_font_size_small)
    void btn_font_size_small_onClick() {
        select(btn_font_size_small);
    }

    @OnClick(R.id.btn_font_size_normal)
    void btn_font_size_normal_onClick() {
        select(btn_font_size_normal);
    }

    @OnClick(R.id.btn_font_size_big)
    void btn_font_size_big_onClick() {
        select(btn_font_size_big);
    }
}
