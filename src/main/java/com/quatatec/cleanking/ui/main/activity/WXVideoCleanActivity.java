/*
 * Puts two fragments into the layout's camera and save-list containers in one transaction.
 */
package com.quatatec.cleanking.ui.main.activity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;

/** The WeChat cleaning screen: the camera files' list above the saved files' list. */
public class WXVideoCleanActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_video_clean;
    }

    @Override
    public void initView() {
        // After recreation the fragment manager restores both fragments itself, so they are added
        // only when the camera container is empty; adding them again would stack duplicates.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_camera) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_camera, WXVideoCameraFragment.newInstance())
                    .add(R.id.fl_save_list, WXVideoSaveListFragment.newInstance())
                    .commit();
        }
    }
}
