/*
 * Sets the model field on a MainPresenter that was built elsewhere, taking a value from the stored
 * provider on each injectMembers call. The model is the only member this injector sets.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import codec.bytes.text.PresenterModel;
import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<PresenterModel> mModelProvider;

    public MainPresenter_MembersInjector(Provider<PresenterModel> mModelProvider) {
        this.mModelProvider = mModelProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<PresenterModel> mModelProvider) {
        return new MainPresenter_MembersInjector(mModelProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Uses the same base-class helper that the presenter factories and injectors in these
        // files share.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    }
}
