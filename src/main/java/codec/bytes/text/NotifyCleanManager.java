/*
 * Keeps a shared, newest-first list of captured notification records and turns it into a custom
 * status-bar notification that summarizes them. addNotification prepends a record and spreads its
 * PendingIntent to same-titled records from PACKAGE_NAME. buildNotification shows a total count
 * and up to five distinct package icons, and taps start NotificationCleanService.
 * clearNotifications empties the list, and refreshListener re-registers that service with the
 * system.
 */
package codec.bytes.text;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.tool.notify.activity.NotifyCleanDetailActivity;
import com.quatatec.cleanking.ui.tool.notify.activity.NotifyCleanGuideActivity;
import com.quatatec.cleanking.ui.tool.notify.bean.NotificationInfo;
import com.quatatec.cleanking.ui.tool.notify.service.NotificationCleanService;
import com.quatatec.cleanking.utils.NotificationUtils;

import java.util.ArrayList;

public class NotifyCleanManager {

    /**
     * Lazily created singleton, volatile so that the double-checked null test in getInstance sees
     * a fully built instance.
     */
    public static volatile NotifyCleanManager adHolder = null;
    public static final String PACKAGE_NAME = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Newest entries sit at index 0 because addNotification inserts there. getNotifications
     * returns this same list, so callers read and change it directly.
     */
    public ArrayList<NotificationInfo> notifications = new ArrayList<>();

    public NotifyCleanManager() {
        new Handler();
    }

    public void onStateChanged(boolean z) {
    }

    /**
     * Opens the detail screen only when FeatureSwitch.isEnabled and SettingsStore.isSimulator are
     * both true, and otherwise opens the guide screen.
     */
    public static void openCleanPage(Context context, int i) {
        if (FeatureSwitch.isEnabled() && SettingsStore.isSimulator()) {
            NotifyCleanDetailActivity.startNotificationCleanActivity(context);
        } else {
            NotifyCleanGuideActivity.startNotificationGuideActivity(context);
        }
    }

    public static NotifyCleanManager getInstance() {
        if (adHolder == null) {
            synchronized (NotifyCleanManager.class) {
                if (adHolder == null) {
                    adHolder = new NotifyCleanManager();
                }
            }
        }
        return adHolder;
    }

    /**
     * Cuts the title at its first '(' (char code 40) and trims it, so "Chat (3) " becomes "Chat".
     * A '(' at index 0 is not cut, so "(3) Chat" stays whole. Null or empty input gives "".
     */
    public final String stripParentheses(String titleStr) {
        if (TextUtils.isEmpty(titleStr)) {
            return "";
        }
        String retVal = titleStr;
        int bracketPos = retVal.indexOf(40);
        if (bracketPos > 0) {
            retVal = retVal.substring(0, bracketPos);
        }
        return retVal.trim();
    }

