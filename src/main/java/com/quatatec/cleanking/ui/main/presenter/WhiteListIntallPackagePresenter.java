/*
 * A presenter over BaseView and PresenterModel whose only state is the activity given to its
 * injected constructor; it declares no methods.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import codec.bytes.text.PresenterModel;

public class WhiteListIntallPackagePresenter extends RxPresenter<BaseView, PresenterModel> {
    private final RxAppCompatActivity mActivity;

    @Inject
    public WhiteListIntallPackagePresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}
