/*
 * A presenter over BaseView and PresenterModel that holds the activity from its injected
 * constructor and a NoClearSPHelper set by field injection; it declares no methods.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import codec.bytes.text.PresenterModel;

public class ImagePreviewPresenter extends RxPresenter<BaseView, PresenterModel> {
    @Inject
    public NoClearSPHelper mSPHelper;

    private final RxAppCompatActivity mActivity;

    @Inject
    public ImagePreviewPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}
