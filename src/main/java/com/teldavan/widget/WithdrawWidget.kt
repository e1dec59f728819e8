/*
 * App widget provider that sends tracking events through EventTracker when the first instance of
 * this widget is added and when the last is removed, each tagged with the key WidgetHelper gives
 * for this class. On every update it gives each widget id a RemoteViews built from R.layout.ru
 * whose root view opens the app's launch activity through buildPendingIntent.
 */
package com.teldavan.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import codec.bytes.text.EventTracker
import codec.bytes.text.StringDecoder
import com.teldavan.wall.R
import nu.vellania.catalyst.base.consts.BaseParams

class WithdrawWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // onDisabled runs only when the last instance of this widget is removed, so this event
        // fires once per full removal.
        val widgetKey = WidgetHelper.getWidgetKey(WithdrawWidget::class.java)
        EventTracker.trackInfo(
            StringDecoder.tag(ByteArray(0), ByteArray(0)),
            widgetKey
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val widgetKey = WidgetHelper.getWidgetKey(WithdrawWidget::class.java)
        EventTracker.trackInfo(
            StringDecoder.tag(ByteArray(0), ByteArray(0)),
            widgetKey
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Every id gets identical views and the same intent, since the intent depends only on the
        // widget key and the fixed request code 1004.
        appWidgetIds.forEach { appWidgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.ru)
            remoteViews.setOnClickPendingIntent(
                R.id.root,
                buildPendingIntent(
                    context,
                    WidgetHelper.getWidgetKey(WithdrawWidget::class.java), 1004
                )
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildPendingIntent(
        context: Context,
        from: String,
        requestCode: Int
    ): PendingIntent {
        val intent = Intent(
            context,
            BaseParams.params.launchClazz
        ).apply {
            action = StringDecoder.tag(ByteArray(0), ByteArray(0))
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // clears any existing task so the launch activity starts fresh.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(StringDecoder.tag(ByteArray(0), ByteArray(0)), true)
            putExtra(StringDecoder.tag(ByteArray(0), ByteArray(0)), from)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops senders from changing the intent, which Android
        // 12 and later require.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

}
