/*
 * Presenter bound to WhiteListSettingActivity and PresenterModel through RxPresenter; it keeps the
 * activity given to its constructor and receives a NoClearSPHelper by field injection after
 * construction.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.WhiteListSettingActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import codec.bytes.text.PresenterModel;

public class WhiteListSettingPresenter extends RxPresenter<WhiteListSettingActivity, PresenterModel> {
    private final RxAppCompatActivity mActivity;

    /**
     * Public so WhiteListSettingPresenter_MembersInjector can assign it; it stays null until
     * injectMSPHelper runs, so the constructor cannot use it.
     */
    @Inject
    public NoClearSPHelper mSPHelper;

    @Inject
    public WhiteListSettingPresenter(RxAppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

}
