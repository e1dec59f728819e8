/*
 * A presenter over BaseView and PhoneThinResultModel whose only state is the activity given to its
 * injected constructor; it declares no methods.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import app.core.common.PhoneThinResultModel;

public class PhoneThinResultPresenter extends RxPresenter<BaseView, PhoneThinResultModel> {
    private final RxAppCompatActivity mActivity;

    @Inject
    public PhoneThinResultPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}
