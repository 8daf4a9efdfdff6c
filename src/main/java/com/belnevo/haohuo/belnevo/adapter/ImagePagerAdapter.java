/*
 * Shows a list of Integer image sources as ViewPager pages. Each page is a new full-size ImageView
 * loaded through Glide.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Each ImageView that instantiateItem creates is appended here.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<Integer> imgList;

    public ImagePagerAdapter(Context context, List<Integer> data) {
        mContext = context;
        imgList = data;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        Glide.with(mContext).load(imgList.get(position)).into(imageView);
        imageViews.add(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key and the page view are the same object, so identity is the match.
        return view == object;
    }
}
