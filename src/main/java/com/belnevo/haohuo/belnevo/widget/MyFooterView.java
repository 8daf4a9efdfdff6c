/*
 * Footer for the SpringView pull container that inflates the headerview layout and changes its one
 * status text as the user pulls up, releases, and loading runs; the drag callbacks do nothing.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;
import com.belnevo.haohuo.belnevo.R;

public class MyFooterView extends BaseFooter {

    private TextView textView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, and tv_sta is looked up inside
        // it.
        View view = inflater.inflate(R.layout.headerview, viewGroup, true);
        textView = (TextView) view.findViewById(R.id.tv_sta);
        return view;
    }

    @Override
    public void onLimitDes(View view, boolean canUp) {
        // A true canUp shows the release prompt; otherwise the prompt is to keep pulling.
        if (canUp){
            textView.setText("释放立即加载");
        }else {
            textView.setText("上拉加载...");
        }
    }

    @Override
    public void onStartAnim() {
        textView.setText("释放立即加载");
    }

    @Override
    public void onFinishAnim() {
        textView.setText("正在加载...");
    }

    @Override
    public int getDragLimitHeight(View view) {
        // The container uses this value as the drag distance returned for the footer.
        return 80;
    }

    @Override
    public void onDropAnim(View view, int dy) {

    }

    @Override
    public void onPreDrag(View view) {

    }

}
