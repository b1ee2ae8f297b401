/*
 * Entry point for widget broadcasts; it hands all real work to WidgetService. Enabling the first
 * widget starts the service, disabling the last stops it, each update asks it to redraw, and play
 * or stop clicks are forwarded under the same action.
 */
package com.sylerio.player.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WidgetManager extends AppWidgetProvider {
	private static final String TAG = "Widget";
	
	@Override
	public void onEnabled(Context context) {
		Log.d(TAG,"onEnable");
		context.startService(new Intent(context.getApplicationContext(), WidgetService.class));
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		Log.d(TAG,"onDisabled");
		context.stopService(new Intent(context.getApplicationContext(), WidgetService.class));
		super.onDisabled(context);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d(TAG,"onUpdate");
    	final Intent intent = new Intent(context.getApplicationContext(), WidgetService.class);
        intent.setAction(WidgetService.ACTION_WIDGET_INIT);
        ComponentName thisWidget = new ComponentName(context, WidgetManager.class);
        // Passes every id bound to this provider, not only appWidgetIds, although WidgetService
        // looks the ids up again itself when it pushes views.
        intent.putExtra("appWidgetIds", appWidgetManager.getAppWidgetIds(thisWidget));
        context.startService(intent);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Play and stop clicks reach this class as broadcasts from the widget's buttons; anything
		// else goes to the base class so enable, disable and update callbacks still run.
		if(intent.getAction().equals(WidgetService.ACTION_WIDGET_MEDIA_PLAY) ||
				intent.getAction().equals(WidgetService.ACTION_WIDGET_MEDIA_STOP)) {
			Log.d(TAG, "Widget intent: " + intent.getAction());
			Intent service_intent = new Intent(context.getApplicationContext(), WidgetService.class);
			service_intent.setAction(intent.getAction());
			context.startService(service_intent);
		} else {
			super.onReceive(context, intent);
		}
	}
}
