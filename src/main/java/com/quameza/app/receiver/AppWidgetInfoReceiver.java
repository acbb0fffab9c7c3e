/*
 * Finds this provider's placed widgets and asks them to refresh by sending the standard widget
 * update broadcast to itself.
 */
package com.quameza.app.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppWidgetInfoReceiver extends AppWidgetProvider {
    private static int[] widgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppWidgetInfoReceiver.class));
    }

    public static boolean needsUpdate(Context context, boolean force) {
        // force true skips the lookup; otherwise true only when at least one widget is placed.
        return force || widgetIds(context).length > 0;
    }

    public static void update(Context context) {
        // setClass makes the broadcast explicit, so only this receiver gets it, with every current
        // widget id.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, AppWidgetInfoReceiver.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds(context)));
    }
}
