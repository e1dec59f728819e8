/*
 * Sets the injected fields of a FileManagerHomePresenter that already exists: injectMembers reads
 * the model and NoClearSPHelper providers once each and hands the values to the RxPresenter base
 * injector and to injectMSPHelper. The factory calls the static injectMSPHelper directly, so both
 * paths set the helper the same way.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class FileManagerHomePresenter_MembersInjector implements MembersInjector<FileManagerHomePresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public FileManagerHomePresenter_MembersInjector(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public void injectMembers(FileManagerHomePresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  public static MembersInjector<FileManagerHomePresenter> create(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new FileManagerHomePresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  /**
   * Writes straight into the public field, so it works on any instance, even one built outside
   * Dagger.
   */
  public static void injectMSPHelper(FileManagerHomePresenter instance, NoClearSPHelper mSPHelper) {
    instance.mSPHelper = mSPHelper;
  }
}
