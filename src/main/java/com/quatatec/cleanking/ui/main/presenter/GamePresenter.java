/*
 * Presenter for GameActivity that, like the other presenters here, takes its activity by
 * constructor injection and receives NoClearSPHelper as a field after construction.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.GameActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import codec.bytes.text.PresenterModel;

public class GamePresenter extends RxPresenter<GameActivity, PresenterModel> {
    @Inject
    public NoClearSPHelper mSPHelper;

    private final RxAppCompatActivity mActivity;

    @Inject
    public GamePresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}
