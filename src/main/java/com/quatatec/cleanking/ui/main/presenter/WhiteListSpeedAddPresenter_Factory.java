/*
 * Builds WhiteListSpeedAddPresenter instances for javax.inject. get constructs the presenter from
 * the activity provider and then injects its model through RxPresenter_MembersInjector. create
 * wraps the two providers in a new factory, and newInstance skips model injection.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class WhiteListSpeedAddPresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  public WhiteListSpeedAddPresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public WhiteListSpeedAddPresenter get() {
    // Both providers are read on every call, so each get yields a new presenter with its own
    // model.
    WhiteListSpeedAddPresenter instance = new WhiteListSpeedAddPresenter(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static WhiteListSpeedAddPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {
    return new WhiteListSpeedAddPresenter_Factory(activityProvider, mModelProvider);
  }

  /**
   * Only the constructor runs here; the caller has to inject mModel before the presenter relies on
   * it.
   */
  public static WhiteListSpeedAddPresenter newInstance(RxAppCompatActivity activity) {
    return new WhiteListSpeedAddPresenter(activity);
  }
}
