/*
 * Inflates a vertical layout, binds a toggle button and three selector views, and the toggle's
 * click flips all three selectors together between VISIBLE and GONE.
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
 * Font panel: the btn_img button shows or hides the style, size and colour selectors below it.
 */
public class FontStylePanel extends LinearLayout {
    @BindView(R.id.btn_img)
    Button btn_img;
    @BindView(R.id.fontStyleSelectView)
    FontStyleSelectView cusView_fontStyle;
    @BindView(R.id.fontSizeSelectView)
    FontSizeSelectView cusView_fontSize;
    @BindView(R.id.fontColorSelectView)
    FontsColorSelectView cusView_fontColor;

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.font_style_panel, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_img)
    void btn_img_onClick() {
        // Only the size selector's state is read, and all three are then set to the same value, so
        // a selector changed elsewhere is brought back in step. GONE, unlike INVISIBLE, also frees
        // their space in the layout.
        int visibility = cusView_fontSize.getVisibility() == VISIBLE ? GONE : VISIBLE;
        cusView_fontStyle.setVisibility(visibility);
        cusView_fontSize.setVisibility(visibility);
        cusView_fontColor.setVisibility(visibility);
    }
}
