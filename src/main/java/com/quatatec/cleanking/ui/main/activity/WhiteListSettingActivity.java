/*
 * Wires the whitelist presenter to this screen: it is made and attached in initView and detached
 * in onDestroy, once the base class has run its own onDestroy.
 */
package com.quatatec.cleanking.ui.main.activity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import codec.bytes.text.PresenterModel;

/** The whitelist settings screen, with the presenter that its factory builds. */
public class WhiteListSettingActivity extends SimpleActivity implements BaseView {

    public WhiteListSettingPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_setting;
    }

    @Override
    public void initView() {
        // The lambda hands this screen back as the view, while PresenterModel::new and
        // NoClearSPHelper::new build a new model and a new preferences helper each time the
        // factory asks.
        mPresenter = WhiteListSettingPresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
