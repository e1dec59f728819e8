/*
 * Builds MainPresenter objects. get obtains an activity, runs the constructor through newInstance,
 * and sets the model field with the base-class injector before it returns. Nothing is cached, so
 * every get call yields a new presenter.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class MainPresenter_Factory implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<PresenterModel> mModelProvider;

    public MainPresenter_Factory(Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {
        this.activityProvider = activityProvider;
        this.mModelProvider = mModelProvider;
    }

    public static MainPresenter_Factory create(Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {
        return new MainPresenter_Factory(activityProvider, mModelProvider);
    }

    /**
     * This only runs the constructor, so a presenter made here has no model until injectMModel is
     * applied to it.
     */
    public static MainPresenter newInstance(RxAppCompatActivity activity) {
        return new MainPresenter(activity);
    }

    @Override
    public MainPresenter get() {
        MainPresenter instance = newInstance(activityProvider.get());
        // The model can only be injected after construction, so it is unset while MainPresenter's
        // constructor runs.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        return instance;
    }
}
