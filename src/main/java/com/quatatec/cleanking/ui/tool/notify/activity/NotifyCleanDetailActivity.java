/*
 * The list shows the titles that NotifyCleanManager holds when the page opens. The clean button
 * drives animView: startClean sets the count, attaches the end listener and starts the height
 * animation, and the end callback does the clearing. All clean state lives in the
 * NotifyCleanManager singleton.
 */
package com.quatatec.cleanking.ui.tool.notify.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.CountEntity;
import com.quatatec.cleanking.ui.tool.notify.bean.NotificationInfo;
import com.quatatec.cleanking.ui.tool.notify.service.NotificationCleanService;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.AnimationStateListener;
import codec.bytes.text.NotifyCleanManager;

/**
 * The notification clean page: the notifications taken off the status bar; Clean plays the clean animation over
 * their count, then clears them and the list's own notification.
 */
public class NotifyCleanDetailActivity extends SimpleActivity {
    public NotityCleanAnimView animView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
     * service, where startActivity would otherwise throw.
     */
    public static void startNotificationCleanActivity(Context context) {
        context.startActivity(new Intent(context, NotifyCleanDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_clean_detail;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        List<CharSequence> titles = new ArrayList<>();
        // The titles are copied once here, so notifications that arrive later do not show until
        // the page is opened again.
        for (NotificationInfo info : NotifyCleanManager.getInstance().getNotifications()) {
            titles.add(info.title);
        }
        ((ListView) findViewById(R.id.list_notifications)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        animView = findViewById(R.id.notify_clean_anim);
        animView.setListener(this::finish);
        findViewById(R.id.btn_clean).setOnClickListener(v -> startClean());
    }

    private void startClean() {
        // The count is read at the tap, so it can include notifications that came in after the
        // list was built.
        int count = NotifyCleanManager.getInstance().getNotifications().size();
        animView.setVisibility(View.VISIBLE);
        animView.bindCountEntity(new CountEntity(String.valueOf(count), ""), 0);
        animView.setAnimationStateListener(new AnimationStateListener() {
            @Override
            public void tag() {
            }

            @Override
            public void onAnimationEnd() {
                // After the list is emptied, the cleaner's own notification is cancelled under the
                // same NOTIFICATION_ID the service posts it with. The time is then saved for
                // PreferenceUtil.getNotificationCleanTime's three-minute check.
                NotifyCleanManager.getInstance().clearNotifications();
                getSystemService(NotificationManager.class).cancel(NotificationCleanService.NOTIFICATION_ID);
                PreferenceUtil.saveNotificationCleanTime();
                finish();
            }
        });
        animView.animateViewHeight(true);
    }
}
