/*
 * Creates NetWorkPresenter objects in three steps: it constructs one with an activity from
 * activityProvider, sets the model through the base-class injector, and then sets mSPHelper
 * through NetWorkPresenter_MembersInjector's static method. Every get call repeats all three
 * steps, asks each provider again, and returns a new presenter.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class NetWorkPresenter_Factory implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<PresenterModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public NetWorkPresenter_Factory(Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
        this.activityProvider = activityProvider;
        this.mModelProvider = mModelProvider;
        this.mSPHelperProvider = mSPHelperProvider;
    }

    public static NetWorkPresenter_Factory create(Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
        return new NetWorkPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
    }

    /**
     * The presenter returned here still has both its model and mSPHelper unset, because only get
     * performs the field injection.
     */
    public static NetWorkPresenter newInstance(RxAppCompatActivity activity) {
        return new NetWorkPresenter(activity);
    }

    @Override
    public NetWorkPresenter get() {
        NetWorkPresenter instance = newInstance(activityProvider.get());
        // Field injection can only follow construction, so both fields are set after newInstance
        // returns.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        // Calls the injector's static setter instead of assigning the field here, so that setter
        // is the single place that writes NetWorkPresenter.mSPHelper.
        NetWorkPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
        return instance;
    }
}
