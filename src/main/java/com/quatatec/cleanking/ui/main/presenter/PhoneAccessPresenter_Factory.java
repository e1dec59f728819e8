/*
 * Builds PhoneAccessPresenter instances for injection. Each get call reads each of the three
 * providers once: the activity goes to the constructor, then the model is set through the base
 * presenter's injector and the preferences helper through PhoneAccessPresenter_MembersInjector.
 * create only stores the providers, so nothing is read from them until get runs.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class PhoneAccessPresenter_Factory implements Provider<PhoneAccessPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public PhoneAccessPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public PhoneAccessPresenter get() {
    // Construction must come first, because both field injections below write into this existing
    // instance.
    PhoneAccessPresenter instance = newInstance(activityProvider.get());
    // The base presenter's field is set before the subclass field, the same order that
    // injectMembers uses.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    PhoneAccessPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static PhoneAccessPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new PhoneAccessPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * This only calls the constructor, so mModel and mSPHelper stay unset until a caller injects
   * them.
   */
  public static PhoneAccessPresenter newInstance(RxAppCompatActivity activity) {
    return new PhoneAccessPresenter(activity);
  }
}
