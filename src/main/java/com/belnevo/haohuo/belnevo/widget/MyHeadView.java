/*
 * Pull-to-refresh header for SpringView that uses the same headerview layout as MyFooterView and
 * updates tv_sta as the pull crosses its limit, during refresh and after it ends.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.belnevo.haohuo.belnevo.R;

public class MyHeadView extends BaseHeader {
    private TextView textView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true the returned view is viewGroup, so tv_sta is searched within the
        // container.
        View view=inflater.inflate(R.layout.headerview,viewGroup,true);
        textView=(TextView) view.findViewById(R.id.tv_sta);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean outOfLimit) {
        // The release prompt appears when outOfLimit is false and the pull prompt when it is true,
        // the reverse of the footer's mapping for canUp.
        if (!outOfLimit){
            textView.setText("松开刷新");
        }else {
            textView.setText("下拉刷新");
        }
    }

    @Override
    public void onStartAnim() {
        textView.setText("正在刷新...");
    }

    @Override
    public void onFinishAnim() {
        // Resets the text to the pull prompt once refreshing ends, ready for the next pull.
        textView.setText("下拉刷新");
    }
}
