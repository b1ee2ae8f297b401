/*
 * Keeps the home-screen widgets in step with the media client's current service and playback
 * state. Start commands, media-state callbacks, configuration changes and icon downloads all lead
 * to widgetUpdate, which builds one RemoteViews and pushes it to every widget id of the
 * WidgetManager provider. The client connection is opened lazily and closed in onDestroy. The
 * station icon is cached by service id and downloaded asynchronously, so a redraw happens again
 * once the download lands.
 */
package com.sylerio.player.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRService;
import com.sylerio.player.GRUtil;
import com.sylerio.player.GRUtil.StateViewRevealer;
import com.sylerio.player.R;
import com.sylerio.player.data.DrawableBackgroundDownloader;
import com.sylerio.player.media.AbstractMediaServiceClientListener;
import com.sylerio.player.media.AudioPlayer;
import com.sylerio.player.media.AudioPlayer.PlaybackState;
import com.sylerio.player.media.MediaServiceClient;
import com.sylerio.player.media.MediaServiceClientListener;
import com.sylerio.guacamole.main.views.SplashActivity;

import java.io.Serializable;

public class WidgetService extends Service {
	public static final String TAG = "WidgetService";
	public static final String ACTION_WIDGET_INIT = "ActionWidgetInit";
	public static final String ACTION_WIDGET_MEDIA_PLAY = "ActionMediaPlay";
	public static final String ACTION_WIDGET_MEDIA_STOP = "ActionMediaStop";
	
	private BroadcastReceiver widgetManager;
    
    /**
     * MAX_VALUE marks that no icon has been requested yet, so the first service seen differs from
     * it and triggers loadIcon.
     */
    private Integer icon_service_id = Integer.MAX_VALUE;
    private Bitmap icon_service_image = null;
    
    private GRUtil.StateViewRevealer<Integer, AudioPlayer.PlaybackState> mButtonRevealer = null;
    private MediaServiceClient mMediaServiceClient = null;
    private MediaServiceClientListener mMediaServiceClientListener = new AbstractMediaServiceClientListener() {

	@Override
	public void servicesUpdated() {
		Log.d(TAG,"servicesUpdated");
	}
    
    @Override
    public void onMediaStateChanged() {
            Log.d(TAG,"onMediaStateChanged");
            widgetUpdate();
    }
    
	@Override
	public void onPrerollPlaying() {
	    
	}
    	
    };
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent != null) {
			String action = intent.getAction();
			if(action != null) {
				if(action.equals(WidgetService.ACTION_WIDGET_INIT)) {
					Log.d(TAG, "onStartCommand: Received start id " + startId + ": " + intent);
					widgetUpdate();
				} else if(action.equals(WidgetService.ACTION_WIDGET_MEDIA_PLAY)) {
					// Pushes a buffering view at once, before the client reports any state change.
					// That view carries no click intents or station text until the next
					// widgetUpdate replaces it with a full view.
					pushRemoteViews(makeBufferingView());
					Log.d(TAG,"ActionMediaPlay");
					getMediaServiceClient().mediaPlay();
		    	} else if(action.equals(WidgetService.ACTION_WIDGET_MEDIA_STOP)) {
		    		Log.d(TAG,"ActionMediaStop");
		    		getMediaServiceClient().mediaStopExplicit();
		    	}
			}
		}
	    // START_STICKY asks the system to recreate the service after it is killed; the redelivered
	    // intent may then be null, which the checks above tolerate.
	    return START_STICKY; // run until explicitly stopped.
	}
		
	@Override
	public void onCreate() {
		Log.d(TAG,"onCreate");
		GRCommon.initDeviceInfo(getApplicationContext());
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_WIDGET_MEDIA_PLAY);
		filter.addAction(ACTION_WIDGET_MEDIA_STOP);
		widgetManager = new WidgetManager();
		// Play and stop broadcasts also reach this dynamically registered WidgetManager; onDestroy
		// must unregister this same instance.
		registerReceiver(widgetManager, filter);
		// Connects eagerly so the current service and state are available by the time the first
		// widgetUpdate runs.
		getMediaServiceClient();
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		Log.d(TAG,"onDestroy");
		// The listener is detached before disconnecting, so no state callback can call
		// widgetUpdate on a destroyed service.
		clearMediaServiceClient();
		unregisterReceiver(widgetManager);
	    super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG,"onConfigurationChanged");
		// Layout resources can differ after a configuration change, so the views are rebuilt from
		// scratch.
		widgetUpdate();
	}
	
