package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import app.core.common.MemberInjector;
import app.core.common.PhoneThinResultModel;

public final class PhoneThinResultPresenter_MembersInjector implements MemberInjector<PhoneThinResultPresenter> {
  private final Provider<PhoneThinResultModel> mModelProvider;

  public PhoneThinResultPresenter_MembersInjector(
      Provider<PhoneThinResultModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MemberInjector<PhoneThinResultPresenter> create(
      Provider<PhoneThinResultModel> mModelProvider) {
    return new PhoneThinResultPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(PhoneThinResultPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
