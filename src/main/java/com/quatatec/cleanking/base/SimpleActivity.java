package com.quatatec.cleanking.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** A screen of one layout: {@link #getLayoutId()} is shown, then {@link #initView()} sets it up. */
public abstract class SimpleActivity extends RxAppCompatActivity {

    protected boolean mRewardFlag;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /** Marks this screen as one reached as a reward. */
    public void setRewardFlag() {
        mRewardFlag = true;
    }
}
