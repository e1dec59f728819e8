/*
 * Builds a wired GamePresenter on each get call. It constructs the presenter from the activity the
 * first provider returns, then sets the model field through RxPresenter_MembersInjector and the
 * mSPHelper field through GamePresenter_MembersInjector. Every get call asks all three providers
 * again, so whether those objects are shared is decided by the providers passed in.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GamePresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public GamePresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public GamePresenter get() {
    GamePresenter instance = newInstance(activityProvider.get());
    // Fields are set only after the constructor returns, so the GamePresenter constructor sees
    // neither the model nor mSPHelper.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    GamePresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static GamePresenter_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new GamePresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  // Unlike get, this leaves the model and mSPHelper fields unset.
  public static GamePresenter newInstance(RxAppCompatActivity activity) {
    return new GamePresenter(activity);
  }
}
