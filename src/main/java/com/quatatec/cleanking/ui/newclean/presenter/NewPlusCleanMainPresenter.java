/*
 * A presenter over BaseView and NewScanModel that only holds the NoClearSPHelper supplied by field
 * injection, under the name mPreferencesHelper.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

public class NewPlusCleanMainPresenter extends RxPresenter<BaseView, NewScanModel> {
    @Inject
    public NoClearSPHelper mPreferencesHelper;
}
