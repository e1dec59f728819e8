/*
 * Fills the model of an existing WhiteListSpeedAddPresenter. create wraps the model provider, and
 * injectMembers hands a model from it to RxPresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class WhiteListSpeedAddPresenter_MembersInjector implements MembersInjector<WhiteListSpeedAddPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  public WhiteListSpeedAddPresenter_MembersInjector(Provider<PresenterModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<WhiteListSpeedAddPresenter> create(
      Provider<PresenterModel> mModelProvider) {
    return new WhiteListSpeedAddPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(WhiteListSpeedAddPresenter instance) {
    // Reads the provider on each call, so a repeated injection overwrites the earlier model.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
