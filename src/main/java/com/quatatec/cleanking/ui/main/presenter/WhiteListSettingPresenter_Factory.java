/*
 * Creates WhiteListSettingPresenter instances with all dependencies set. get builds the presenter
 * from the activity provider, then injects the inherited model and the NoClearSPHelper field in
 * turn. create wraps the three providers, while newInstance only calls the constructor.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

public final class WhiteListSettingPresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public WhiteListSettingPresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public WhiteListSettingPresenter get() {
    // Order matters: construction comes first, then the inherited model, then mSPHelper, since
    // both field injections write into the existing instance.
    WhiteListSettingPresenter instance = new WhiteListSettingPresenter(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    WhiteListSettingPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static WhiteListSettingPresenter_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new WhiteListSettingPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * Neither mModel nor mSPHelper is set here, so mSPHelper stays null until the caller injects it.
   */
  public static WhiteListSettingPresenter newInstance(RxAppCompatActivity activity) {
    return new WhiteListSettingPresenter(activity);
  }
}
