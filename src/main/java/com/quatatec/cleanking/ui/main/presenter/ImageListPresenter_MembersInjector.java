/*
 * Sets the two injectable fields of an already constructed ImageListPresenter, using the Dagger
 * MembersInjector contract. The model field declared in the RxPresenter base is set through
 * RxPresenter_MembersInjector, and mSPHelper is set here. ImageListPresenter_Factory calls the
 * static injectMSPHelper as well, so both paths write that field the same way.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageListPresenter_MembersInjector implements MembersInjector<ImageListPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImageListPresenter_MembersInjector(Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  public static MembersInjector<ImageListPresenter> create(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new ImageListPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  @Override
  public void injectMembers(ImageListPresenter instance) {
    // Each call fetches new values from both providers, so injecting the same presenter twice
    // replaces both fields with whatever the providers return at that moment.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  public static void injectMSPHelper(ImageListPresenter instance, NoClearSPHelper mSPHelper) {
    instance.mSPHelper = mSPHelper;
  }
}
