/*
 * Refreshes the app's home-screen widget providers when WidgetSupport reports widgets available.
 * Each provider's ComponentName is passed to WidgetComponentUpdater with the enabled flag, and
 * WidgetRefreshScheduler is called afterwards only when enabled is true.
 */
package codec.bytes.text;

import app.widget.provider.ExtraWidgetProvider;
import app.widget.provider.PrimaryWidgetProvider;
import app.widget.provider.SecondaryWidgetProvider;
import app.widget.provider.TertiaryWidgetProvider;

import android.content.ComponentName;
import android.content.Context;

public class WidgetUpdater {
    public static void updateWidgets(final Context context, final Boolean enabled, int item_id) {
        if (WidgetSupport.isAvailable(context)) {
            // The work runs on a new background thread, so updateWidgets returns before any widget
            // is updated.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WidgetComponentUpdater.updateWidgets(context, new ComponentName(context, PrimaryWidgetProvider.class), enabled);
                    WidgetComponentUpdater.updateWidgets(context, new ComponentName(context, SecondaryWidgetProvider.class), enabled);
                    WidgetComponentUpdater.updateWidgets(context, new ComponentName(context, TertiaryWidgetProvider.class), enabled);
                    // In reduced mode only the first three providers are updated. Otherwise
                    // ExtraWidgetProvider is also updated, and PrimaryWidgetProvider receives a
                    // second update.
                    if (!WidgetConfig.isReducedMode()) {
                        WidgetComponentUpdater.updateWidgets(context, new ComponentName(context, ExtraWidgetProvider.class), enabled);
                        WidgetComponentUpdater.updateWidgets(context, new ComponentName(context, PrimaryWidgetProvider.class), enabled);
                    }
                    // Scheduling comes after every component update on this thread has been
                    // issued.
                    if (enabled) {
                        WidgetRefreshScheduler.schedule(context);
                    }
                }
            }).start();
        }
    }
}
