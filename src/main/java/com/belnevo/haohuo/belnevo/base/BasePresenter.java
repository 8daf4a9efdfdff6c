package com.belnevo.haohuo.belnevo.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

/**
 * Base of the presenters. The view is dropped when the activity or fragment given as T is
 * destroyed (or garbage collected), so getView() is null from then on.
 */
public class BasePresenter<V extends IBaseView, T> {
    private WeakReference<V> mView;
    private WeakReference<T> mActivity;

    public BasePresenter(V view, T activity) {
        mView = new WeakReference<>(view);
        mActivity = new WeakReference<>(activity);
        if (activity instanceof LifecycleProvider) {
            ((LifecycleProvider<?>) activity).lifecycle().subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object event) {
                    if (event == ActivityEvent.DESTROY || event == FragmentEvent.DESTROY) {
                        mView.clear();
                    }
                }
            });
        }
    }

    public V getView() {
        return mView.get();
    }

    public T getActivity() {
        return mActivity.get();
    }
}
