/*
 * Provides a home-screen widget that launches the configured launch activity on tap and records
 * when it is placed or removed. For each widget id, onUpdate inflates R.layout.rp, binds the root
 * click to buildLaunchIntent with request code 1001 and this class's WidgetHelper key, and sends
 * the result to AppWidgetManager. onEnabled and onDisabled each log one EventTracker event
 * carrying the same key. Views are rebuilt on every update and no state is kept.
 */
package com.teldavan.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.teldavan.wall.R;

import codec.bytes.text.EventTracker;
import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.consts.BaseParams;

public class WxRedPacketWidget extends AppWidgetProvider {

    /**
     * Wraps an activity intent for the BaseParams launch class, with a set action, a true flag
     * extra and the type extra, in an immutable PendingIntent.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public static PendingIntent buildLaunchIntent(Context context, String type, int requestCode) {
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        // Setting flags before the action makes no difference to the result; NEW_TASK is needed
        // because a widget click has no activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(StringDecoder.tag(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), type);
        // The caller's request code keeps this PendingIntent distinct from others whose intents
        // differ only in extras; FLAG_UPDATE_CURRENT refreshes the extras when one already exists.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        String widgetKey = WidgetHelper.getWidgetKey(WxRedPacketWidget.class);
        // Logged when the first instance of this widget is added.
        EventTracker.trackInfo(StringDecoder.tag(new byte[]{}, new byte[]{}), widgetKey);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        String widgetKey = WidgetHelper.getWidgetKey(WxRedPacketWidget.class);
        // Logged when the last instance of this widget is removed.
        EventTracker.trackInfo(StringDecoder.tag(new byte[]{}, new byte[]{}), widgetKey);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Loops every id, none for an empty array, giving each the same layout and click intent.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.rp);
            views.setOnClickPendingIntent(R.id.root, buildLaunchIntent(context, WidgetHelper.getWidgetKey(WxRedPacketWidget.class), 1001));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
