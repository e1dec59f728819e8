/*
 * Shows a stored integer, with a suffix string, in R.id.tvCharacterStep and opens the launch
 * activity when tapped. onUpdate passes each widget id to updateWidget, which builds fresh
 * RemoteViews, writes them to the static views field and pushes them to AppWidgetManager. Code
 * that has changed the stored value can also call updateWidget directly for a single id. onEnabled
 * and onDisabled each report through ThinkTrackUtils and twice through EventTracker.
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
import nu.vellania.catalyst.base.track.ThinkTrackUtils;
import nu.vellania.catalyst.base.utils.KeyValueUtils;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {
    /**
     * Shared by all instances and overwritten by every updateWidget call, so it holds only the
     * views built most recently, for whichever id that was.
     */
    public static RemoteViews views;

    /**
     * Sets no action and always uses request code 1005, so every call returns the same
     * PendingIntent; FLAG_UPDATE_CURRENT then replaces its type extra with the latest value.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public static PendingIntent buildLaunchIntent(Context context, String type) {
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), type);
        return PendingIntent.getActivity(context, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Refreshes one widget id. The text is the stored int, 0 when nothing is stored, followed by
     * the suffix string; for example, a stored 3500 is shown as 3500 followed by that suffix.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        views = new RemoteViews(context.getPackageName(), R.layout.new_step_app_widget);
        views.setTextViewText(R.id.tvCharacterStep, KeyValueUtils.getInt(StringDecoder.tag(new byte[]{}, new byte[]{}), 0)
                + StringDecoder.tag(new byte[]{}, new byte[]{}));
        // updateAppWidget replaces the whole view set for the id, so the click intent must be set
        // again on every refresh.
        views.setOnClickPendingIntent(R.id.root, buildLaunchIntent(context, WidgetHelper.getWidgetKey(NewAppWidget.class)));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onEnabled(Context context) {
        // Sends a widget event with null extra data, then a pair event, then the class key;
        // super.onEnabled is not called.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.tag(new byte[]{}, new byte[]{}), null);
        EventTracker.trackPairs(StringDecoder.tag(new byte[]{}, new byte[]{}), StringDecoder.tag(new byte[]{}, new byte[]{}));
        String widgetKey = WidgetHelper.getWidgetKey(NewAppWidget.class);
        EventTracker.trackInfo(StringDecoder.tag(new byte[]{}, new byte[]{}), widgetKey);
    }

    @Override
    public void onDisabled(Context context) {
        // Sends the same three reports as onEnabled, when the last instance is removed.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.tag(new byte[]{}, new byte[]{}), null);
        EventTracker.trackPairs(StringDecoder.tag(new byte[]{}, new byte[]{}), StringDecoder.tag(new byte[]{}, new byte[]{}));
        String widgetKey = WidgetHelper.getWidgetKey(NewAppWidget.class);
        EventTracker.trackInfo(StringDecoder.tag(new byte[]{}, new byte[]{}), widgetKey);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Does not call super; every id is handled by updateWidget in turn.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
