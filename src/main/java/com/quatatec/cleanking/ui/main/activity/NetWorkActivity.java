/*
 * Creates the presenter when the base class calls initView and keeps it attached to this screen
 * until onDestroy, where it is detached after the base teardown.
 */
package com.quatatec.cleanking.ui.main.activity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.presenter.NetWorkPresenter;
import com.quatatec.cleanking.ui.main.presenter.NetWorkPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import codec.bytes.text.PresenterModel;

/** The network screen, with the presenter that its factory builds. */
public class NetWorkActivity extends SimpleActivity implements BaseView {

    public NetWorkPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_work;
    }

    @Override
    public void initView() {
        // The three suppliers give the factory this screen as the view, plus a freshly constructed
        // PresenterModel and NoClearSPHelper on each call.
        mPresenter = NetWorkPresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
