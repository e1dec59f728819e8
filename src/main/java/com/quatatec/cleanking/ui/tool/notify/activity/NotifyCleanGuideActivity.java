/*
 * A guide page whose button opens the system's notification listener settings. onResume checks
 * FeatureSwitch each time the page comes to the front and, when the switch is enabled, hands over
 * to the clean page.
 */
package com.quatatec.cleanking.ui.tool.notify.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;

import codec.bytes.text.FeatureSwitch;
import codec.bytes.text.NotifyCleanManager;

/** Asks for notification access, which notification cleaning needs; once it is given, opens the clean page. */
public class NotifyCleanGuideActivity extends SimpleActivity {

    public static void startNotificationGuideActivity(Context context) {
        context.startActivity(new Intent(context, NotifyCleanGuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_clean_guide;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_open).setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
    }

    /**
     * This also runs on return from the settings screen; finish removes the guide so that Back
     * does not lead to it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FeatureSwitch.isEnabled()) {
            NotifyCleanManager.getInstance().refreshListener(this);
            NotifyCleanManager.openCleanPage(this, 0);
            finish();
        }
    }
}
