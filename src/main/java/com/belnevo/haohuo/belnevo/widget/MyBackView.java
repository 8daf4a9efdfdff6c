/*
 * Title bar that inflates layout_mybackview into itself and gets its child fields and back click
 * from ButterKnife through MyBackView_ViewBinding. It offers setters for two title texts and a
 * background, and tapping the back area finishes the hosting activity.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.utils.L;

public class MyBackView extends FrameLayout implements View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tx_title)
    TextView tx_title;
    @BindView(R.id.tv_tile_2)
    TextView tv_tile_2;
    @BindView(R.id.ln_backview)RelativeLayout ln_backview;

    /**
     * Only the XML constructor exists. bind must come after inflate so the ids are present in this
     * view.
     */
    public MyBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mybackview, this);
        ButterKnife.bind(this);
    }
    public void setTitleText(String title_text){
        tx_title.setText(title_text);
    }
    public void setTitleText2(String title_text){
        tv_tile_2.setText(title_text);
    }
    /**
     * Besides applying the background resource, it sets both title texts to white.
     */
    public  void setbackground(int background){
        ln_backview.setBackgroundResource(background);
        tx_title.setTextColor(getResources().getColor(R.color.white));
        tv_tile_2.setTextColor(getResources().getColor(R.color.white));
    }
    public void  hideBackImage(){
        rl_back.setVisibility(View.GONE);
    }
    /**
     * Makes the second title visible and sends its clicks to the given listener; nothing is hidden
     * here.
     */
    public void  hideTitle(OnClickListener listener){
        tv_tile_2.setVisibility(View.VISIBLE);
        tv_tile_2.setOnClickListener(listener);
    }
    @Override
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // The id check keeps the finish to rl_back taps. The view's context must be an Activity
        // for the cast.
        if (view.getId()==R.id.rl_back){
            L.e("点击了");
            ((Activity)getContext()).finish();
        }
    }
}
