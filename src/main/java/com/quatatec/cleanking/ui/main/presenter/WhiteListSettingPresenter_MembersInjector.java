/*
 * Injects the fields of an already constructed WhiteListSettingPresenter: the inherited model
 * through RxPresenter_MembersInjector and its own mSPHelper through injectMSPHelper. The static
 * injectMSPHelper is also used by WhiteListSettingPresenter_Factory, so both paths set the helper
 * the same way.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class WhiteListSettingPresenter_MembersInjector implements MembersInjector<WhiteListSettingPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public WhiteListSettingPresenter_MembersInjector(Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  public static MembersInjector<WhiteListSettingPresenter> create(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new WhiteListSettingPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  /**
   * Sets the base-class model before the presenter's own helper field, reading each provider once
   * per call.
   */
  @Override
  public void injectMembers(WhiteListSettingPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  /**
   * Assigns the public field directly; a null helper is stored as given.
   */
  public static void injectMSPHelper(WhiteListSettingPresenter instance, NoClearSPHelper mSPHelper) {
    instance.mSPHelper = mSPHelper;
  }
}
