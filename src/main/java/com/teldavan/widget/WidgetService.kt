/*
 * Short-lived foreground service that refreshes widgets. onCreate creates a silent, low-importance
 * notification channel on Android O and later, builds a notification with an empty title and text,
 * and enters the foreground with it. onStartCommand asks WidgetHelper to update widgets if due,
 * then schedules stopSelf on the UI thread 100 ms later, and onDestroy removes the notification.
 * The channel id in createNotificationChannel and buildNotification must match for the
 * notification to show on Android O and later.
 */
package com.teldavan.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import codec.bytes.text.StringDecoder
import com.teldavan.wall.R
import nu.vellania.catalyst.base.utils.ContextUtil
import io.current.organism.utils.ThreadUtils

class WidgetService : Service() {

    fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NotificationManager::class.java)
        // NotificationChannel exists only from API 26, so older versions skip this and the
        // builder's channel id has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                StringDecoder.tag(ByteArray(0), ByteArray(0)),
                StringDecoder.tag(ByteArray(0), ByteArray(0)),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = StringDecoder.tag(ByteArray(0), ByteArray(0))
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
                setSound(null, null)
                setBypassDnd(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun buildNotification(): Notification {
        val builder = NotificationCompat.Builder(
            ContextUtil.get().context,
            StringDecoder.tag(ByteArray(0), ByteArray(0))
        ).apply {
            setSmallIcon(R.drawable.noti_icon)
            priority = NotificationCompat.PRIORITY_LOW
            setShowWhen(false)
            setTicker("")
            setContentTitle("")
            setContentText("")
        }
        val notification = builder.build()
        return notification
    }

    fun startForegroundNotification() {
        // The channel is registered before the notification is posted, because on API 26 and later
        // a notification for an unregistered channel is not shown.
        createNotificationChannel()
        val notification = buildNotification()
        // Calling startForeground from onCreate puts the service in the foreground right after it
        // starts; 1219 is the same id reused by notify below.
        startForeground(1219, notification)
        val notificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager?.notify(1219, notification)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true removes the foreground notification as the service is destroyed.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        WidgetHelper.updateWidgetsIfDue(ContextUtil.get().context)
        val service = this
        // The 100 ms delay lets onStartCommand return first; stopSelf then ends the service, which
        // leads to onDestroy.
        ThreadUtils.runInUIThreadDelay({ service.stopSelf() }, 100L)
        return super.onStartCommand(intent, flags, startId)
    }
}
