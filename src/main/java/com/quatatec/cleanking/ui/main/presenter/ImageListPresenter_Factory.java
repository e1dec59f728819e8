/*
 * Builds a wired ImageListPresenter on each get call. It constructs the presenter from the
 * activity the first provider returns, then sets the model field through
 * RxPresenter_MembersInjector and the mSPHelper field through ImageListPresenter_MembersInjector.
 * Every get call asks all three providers again, so whether those objects are shared is decided by
 * the providers passed in.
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
public final class ImageListPresenter_Factory implements Provider {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImageListPresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public ImageListPresenter get() {
    ImageListPresenter instance = newInstance(activityProvider.get());
    // The model is set before mSPHelper, and neither is available inside the ImageListPresenter
    // constructor, which has already run.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    ImageListPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  // The factory constructor only stores the providers; nothing is requested from them until get
  // runs.
  public static ImageListPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new ImageListPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  public static ImageListPresenter newInstance(RxAppCompatActivity activity) {
    return new ImageListPresenter(activity);
  }
}
