/*
 * Home-screen widget provider that sends a tracking event when widgets are enabled or disabled. On
 * each update it gives every widget instance one layout whose root, when clicked, opens the app's
 * launch activity through the PendingIntent built by createPendingIntent.
 */
package ru.brideto.amorphous.wifi.vm;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import codec.bytes.text.StringDecoder;

import com.teldavan.widget.WidgetHelper;
import com.teldavan.widget.WxRedPacketWidget;
import com.kwad.sdk.R;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

public class NewAppWidget extends AppWidgetProvider {
    @SuppressLint({"UnspecifiedImmutableFlag"})
    public static PendingIntent createPendingIntent(Context context, String widgetKey, int requestCode) {
        // The target activity class comes from the shared BaseParams configuration, so a tap opens
        // whatever launch class is registered there.
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, which is
        // needed to start an activity from a non-activity context and replaces any existing task.
        intent.setFlags(268468224);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The intent carries two extras under decoded keys: a fixed true value and the caller's
        // widgetKey.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), widgetKey);
        // 134217728 is FLAG_UPDATE_CURRENT, so an existing PendingIntent with the same request
        // code keeps its identity but takes these extras; FLAG_IMMUTABLE stops the sender from
        // altering it.
        return PendingIntent.getActivity(context, requestCode, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDisabled(Context context) {
        // The platform calls this when the last instance of the widget is removed.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public void onEnabled(Context context) {
        // The platform calls this when the first instance is placed.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131498686);
            // Every instance uses request code 1001 and the key for WxRedPacketWidget, so all
            // instances share one PendingIntent whatever their appWidgetId.
            views.setOnClickPendingIntent(R.id.root, createPendingIntent(context, WidgetHelper.getWidgetKey(WxRedPacketWidget.class), 1001));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
