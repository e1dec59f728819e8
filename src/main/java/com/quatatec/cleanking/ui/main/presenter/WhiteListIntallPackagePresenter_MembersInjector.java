/*
 * Fills the model of an already constructed WhiteListIntallPackagePresenter. create wraps the
 * model provider, and injectMembers passes a model taken from it to RxPresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class WhiteListIntallPackagePresenter_MembersInjector implements MembersInjector<WhiteListIntallPackagePresenter> {
  private final Provider<PresenterModel> mModelProvider;

  public WhiteListIntallPackagePresenter_MembersInjector(Provider<PresenterModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<WhiteListIntallPackagePresenter> create(
      Provider<PresenterModel> mModelProvider) {
    return new WhiteListIntallPackagePresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(WhiteListIntallPackagePresenter instance) {
    // The provider is read once per call, so injecting the same presenter twice replaces its model
    // with whatever the provider returns next.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
