/*
 * MembersInjector for QQImgPresenter that sets the model on an existing presenter, taking a fresh
 * value from the FragmentModel provider each time injectMembers runs. It does the same model step
 * as QQImgPresenter_Factory.get but does not construct the presenter.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.FragmentModel;
import dagger.MembersInjector;

public final class QQImgPresenter_MembersInjector implements MembersInjector<QQImgPresenter> {
  private final Provider<FragmentModel> mModelProvider;

  public QQImgPresenter_MembersInjector(
      Provider<FragmentModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<QQImgPresenter> create(
      Provider<FragmentModel> mModelProvider) {
    return new QQImgPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(QQImgPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
