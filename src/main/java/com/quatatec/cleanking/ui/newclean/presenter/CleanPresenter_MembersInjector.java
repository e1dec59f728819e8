/*
 * Dagger members injector that fills a CleanPresenter's fields: injectMembers takes one value from
 * each provider, setting the model through RxPresenter_MembersInjector and the SP helper directly.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CleanPresenter_MembersInjector implements MembersInjector<CleanPresenter> {
    private final Provider<NewScanModel> mModelProvider;

    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public CleanPresenter_MembersInjector(Provider<NewScanModel> mModelProvider,
            Provider<NoClearSPHelper> mSPHelperProvider) {
        this.mModelProvider = mModelProvider;
        this.mSPHelperProvider = mSPHelperProvider;
    }

    public static MembersInjector<CleanPresenter> create(Provider<NewScanModel> mModelProvider,
            Provider<NoClearSPHelper> mSPHelperProvider) {
        return new CleanPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
    }

    @Override
    public void injectMembers(CleanPresenter instance) {
        // Each injectMembers call asks both providers anew, so whether instances are shared
        // depends on their scoping.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        injectMSPHelper(instance, mSPHelperProvider.get());
    }

    /**
     * Writes the field directly, so mSPHelper must stay non-private and reachable from this
     * package.
     */
    public static void injectMSPHelper(CleanPresenter instance, NoClearSPHelper mSPHelper) {
        instance.mSPHelper = mSPHelper;
    }
}