// -- ui functions --------------------------------------------------------------------------------

    private MediaServiceClient getMediaServiceClient() {
        if (mMediaServiceClient == null) {
            mMediaServiceClient = new MediaServiceClient(getApplicationContext());
            // The listener is attached before connect(), so it is already in place for any
            // callback that connecting triggers.
            mMediaServiceClient.setListener(mMediaServiceClientListener);
            mMediaServiceClient.connect();
        }
        return mMediaServiceClient;
    }
    
	private void clearMediaServiceClient() {
		if (mMediaServiceClient != null) {
			mMediaServiceClient.setListener(null);
			mMediaServiceClient.disconnect();
			mMediaServiceClient = null;
		}
	}
    
    private void resetWidget() {
    	Log.d(TAG,"resetWidget");
    	// No service means no station text. A previously cached icon is still applied by
    	// createRemoteViews, because icon_service_image is not cleared here.
    	widgetUpdate(null,AudioPlayer.PlaybackState.STOPPED);
    }
    
	private void widgetUpdate() {
		Log.d(TAG,"widgetUpdate");
		if(mMediaServiceClient==null) { 
			resetWidget(); 
		} else {
			GRService service = mMediaServiceClient.getCurrentService();
			if(service==null) {
				resetWidget();
			} else {
				// A download starts only when the current service id differs from the cached one.
				// The widgetUpdate that loadIcon runs on completion finds the ids equal, so it
				// does not loop.
				if(icon_service_id!=service.getId())
					loadIcon(service);
				widgetUpdate(service,mMediaServiceClient.getMediaState().playbackState);
			}
		}
	}
    
	private void widgetUpdate(GRService service, PlaybackState playbackState) {
		RemoteViews remoteViews = createRemoteViews(service,playbackState);
		pushRemoteViews(remoteViews);
	}
	
	private RemoteViews makeRemoteViews() {
		return new RemoteViews(getApplicationContext().getPackageName(),R.layout.widget);
	}

	private RemoteViews createRemoteViews(GRService service, PlaybackState playbackState) {
		Context context = getApplicationContext();
    	RemoteViews remoteViews = makeRemoteViews();
    	Intent intent = null;
    	PendingIntent pendingIntent = null;
    	
		intent = new Intent(context,WidgetManager.class);
		intent.setAction(ACTION_WIDGET_MEDIA_PLAY);
		// Both broadcast PendingIntents use request code 0 but differ by action, so the system
		// keeps them as two separate intents rather than merging them.
		pendingIntent = PendingIntent.getBroadcast(context,0,intent,0);
		remoteViews.setOnClickPendingIntent(R.id.widget_media_play,pendingIntent);
		
		intent = new Intent(context,WidgetManager.class);
		intent.setAction(ACTION_WIDGET_MEDIA_STOP);
		pendingIntent = PendingIntent.getBroadcast(context,0,intent,0);
		remoteViews.setOnClickPendingIntent(R.id.widget_media_stop,pendingIntent);
		
		Intent launchApp = new Intent(context,SplashActivity.class);
		if(service!=null) {
			launchApp.putExtra("Launch Service", (Serializable) service);
			remoteViews.setTextViewText(R.id.widget_station,service.getDisplayName());
			remoteViews.setTextViewText(R.id.widget_strapline,service.getDescription());
		}
		// FLAG_UPDATE_CURRENT replaces the extras of the existing PendingIntent, so each rebuild
		// carries the current service, or none when the service is null.
		pendingIntent = PendingIntent.getActivity(context,0,launchApp,PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.widget_logo,pendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.widget_station,pendingIntent);
		
		setupButtonState(remoteViews, playbackState);
		
		if(icon_service_image!=null) 
			remoteViews.setImageViewBitmap(R.id.widget_logo, icon_service_image);
		return remoteViews;
	}
	
	private void setupButtonState(final RemoteViews remoteViews, PlaybackState playbackState) {
		Log.d(TAG,"Button playback state: " + playbackState);
		
	    // The revealer is rebuilt on every call and writes its visibility changes into this
	    // remoteViews instance through setVisiblity.
	    new StateViewRevealer<Integer, PlaybackState>() {

		{
		    map(PlaybackState.BUFFERING, R.id.widget_media_buffering);
		    map(PlaybackState.PLAYING, R.id.widget_media_stop);
		    map(PlaybackState.STOPPED, R.id.widget_media_play);
		    // ERROR shares the buffering indicator, so an error shows the same view as loading.
		    map(PlaybackState.ERROR, R.id.widget_media_buffering);
		}

		@Override
		public void setVisiblity(Integer viewReference, int visibility) {
		    remoteViews.setViewVisibility(viewReference, visibility);
		}

	    }.reflect(playbackState);
	}
	
	private RemoteViews makeBufferingView() {
		RemoteViews remoteViews = makeRemoteViews();
		setupButtonState(remoteViews,PlaybackState.BUFFERING);
		return remoteViews;
	}
	
	private void pushRemoteViews(RemoteViews remoteViews) {
		AppWidgetManager manager = getManager();
		// The same RemoteViews goes to every widget; when there are no ids, nothing is sent.
		for(int id : getWidgetIds()) {
			manager.updateAppWidget(id, remoteViews);
		}		
	}
	
	private void loadIcon(GRService service) {
		icon_service_id = service.getId();
		final Integer requestedId = icon_service_id;
		// The old bitmap is dropped at once so the previous station's logo is not shown beside the
		// new station.
		icon_service_image = null;
        Log.d(TAG,"loadIcon: " + icon_service_id);
		String url = service.getIconUrl();
    	// The Handler is created on the calling thread's looper, here the service's main thread,
    	// so handleMessage and the field writes in it run on that thread.
    	DrawableBackgroundDownloader.loadDrawableAsync(url, new Handler() {
			@Override
            public void handleMessage(Message msg) {
                Log.d(TAG,"onImageLoaded");
                // A result for a service other than the last one requested is discarded, so a slow
                // earlier download cannot overwrite a newer icon.
                if (!requestedId.equals(icon_service_id))
                    return;
                android.graphics.drawable.Drawable d = (Drawable) msg.obj;
                if (d instanceof BitmapDrawable) {
                    Log.d(TAG,"BitmapDrawable getBitmap");
                    icon_service_image = ((BitmapDrawable)d).getBitmap();
                } else {
                	Log.d(TAG,"creating bitmap from drawable");
                    // Non-bitmap drawables are rasterized at their intrinsic size; a 48 by 48
                    // drawable yields a 48 by 48 ARGB_8888 bitmap.
                    icon_service_image = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(icon_service_image);
                    d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    d.draw(canvas);
                }
                widgetUpdate();
            }
        });
	}
	
	private AppWidgetManager getManager() {
		return AppWidgetManager.getInstance(getApplicationContext());
	}
	
	private int[] getWidgetIds() {
		AppWidgetManager manager = getManager();
        // Only widgets bound to the WidgetManager provider are returned.
        ComponentName thisWidget = new ComponentName(getApplicationContext(), WidgetManager.class);
        return manager.getAppWidgetIds(thisWidget);
	}

}
