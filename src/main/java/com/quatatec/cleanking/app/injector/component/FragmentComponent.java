package com.quatatec.cleanking.app.injector.component;

import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter_Factory;

import codec.bytes.text.FragmentModel;

/**
 * Injects the fragments of {@link com.quatatec.cleanking.base.BaseFragment}, in the place of the component Dagger would
 * generate: one inject method a fragment, which fills its {@code @Inject} fields through the generated factories.
 */
public class FragmentComponent {

    public void inject(WXVideoCameraFragment fragment) {
        fragment.mPresenter = QQImgPresenter_Factory.create(() -> new FragmentModel(fragment)).get();
    }

    public void inject(WXVideoSaveListFragment fragment) {
        fragment.mPresenter = WXCleanVideoPresenter_Factory.create(() -> new FragmentModel(fragment)).get();
    }
}
