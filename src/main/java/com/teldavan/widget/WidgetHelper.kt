/*
 * Finds and refreshes the app's home-screen widgets. startPolling schedules a task that starts
 * WidgetService in the foreground each minute. updateWidgetsIfDue refreshes at most once per 30
 * minutes by comparing the time with a stored timestamp, then calls onUpdate on a fresh instance
 * of each listed provider that has widgets placed. Other helpers check for placed widgets and ask
 * the launcher to pin one.
 */
package com.teldavan.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import codec.bytes.text.IntervalTaskManager
import nu.vellania.catalyst.base.utils.KeyValueUtils

/** The app's home-screen widgets: their keys, pin requests, and the refresh that WidgetService runs when it is due. */
object WidgetHelper {
    private const val POLL_TASK = "widget_polling"
    private const val LAST_REFRESH_KEY = "widget_last_refresh"
    private const val CLICK_COUNT_KEY = "widget_click_count"
    /**
     * 30 minutes in milliseconds: 1000 × 60 × 30 = 1,800,000.
     */
    private const val REFRESH_INTERVAL = 1000L * 60 * 30

    /**
     * Only providers listed here are refreshed by updateWidgetsIfDue.
     */
    private val providers = listOf<Class<out AppWidgetProvider>>(
        WxRedPacketWidget::class.java,
        TrafficRedPacketWidget::class.java,
        FiveRedpktWidget::class.java,
        WithdrawWidget::class.java,
        NewAppWidget::class.java,
        ru.brideto.amorphous.wifi.vm.NewAppWidget::class.java
    )

    /**
     * Keys are the class's simple name, so the two NewAppWidget classes in the provider list get
     * the same key.
     */
    @JvmStatic
    fun getWidgetKey(cls: Class<*>): String = cls.simpleName

    @JvmStatic
    fun hasWidgetInstances(context: Context, cls: Class<*>): Boolean =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, cls)).isNotEmpty()

    @JvmStatic
    fun requestPinWidget(context: Context, cls: Class<*>): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        // Pinning needs Android O or later and a launcher that supports it; otherwise the && chain
        // stops before requestPinAppWidget and false is returned. True means the request was sent,
        // not that the widget was placed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported &&
                manager.requestPinAppWidget(ComponentName(context, cls), null, null)
    }

    @JvmStatic
    fun startPolling(context: Context) {
        // The application context is kept so the repeating task doesn't hold on to the caller,
        // such as an Activity.
        val appContext = context.applicationContext
        // Runs every 60,000 ms under the name POLL_TASK.
        IntervalTaskManager.schedule(POLL_TASK, 1000L * 60) {
            ContextCompat.startForegroundService(appContext, Intent(appContext, WidgetService::class.java))
        }
    }

    @JvmStatic
    fun updateWidgetsIfDue(context: Context) {
        val now = System.currentTimeMillis()
        // With no stored time the default 0 makes the gap huge, so the first call refreshes; with
        // the last refresh at 1,000,000 and now at 1,600,000, the gap of 600,000 is under
        // 1,800,000 and the call returns.
        if (now - KeyValueUtils.getLong(LAST_REFRESH_KEY, 0L) < REFRESH_INTERVAL) return
        // The time is stored before any widget is updated, so a provider that throws still counts
        // as a refresh and the next try waits the full interval.
        KeyValueUtils.setLong(LAST_REFRESH_KEY, now)
        val manager = AppWidgetManager.getInstance(context)
        for (cls in providers) {
            val ids = manager.getAppWidgetIds(ComponentName(context, cls))
            // A new provider instance is made reflectively, which needs a no-argument constructor,
            // and only its onUpdate runs, with that provider's ids alone.
            if (ids.isNotEmpty()) cls.getDeclaredConstructor().newInstance().onUpdate(context, manager, ids)
        }
    }

    @JvmStatic
    fun saveClickCount(count: Int) {
        KeyValueUtils.setInt(CLICK_COUNT_KEY, count)
    }
}
