/*
 * Holds no state; as an RxFragment it is a lifecycle provider, so a BasePresenter given this
 * fragment drops its view when FragmentEvent.DESTROY arrives.
 */
package com.belnevo.haohuo.belnevo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments: onCreateView inflates getLayoutId(), binds the views, then calls
 * initView(view, savedInstanceState) and loadData(). A LifecycleProvider&lt;FragmentEvent&gt;.
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here too would give the view a second parent.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        // Runs each time the view is created, so a fragment whose view is rebuilt loads its data
        // again.
        loadData();
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public abstract void loadData();
}
