/*
 * The activity builds and wires its presenter by hand in initView and releases it in onDestroy,
 * and its content area holds a WXVideoCameraFragment.
 */
package com.quatatec.cleanking.ui.tool.qq.activity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import codec.bytes.text.PresenterModel;
import codec.bytes.text.QQCleanFilePresenter;

/** The QQ cleaning screen: the QQ images' list (QQImgPresenter's view), with the screen's own presenter. */
public class QQCleanFileActivity extends SimpleActivity implements BaseView {

    public QQCleanFilePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qq_clean_file;
    }

    @Override
    public void initView() {
        // The presenter is wired by hand rather than injected: the helper and the model are set
        // before attachView, so the presenter is complete when the view attaches.
        mPresenter = new QQCleanFilePresenter(this);
        mPresenter.noClearSPHelper = new NoClearSPHelper();
        RxPresenter_MembersInjector.injectMModel(mPresenter, new PresenterModel());
        mPresenter.attachView(this);
        // After recreation the fragment manager restores the old fragment, so adding one only when
        // the container is empty avoids a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, WXVideoCameraFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
