/*
 * Provider that builds a PhoneThinResultPresenter in two steps. It passes the activity from one
 * provider to the constructor, then sets the presenter's model from a second provider through
 * RxPresenter_MembersInjector. Each get call asks both providers again, so whether instances are
 * shared depends only on those providers.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import app.core.common.PhoneThinResultModel;

public final class PhoneThinResultPresenter_Factory implements Provider<PhoneThinResultPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PhoneThinResultModel> mModelProvider;

  public PhoneThinResultPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PhoneThinResultModel> mModelProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PhoneThinResultPresenter get() {
    PhoneThinResultPresenter instance = newInstance(activityProvider.get());
    // The model is set only after construction, so the presenter's constructor cannot rely on it
    // being present.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static PhoneThinResultPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PhoneThinResultModel> mModelProvider) {
    return new PhoneThinResultPresenter_Factory(activityProvider, mModelProvider);
  }

  public static PhoneThinResultPresenter newInstance(RxAppCompatActivity activity) {
    return new PhoneThinResultPresenter(activity);
  }
}
