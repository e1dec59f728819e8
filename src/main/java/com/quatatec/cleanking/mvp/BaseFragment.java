/*
 * Base for fragments that inflate the layout given by setLayout, bind a presenter through a
 * ProxyFragment each time the view is created, and then run the subclass hooks initViews followed
 * by initData once the view exists. It also exposes RxLifecycle transformers and the attached
 * state through IBaseView, and unbinds the presenter in onDestroy.
 */
package com.quatatec.cleanking.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.trello.rxlifecycle2.LifecycleTransformer;

public abstract class BaseFragment extends RxFragment implements IBaseView {

    /**
     * Created lazily in onCreateView; stays null if no view was ever created, which is why
     * onDestroy checks it.
     */
    private ProxyFragment mProxyFragment;

    @LayoutRes
    public abstract int setLayout();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    private ProxyFragment createProxyFragment() {
        // Returns the existing proxy when the view is created again, so the fragment keeps one
        // instance for its lifetime.
        return mProxyFragment == null ? new ProxyFragment<>(this) : mProxyFragment;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int id) {
        // getView() is null before onCreateView returns and after the view is destroyed, so call
        // this from initViews or later; the cast is unchecked, so a wrong target type fails at the
        // assignment.
        return (T) getView().findViewById(id);
    }


    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Ends the stream at the fragment event opposite to the one in which it was subscribed.
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event) {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> bindFragmentEvent(@NonNull FragmentEvent event) {
        return bindUntilEvent(event);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(setLayout(), container, false);
        //绑定Presenter
        mProxyFragment = createProxyFragment();
        mProxyFragment.bindPresenter();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mProxyFragment != null){
            mProxyFragment.unbindPresenter();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData();
    }
}
