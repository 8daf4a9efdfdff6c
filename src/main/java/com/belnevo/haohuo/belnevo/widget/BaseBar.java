package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

/**
 * Title bar: back image on the left (finishes the host activity), title in the centre, and an
 * image or a text on the right whose clicks go to setOnRight.
 */
public class BaseBar extends FrameLayout {
    private ImageView img_left, img_right;
    private TextView tv_title, tv_right;

    public BaseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_bar, this);
        img_left = findViewById(R.id.base_bar_img_left);
        img_right = findViewById(R.id.base_bar_img_right);
        tv_title = findViewById(R.id.base_bar_tv_title);
        tv_right = findViewById(R.id.base_bar_tv_right);
        img_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setImg_left(int res) {
        img_left.setImageResource(res);
    }

    public void setTv_title(String title) {
        tv_title.setText(title);
    }

    public void setImg_right(int res) {
        img_right.setImageResource(res);
        img_right.setVisibility(VISIBLE);
    }

    public void setTv_right(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    /**
     * Sets the text colour of the right text from a colour resource.
     */
    public void setTvRightBg(int colorRes) {
        tv_right.setTextColor(getResources().getColor(colorRes));
    }

    public void setOnRight(OnClickListener listener) {
        img_right.setOnClickListener(listener);
        tv_right.setOnClickListener(listener);
    }
}
