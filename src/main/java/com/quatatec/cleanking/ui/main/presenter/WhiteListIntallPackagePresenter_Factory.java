/*
 * Builds WhiteListIntallPackagePresenter instances for javax.inject. get constructs the presenter
 * from the activity provider, then sets its model through RxPresenter_MembersInjector, so a
 * presenter from get has its model filled. create wraps the two providers in a new factory, and
 * newInstance builds a presenter with the constructor alone.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class WhiteListIntallPackagePresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  public WhiteListIntallPackagePresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public WhiteListIntallPackagePresenter get() {
    // Each call reads both providers again, so each get returns a new presenter; the constructor
    // has to run first because the model is injected into the existing instance.
    WhiteListIntallPackagePresenter instance = new WhiteListIntallPackagePresenter(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static WhiteListIntallPackagePresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {
    return new WhiteListIntallPackagePresenter_Factory(activityProvider, mModelProvider);
  }

  /**
   * Runs only the constructor and injects no model, so the caller must supply mModel afterwards,
   * for example through the members injector.
   */
  public static WhiteListIntallPackagePresenter newInstance(RxAppCompatActivity activity) {
    return new WhiteListIntallPackagePresenter(activity);
  }
}
