package com.quatatec.cleanking.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** A screen set up in three steps: {@link #initLayout}, {@link #initViews()}, {@link #initData()}. */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context context;
    protected boolean rewardFlag;

    public abstract void initLayout(@Nullable Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initLayout(savedInstanceState);
        initViews();
        initData();
    }

    /** Marks this screen as one reached as a reward. */
    public void setRewardFlag() {
        rewardFlag = true;
    }
}
