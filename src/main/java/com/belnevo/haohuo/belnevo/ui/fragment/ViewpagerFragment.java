/*
 * Fragment that only inflates fragment_viewpager; initView, loadData and onClick are empty, so it
 * shows that layout's contents with no behavior of its own.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;

public class ViewpagerFragment extends BaseFragment {

    /**
     * Stores the bundle as arguments; nothing in this class reads them.
     */
    public static ViewpagerFragment newInstance(Bundle bundle) {

        ViewpagerFragment fragment = new ViewpagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(@NonNull View v) {

    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {


    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }


}
