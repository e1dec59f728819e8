package com.quatatec.cleanking.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * A fragment with an injected presenter: its layout is inflated, {@link #inject} fills {@link #mPresenter}, which is
 * then attached, and {@link #initView()} sets the views up; {@link #lazyLoadData()} runs when it is first shown.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    @Inject
    public P mPresenter;

    protected View mView;
    protected Activity mActivity;
    protected Context mContext;

    private boolean mLoaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void lazyLoadData();

    public abstract void inject(FragmentComponent component);

    public abstract void netError();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inject(new FragmentComponent());
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    /** The base shows no loading dialog of its own: a fragment that shows one dismisses it here. */
    public void cancelLoadingDialog() {
    }
}
