/*
 * Fills the injectable fields of an ImagePreviewPresenter that already exists; it never constructs
 * one. Each injectMembers call takes one value from each stored provider, assigns the model
 * through the shared RxPresenter_MembersInjector helper, and then sets the preferences helper
 * itself.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class ImagePreviewPresenter_MembersInjector implements MembersInjector<ImagePreviewPresenter> {
    private final Provider<PresenterModel> mModelProvider;

    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public ImagePreviewPresenter_MembersInjector(Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
        this.mModelProvider = mModelProvider;
        this.mSPHelperProvider = mSPHelperProvider;
    }

    public static MembersInjector<ImagePreviewPresenter> create(Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
        return new ImagePreviewPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
    }

    /**
     * Both providers are asked again on every call, so injecting the same presenter twice can give
     * it different objects if the providers build new ones.
     */
    @Override
    public void injectMembers(ImagePreviewPresenter instance) {
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        injectMSPHelper(instance, mSPHelperProvider.get());
    }

    /**
     * This method is static, so a caller with a presenter and a helper can set the field without
     * building an injector. The value is stored exactly as given, null included.
     */
    public static void injectMSPHelper(ImagePreviewPresenter instance, NoClearSPHelper mSPHelper) {
        instance.mSPHelper = mSPHelper;
    }
}
