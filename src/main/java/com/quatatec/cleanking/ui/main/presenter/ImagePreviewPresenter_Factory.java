/*
 * Builds a wired ImagePreviewPresenter on each get call. It constructs the presenter from the
 * activity the first provider returns, then sets the model field through
 * RxPresenter_MembersInjector and the mSPHelper field through
 * ImagePreviewPresenter_MembersInjector. Every get call asks all three providers again, so whether
 * those objects are shared is decided by the providers passed in.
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
public final class ImagePreviewPresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImagePreviewPresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public ImagePreviewPresenter get() {
    // Field injection follows construction, so the ImagePreviewPresenter constructor cannot use
    // the model or mSPHelper.
    ImagePreviewPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    ImagePreviewPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  // This only wraps the providers; no provider is called until get runs.
  public static ImagePreviewPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new ImagePreviewPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  // This constructs the presenter only; the model and mSPHelper stay unset until they are
  // injected.
  public static ImagePreviewPresenter newInstance(RxAppCompatActivity activity) {
    return new ImagePreviewPresenter(activity);
  }
}
