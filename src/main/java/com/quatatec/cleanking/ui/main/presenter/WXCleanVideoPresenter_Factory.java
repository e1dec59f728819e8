/*
 * Builds WXCleanVideoPresenter instances for Dagger: get creates the presenter with its
 * no-argument constructor and then sets its model from the provider, so each call gives a new
 * presenter with a freshly provided model.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.FragmentModel;

public final class WXCleanVideoPresenter_Factory
    implements Provider<WXCleanVideoPresenter> {
  private final Provider<FragmentModel> mModelProvider;

  public WXCleanVideoPresenter_Factory(Provider<FragmentModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public WXCleanVideoPresenter get() {
    WXCleanVideoPresenter instance = newInstance();
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static WXCleanVideoPresenter_Factory create(
      Provider<FragmentModel> mModelProvider) {
    return new WXCleanVideoPresenter_Factory(mModelProvider);
  }

  public static WXCleanVideoPresenter newInstance() {
    return new WXCleanVideoPresenter();
  }
}
