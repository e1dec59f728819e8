/*
 * Fills the field dependencies of a PhoneAccessPresenter that has already been built.
 * injectMembers reads each provider once per call and sets the model through the base presenter's
 * injector, then sets mSPHelper. The factory calls the static injectMSPHelper too, so both
 * creation paths write that field the same way.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import codec.bytes.text.PresenterModel;

public final class PhoneAccessPresenter_MembersInjector implements MembersInjector<PhoneAccessPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public PhoneAccessPresenter_MembersInjector(
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  public static MembersInjector<PhoneAccessPresenter> create(
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new PhoneAccessPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  @Override
  public void injectMembers(PhoneAccessPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  public static void injectMSPHelper(PhoneAccessPresenter instance, NoClearSPHelper mSPHelper) {
    // This writes the field directly, so mSPHelper must be visible to this class in the same
    // package.
    instance.mSPHelper = mSPHelper;
  }
}
