/*
 * Serves a list of BaseFragment pages and also acts as the pager's page-change listener, so its
 * page tracking runs only once it is registered on the ViewPager. On selection it calls onPause on
 * the fragment last tracked as current. It then calls onResume on the newly selected fragment if
 * that fragment is added, and records the new index. Every page event is passed on to an optional
 * OnExtraPageChangeListener.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belnevo.haohuo.belnevo.base.BaseFragment;

import java.util.List;

public class HomeViewpagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    /**
     * Index of the fragment to pause on the next selection. It starts at 0 without reading the
     * pager, so the first selection always pauses fragment 0.
     */
    private int currentPageIndex = 0;
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public HomeViewpagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public OnExtraPageChangeListener getOnExtraPageChangeListener() {
        return onExtraPageChangeListener;
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public void onPageScrolled(int positon,float positionOffset,int positionOffsetPixels){
        if (this.onExtraPageChangeListener != null){
            this.onExtraPageChangeListener.onExtraPageScrolled(positon,positionOffset,positionOffsetPixels);
        }
    }
    @Override
    public void onPageSelected(int position) {
        // The pause runs before the index update. If the current page is selected again, it is
        // paused and then resumed.
        fragments.get(currentPageIndex).onPause();
        // onResume is called only for a fragment already added to its manager.
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume();
        }
        currentPageIndex = position;
        if (this.onExtraPageChangeListener != null){
            this.onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.onExtraPageChangeListener != null){
            this.onExtraPageChangeListener.onExtraPageScrollStateChanged(state);
        }
    }

    /**
     * A class with empty methods rather than an interface, so a subclass overrides only the events
     * it needs.
     */
    static class OnExtraPageChangeListener {
        public void onExtraPageSelected(int i){
            return;
        }
        public void onExtraPageScrolled(int i,float v,int j){
            return;
        }
        public void onExtraPageScrollStateChanged(int i){
            return;
        }
    }
}