    /**
     * When the record comes from PACKAGE_NAME, copies its PendingIntent onto every stored record
     * of that package whose stripped title matches, so older entries with the same title share the
     * latest intent. A missing intent or title, or an empty stripped title, changes nothing.
     */
    public final void updateIntent(NotificationInfo notificationInfo) {
        if (notificationInfo != null && notificationInfo.intent != null && notificationInfo.title != null) {
            if (PACKAGE_NAME.equals(notificationInfo.pkg)) {
                String clearString = stripParentheses(notificationInfo.title.toString());
                if (!TextUtils.isEmpty(clearString)) {
                    PendingIntent intent = notificationInfo.intent;
                    int i = 0;
                    while (i < notifications.size()) {
                        NotificationInfo tmp = notifications.get(i);
                        if (tmp != null && PACKAGE_NAME.equals(tmp.pkg) && !TextUtils.isEmpty(tmp.title) && clearString.equals(stripParentheses(tmp.title.toString()))) {
                            tmp.intent = intent;
                        }
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Returns null without a Context. The count text uses the full list size, duplicates included,
     * while the icons come from a per-package copy. For example, six records from two packages
     * show a count of 6 and two icons.
     */
    public Notification buildNotification(Context context) {
        if (context == null) {
            return null;
        }
        int count = notifications.size();
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_fast_clean);
        contentView.setTextViewText(R.id.tvCleanCount, Html.fromHtml(context.getString(R.string.notification_clean_count, new Object[]{Integer.valueOf(count)})));
        if (NotificationUtils.isBkgCloseToDark()) {
            // -1 is opaque white as an ARGB int and is used for both texts when the background
            // counts as close to dark.
            contentView.setTextColor(R.id.tvCleanCount, -1);
            contentView.setTextColor(R.id.tvNotifyDesc, -1);
        }
        // Keep one notification per non-empty package
        ArrayList<NotificationInfo> filterNotifications = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NotificationInfo notification = notifications.get(i);
            if (notification != null) {
                boolean isNew = false;
                String pkg = notification.pkg;
                // A null or empty pkg leaves isNew false, so that record is dropped. Because the
                // list is newest first, the record kept for each package is its most recent one.
                if (!TextUtils.isEmpty(pkg)) {
                    isNew = true;
                    int j = 0;
                    while (true) {
                        if (j >= filterNotifications.size()) {
                            break;
                        }
                        NotificationInfo f = filterNotifications.get(j);
                        if (f == null || !pkg.equals(f.pkg)) {
                            j++;
                        } else {
                            isNew = false;
                            break;
                        }
                    }
                }
                if (isNew) {
                    filterNotifications.add(notification);
                }
            }
        }
        int filterSize = filterNotifications.size();
        // More than five distinct packages reveals the description text and caps the icons at
        // five, which matches the five image slots.
        if (filterSize > 5) {
            contentView.setViewVisibility(R.id.tvNotifyDesc, View.VISIBLE);
            filterSize = 5;
        } else {
            contentView.setViewVisibility(R.id.tvNotifyDesc, View.GONE);
        }
        int[] imageIds = {R.id.ivIcon1, R.id.ivIcon2, R.id.ivIcon3, R.id.ivIcon4, R.id.ivIcon5};
        // All slots start hidden, so slots past filterSize, or whose record has no icon, stay
        // hidden. A missing icon leaves a gap in its slot rather than shifting later icons left.
        contentView.setViewVisibility(imageIds[0], View.GONE);
        contentView.setViewVisibility(imageIds[1], View.GONE);
        contentView.setViewVisibility(imageIds[2], View.GONE);
        contentView.setViewVisibility(imageIds[3], View.GONE);
        contentView.setViewVisibility(imageIds[4], View.GONE);
        for (int i2 = 0; i2 < filterSize; i2++) {
            NotificationInfo info = filterNotifications.get(i2);
            if (!(info == null || info.icon == null)) {
                contentView.setImageViewBitmap(imageIds[i2], info.icon);
                contentView.setViewVisibility(imageIds[i2], View.VISIBLE);
            }
        }
        Intent cleanIntent1 = new Intent(context, NotificationCleanService.class);
        cleanIntent1.setAction(StringDecoder.decode(new byte[0], new byte[0]));
        contentView.setOnClickPendingIntent(R.id.btnClean, PendingIntent.getService(context, 0, cleanIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent cleanIntent2 = new Intent(context, NotificationCleanService.class);
        cleanIntent2.setAction(StringDecoder.decode(new byte[0], new byte[0]));
        contentView.setOnClickPendingIntent(R.id.layoutNotifyClean, PendingIntent.getService(context, 0, cleanIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationCompat.Builder builder = NotificationUtils.createNotificationBuilder();
        builder.setContent(contentView).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.icon_notify_fast_clean);
        return builder.build();
    }

    /**
     * Empties the list and passes the number of removed records to SettingsStore.addDuration. An
     * empty list skips both steps.
     */
    public void clearNotifications() {
        int count = notifications.size();
        if (count > 0) {
            notifications.clear();
            SettingsStore.addDuration(count);
        }
    }

    /**
     * Appends at the end, unlike addNotification, and does not call updateIntent. A null or empty
     * argument is ignored.
     */
    public void addNotifications(ArrayList<NotificationInfo> notificationInfos) {
        if (notificationInfos != null && notificationInfos.size() > 0) {
            notifications.addAll(notificationInfos);
        }
    }

    /**
     * Needs a Context and FeatureSwitch.isEnabled. On API 24 and up it first requests a rebind,
     * then disables and re-enables the service component without killing the app. Each step
     * swallows any Throwable, so one failing step does not stop the next.
     */
    public void refreshListener(Context context) {
        if (context != null && FeatureSwitch.isEnabled()) {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    NotificationListenerService.requestRebind(new ComponentName(context, NotificationCleanService.class));
                } catch (Throwable th) {
                }
            }
            try {
                PackageManager pm = context.getPackageManager();
                pm.setComponentEnabledSetting(new ComponentName(context, NotificationCleanService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(new ComponentName(context, NotificationCleanService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } catch (Throwable th2) {
            }
        }
    }

    public ArrayList<NotificationInfo> getNotifications() {
        return notifications;
    }

    public void addNotification(NotificationInfo notification) {
        if (notification != null) {
            // Inserting at index 0 keeps the list newest first. updateIntent runs after the
            // insert, so the new record is among the matches and keeps its own intent.
            notifications.add(0, notification);
            updateIntent(notification);
        }
    }
}
