/*
 * Toolbar subclass that, once its children from XML are inflated, looks up its images, search rows
 * and top radio buttons and checks rb_tj by default; it attaches no listeners.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.utils.L;

public class MainActionBar extends Toolbar{
    private ImageView leftImg,rightImg;
    private LinearLayout search,ln_cont,ln_search;
    private RadioGroup radio_top;
    private RadioButton rb_tj,rb_gz,rb_bd;
    private Context context;
    /**
     * Each of the three constructors keeps the context. The one-argument form passes a null
     * attribute set.
     */
    public MainActionBar(Context context) {
        super(context,null);
        this.context=context;
    }

    public MainActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context=context;
    }

    public MainActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onFinishInflate() {
        // Child lookups only work from this callback on, because the layout's children are added
        // before it runs. Both search and ln_search point at the view R.id.ln_search, and rb_gz
        // and rb_bd are found through the ids rb_ds and rb_city.
        super.onFinishInflate();
        L.i("====>点击搜索");
        leftImg= (ImageView) findViewById(R.id.img_left);
        rightImg= (ImageView) findViewById(R.id.img_right);
        search= (LinearLayout) findViewById(R.id.ln_search);
        ln_cont= (LinearLayout) findViewById(R.id.ln_cont);
        //切换
        radio_top= (RadioGroup) findViewById(R.id.radio_top);
        rb_tj= (RadioButton) findViewById(R.id.rb_tj);
        rb_gz= (RadioButton) findViewById(R.id.rb_ds);
        rb_bd= (RadioButton) findViewById(R.id.rb_city);
        ln_search= (LinearLayout) findViewById(R.id.ln_search);
        // Checking rb_tj here makes it the selected button each time the bar is inflated.
        rb_tj.setChecked(true);
    }
}
