/*
 * Dagger MembersInjector for PhoneThinResultPresenter that takes an already constructed presenter,
 * fetches a PhoneThinResultModel from the provider and sets it as the presenter's model through
 * RxPresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.core.common.PhoneThinResultModel;

public final class PhoneThinResultPresenter_MembersInjector implements MembersInjector<PhoneThinResultPresenter> {
  private final Provider<PhoneThinResultModel> mModelProvider;

  public PhoneThinResultPresenter_MembersInjector(
      Provider<PhoneThinResultModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<PhoneThinResultPresenter> create(
      Provider<PhoneThinResultModel> mModelProvider) {
    return new PhoneThinResultPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(PhoneThinResultPresenter instance) {
    // A new get call is made for every injected instance; nothing is cached here.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
