/*
 * Sets the model on a WXCleanVideoPresenter that already exists, for Dagger member injection; each
 * call to injectMembers asks the provider for a model and hands it to the shared RxPresenter
 * injector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.FragmentModel;
import dagger.MembersInjector;

public final class WXCleanVideoPresenter_MembersInjector
    implements MembersInjector<WXCleanVideoPresenter> {
  private final Provider<FragmentModel> mModelProvider;

  public WXCleanVideoPresenter_MembersInjector(Provider<FragmentModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<WXCleanVideoPresenter> create(
      Provider<FragmentModel> mModelProvider) {
    return new WXCleanVideoPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(WXCleanVideoPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }

}
