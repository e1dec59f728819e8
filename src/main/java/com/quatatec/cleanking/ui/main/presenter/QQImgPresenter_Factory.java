package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import app.core.common.QQImgModel;

public final class QQImgPresenter_Factory implements Provider<QQImgPresenter> {
  private final Provider<QQImgModel> mModelProvider;

  public QQImgPresenter_Factory(
      Provider<QQImgModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public QQImgPresenter get() {
    QQImgPresenter instance = newInstance();
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static QQImgPresenter_Factory create(
      Provider<QQImgModel> mModelProvider) {
    return new QQImgPresenter_Factory(mModelProvider);
  }

  public static QQImgPresenter newInstance() {
    return new QQImgPresenter();
  }
}
