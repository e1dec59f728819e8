/*
 * Fills a NewPlusCleanMainPresenter's fields from two Providers: the NewScanModel goes through
 * RxPresenter's injector, and the NoClearSPHelper is assigned directly.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewPlusCleanMainPresenter_MembersInjector
        implements MembersInjector<NewPlusCleanMainPresenter> {
    /**
     * Providers are held unresolved, and their values are fetched only inside injectMembers.
     */
    private final Provider<NewScanModel> mModelProvider;
    private final Provider<NoClearSPHelper> mPreferencesHelperProvider;

    public NewPlusCleanMainPresenter_MembersInjector(Provider<NewScanModel> mModelProvider, Provider<NoClearSPHelper> mPreferencesHelperProvider) {
        this.mModelProvider = mModelProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    }

    public static MembersInjector<NewPlusCleanMainPresenter> create(Provider<NewScanModel> mModelProvider, Provider<NoClearSPHelper> mPreferencesHelperProvider) {
        return new NewPlusCleanMainPresenter_MembersInjector(mModelProvider, mPreferencesHelperProvider);
    }

    /**
     * Calls get on each provider for every injection, so whether instances are shared depends on
     * the provider.
     */
    public void injectMembers(NewPlusCleanMainPresenter instance) {
        // The model field belongs to the RxPresenter base, so its setter lives in that class's
        // injector.
        RxPresenter_MembersInjector.injectMModel(instance, (NewScanModel) this.mModelProvider.get());
        injectMPreferencesHelper(instance, (NoClearSPHelper) this.mPreferencesHelperProvider.get());
    }

    /**
     * Static so the field can be set without provider instances; the value is stored as given,
     * even null.
     */
    public static void injectMPreferencesHelper(NewPlusCleanMainPresenter instance, NoClearSPHelper mPreferencesHelper) {
        instance.mPreferencesHelper = mPreferencesHelper;
    }
}
