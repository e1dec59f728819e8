/*
 * Builds its presenter in initView and ties it to this screen's lifetime: it is attached as the
 * view there and detached in onDestroy, after the base class has run its own teardown.
 */
package com.quatatec.cleanking.ui.main.activity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.presenter.GamePresenter;
import com.quatatec.cleanking.ui.main.presenter.GamePresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import codec.bytes.text.PresenterModel;

/** The game-boost screen, with the presenter that its factory builds. */
public class GameActivity extends SimpleActivity implements BaseView {

    public GamePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void initView() {
        // Each argument is a supplier: the first returns this screen, and the others construct a
        // new PresenterModel or NoClearSPHelper whenever they are called.
        mPresenter = GamePresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
