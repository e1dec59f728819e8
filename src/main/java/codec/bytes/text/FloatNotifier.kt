/*
 * Posts one ongoing, low-importance notification whose custom layout takes its background colour
 * from the current style. showNotification reads styleIndex and posts under a fixed id, so each
 * post replaces the previous one. scheduleStyleShow registers a task with IntervalTaskManager that
 * advances the index cyclically and posts again. getStyleName reports the current style so that
 * launches from the notification can be logged with it.
 */
package codec.bytes.text

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.teldavan.notify.NotificationStyle
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ContextUtil

/** The resident notification: posted in one of its styles, and posted again in the next style on a schedule. */
object FloatNotifier {
    private const val CHANNEL_ID = "float_notifier"
    private const val NOTIFICATION_ID = 1220
    private const val STYLE_TASK = "float_notifier_style"
    /**
     * This is thirty minutes in milliseconds: 1000 × 60 × 30 = 1800000.
     */
    private const val STYLE_INTERVAL = 1000L * 60 * 30

    private val styles = listOf(
        NotificationStyle(R.layout.float_notification, R.color.float_notification_blue, "blue"),
        NotificationStyle(R.layout.float_notification, R.color.float_notification_green, "green")
    )
    /**
     * The index is shared by showNotification, getStyleName and the scheduled task. It starts at
     * the first style.
     */
    private var styleIndex = 0

    @JvmStatic
    fun getStyleName(): String = styles[styleIndex].styleName

    @JvmStatic
    fun showNotification() {
        val context = ContextUtil.get().context
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from Android 8. Creating a channel again with an existing id does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val style = styles[styleIndex]
        val views = RemoteViews(context.packageName, style.layoutId)
        // RemoteViews calls setBackgroundResource by name on the layout's root view, with the
        // style's colour resource.
        views.setInt(R.id.root, "setBackgroundResource", style.backgroundResId)
        val intent = Intent(context, BaseParams.params.launchClazz)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(LaunchKeys.FROM_NOTIFY_KEY, true)
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing intent that has the same request code.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.noti_icon)
            .setCustomContentView(views)
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    @JvmStatic
    fun scheduleStyleShow() {
        IntervalTaskManager.schedule(STYLE_TASK, STYLE_INTERVAL) {
            // With two styles the index alternates 0, 1, 0; the modulo keeps it in range.
            styleIndex = (styleIndex + 1) % styles.size
            showNotification()
        }
    }
}
