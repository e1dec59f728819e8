package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import app.core.common.MemberInjector;
import app.core.common.QQImgModel;

public final class QQImgPresenter_MembersInjector implements MemberInjector<QQImgPresenter> {
  private final Provider<QQImgModel> mModelProvider;

  public QQImgPresenter_MembersInjector(
      Provider<QQImgModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MemberInjector<QQImgPresenter> create(
      Provider<QQImgModel> mModelProvider) {
    return new QQImgPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(QQImgPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
