/*
 * Provider for QQImgPresenter. Each get call builds a presenter with the no-argument constructor,
 * then sets its model to a FragmentModel taken from the provider, using
 * RxPresenter_MembersInjector. create and newInstance are static entry points for building the
 * factory or a bare presenter.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.FragmentModel;

public final class QQImgPresenter_Factory implements Provider<QQImgPresenter> {
  private final Provider<FragmentModel> mModelProvider;

  public QQImgPresenter_Factory(
      Provider<FragmentModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public QQImgPresenter get() {
    QQImgPresenter instance = newInstance();
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static QQImgPresenter_Factory create(
      Provider<FragmentModel> mModelProvider) {
    return new QQImgPresenter_Factory(mModelProvider);
  }

  /**
   * newInstance alone leaves the model unset.
   */
  public static QQImgPresenter newInstance() {
    return new QQImgPresenter();
  }
}
