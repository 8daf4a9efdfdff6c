/*
 * Serves a fixed list of BaseFragment pages through FragmentPagerAdapter, taking each tab title
 * from a parallel list at the same index.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.belnevo.haohuo.belnevo.base.BaseFragment;

import java.util.List;

public class HomeAttentViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    /**
     * Must hold at least as many entries as mFragments, since getPageTitle indexes it by page
     * position.
     */
    private List<String> titles;

    public HomeAttentViewPagerAdapter(FragmentManager fm, List<BaseFragment> mFragments, List<String> titles) {
        super(fm);
        this.mFragments = mFragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each title lookup is logged under the "tag" tag before the title is returned.
        Log.i("tag", "--->" + titles.get(position));
        return titles.get(position);
    }
}
