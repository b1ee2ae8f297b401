/*
 * Plays a service's live TV stream full-screen on a SurfaceView, optionally preceded by a preroll
 * ad described by downloaded XML. Once the surface exists, a background task parses the ad XML
 * into a map of URIs, and prerollDataReceived then plays the ad video if the map is non-empty, or
 * the stream if it is empty. One MediaPlayer, created on first play and reset between sources,
 * carries both. Completion, error or a tap on the ad ends the preroll and switches to the stream.
 * A shared Handler auto-hides the overlay controls, and pausing stops playback and finishes the
 * activity.
 */
package com.sylerio.player.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.AppEventsLogger;
import com.sylerio.player.GRCommon;
import com.sylerio.player.GRService;
import com.sylerio.player.GRServiceController;
import com.sylerio.player.R;
import com.sylerio.player.data.ImageLoader;
import com.sylerio.player.media.MediaServiceClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TVActivity extends SherlockFragmentActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
    public static final String SERVICE_ID_KEY = "serviceId";
    private static final String TAG = "TVActivity";
    private View mView;
    private Context mContext;
    private Uri mTVStreamUri;
    private MediaPlayer mMediaPlayer;
    private MediaServiceClient mMediaServiceClient;
    private ViewGroup mExtraControls;
    private GRService mService;
    /**
     * Milliseconds the overlay controls stay up before clearExtraControls hides them.
     */
    private final int CONTROLS_DELAY = 3000;
    /**
     * The impression ping is posted this long after the player is created and fires only if the
     * preroll is still playing by then.
     */
    private final int PREROLL_IMPRESSION_DELAY = 10000; //10sec
    private Handler mHandler = new Handler();

    /**
     * Set by onVideoSizeChanged and read by resizeVideo to keep the aspect ratio.
     */
    private int mNativeVideoHeight;
    private int mNativeVideoWidth;

    private SurfaceView mVideoSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    /**
     * While true, a tap opens the ad's click-through, errors and completion route to
     * prerollComplete, and the controls are not auto-hidden.
     */
    private boolean mPrerollIsPlaying = false;
    /**
     * Holds the keys "video", "click" and "impression" plus one key per tracking event name; an
     * empty map means no ad.
     */
    private Map<String, Uri> mPrerollData;

    /**
     * Started in surfaceCreated and cancelled in surfaceDestroyed.
     */
    private AsyncTask mFetchAdXMLTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        

        // Starting with an empty map keeps isPrerollAvailable and the touch handler from seeing
        // null before the ad fetch finishes.
        clearPrerollData();

        mContext = this;
        mView = getWindow().getDecorView();

        setContentView(R.layout.activity_tv);
         Bundle extras = getIntent().getExtras();
         // The caller must put the service id under SERVICE_ID_KEY; getInt yields 0 when the key
         // is absent.
         int serviceId = extras.getInt(SERVICE_ID_KEY);
         mService = GRServiceController.getService(serviceId);
         mTVStreamUri = Uri.parse(mService.getTVService().getStreamURL());

         mExtraControls = (ViewGroup) findViewById(R.id.control_layout);

         // Create the video surface
         mVideoSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
         mSurfaceHolder = mVideoSurfaceView.getHolder();
         // Playback does not start here; surfaceCreated starts the ad fetch, and its result
         // decides what plays first.
         mSurfaceHolder.addCallback(this);

        setupUi();

        // Prepare the MediaServiceClient
        mMediaServiceClient = new MediaServiceClient(getApplicationContext());
        // Connected up front so releaseMediaPlayer can call mediaPlayMaybe on it later.
        mMediaServiceClient.connect();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");

        // Log 'Activity Enabled Tracking' app event
        AppEventsLogger.activateApp(getApplicationContext(), this.getString(R.string.facebook_app_id));
    }

    private void setupUi() {
        mView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Log.d(TAG, "onSystemUiVisibilityChange: " + visibility);
                // When the system bars come back, the controls are shown with them;
                // hideExtraControls hides the navigation bar again.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    showExtraControls();
                }
            }
        });

        final ImageButton backButton = (ImageButton) findViewById(R.id.back_button);

        String mImageUrl = String.format(getResources().getString(R.string.dynamic_mono_url), mService.getId(), GRCommon.DEVICE_DPI);

        ImageLoader.Callbacks onImageLoaded = new ImageLoader.Callbacks() {
            public void onImageLoaded(int imageType, Bitmap logo) {
                Bitmap leftChevron = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ab_back);

                // The button image puts the chevron left of the logo. A 48x48 chevron and a 200x64
                // logo give a 248x64 bitmap, with the chevron drawn at y=8 and the logo at x=48,
                // y=0.
                int width = leftChevron.getWidth()+logo.getWidth();
                int height = Math.max(leftChevron.getHeight(), logo.getHeight()) ;

                // Create a new image bitmap and attach a brand new canvas to it
                Bitmap image = Bitmap.createBitmap(width,height, logo.getConfig());
                Canvas comboImage = new Canvas(image);

                float chevronYPos = (float) (height - leftChevron.getHeight()) / 2;
                comboImage.drawBitmap(leftChevron, 0f, chevronYPos, null);
                comboImage.drawBitmap(logo, leftChevron.getWidth(), 0f, null);

                backButton.setImageBitmap(image);
            }
        };

        // The composite image is built in the callback only after the logo has loaded; until then
        // the button keeps its layout image.
        ImageLoader.grabCachedImageAsync(this, onImageLoaded, 770, mService.getId(), mImageUrl, true);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Gives press feedback by tinting on ACTION_DOWN and clearing on ACTION_UP.
                // Returning false lets the click listener still receive the tap.
                switch(ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setBackgroundColor(Color.parseColor("#CC33B5E5"));
                        break;
                    case MotionEvent.ACTION_UP:
                        backButton.setBackgroundColor(0x00000000);
                        break;
                }
                return false;
            }
        });
    }

    private void clearPrerollData() {
        mPrerollData = new HashMap<String, Uri>();
    }

    /**
     * This single instance is both posted and removed, so removeCallbacks can cancel a pending
     * hide.
     */
    Runnable clearExtraControls = new Runnable() {
        @Override
        public void run() {
            hideExtraControls();
        }
    };

    /**
     * Ends the ad. The flag is cleared first so that taps, completion and errors go back to stream
     * handling before the stream starts.
     */
    private void prerollComplete() {
        mPrerollIsPlaying = false;

        // Show the controls for a few seconds
        mHandler.postDelayed(clearExtraControls, CONTROLS_DELAY);

        clearPrerollData();

        // Reuses the same MediaPlayer: _play stops and resets it before loading the TV stream.
        play();
    }

    private boolean isPrerollAvailable() {
        return mPrerollData.isEmpty() ? false : true;
    }

    /**
     * Runs on the UI thread from FetchAdXMLTask.onPostExecute; the map is empty when the fetch or
     * parse failed.
     */
    private void prerollDataReceived(Map<String, Uri> data) {
        mPrerollData = data;

        if (isPrerollAvailable()) {
            mPrerollIsPlaying = true;
            // The ad video plays first; the stream starts only later through prerollComplete.
            play(mPrerollData.get("video"));
        } else {
            play();
        }
    }

    Runnable triggerPrerollImpression = new Runnable() {
        @Override
        public void run() {
            // The ping is skipped if the ad already ended within the delay, so ads that were
            // tapped away or failed early are not counted.
            if (mMediaPlayer != null && mPrerollIsPlaying) {
                new TouchURLEndpoint().execute(mPrerollData.get("impression"));
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent");
        // Only ACTION_DOWN acts. During the ad, a tap opens the click-through URI in a view intent
        // and immediately switches to the stream.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!mPrerollIsPlaying) {
                // This class only switches the controls between VISIBLE and INVISIBLE, so GONE
                // needs no case.
                switch (mExtraControls.getVisibility()) {
                case View.VISIBLE:
                    hideExtraControls();
                    break;
                case View.INVISIBLE:
                    showExtraControls();
                    break;
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, mPrerollData.get("click")));
                prerollComplete();
            }
        }
        return super.onTouchEvent(event);
    }

    public void showExtraControls() {
        // Stop any outstanding requests to hide the controls, otherwise they can fire early
        mHandler.removeCallbacks(clearExtraControls);

        mExtraControls.setVisibility(View.VISIBLE);

        // During the ad the controls stay up until prerollComplete schedules the hide.
        if (!mPrerollIsPlaying) {
            mHandler.postDelayed(clearExtraControls, CONTROLS_DELAY);
        }
    }

    public void hideExtraControls() {
        mExtraControls.setVisibility(View.INVISIBLE);
        mHandler.removeCallbacks(clearExtraControls);

        // Hiding the navigation bar means the next time it reappears, the visibility listener
        // brings the controls back.
        mView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // reset returns the player to the idle state, in which setDataSource can be called
            // again.
            mMediaPlayer.reset();
        }
    }
    
    public void play() {
        play(mTVStreamUri);
    }
    
    public void play(Uri streamUri) {
        // Any exception while loading a source is handled here: during the ad it falls back to the
        // stream, otherwise a dialog closes the activity.
        try {
            _play(streamUri);
            
        } catch (Exception e) {
            if (mPrerollIsPlaying) {
                prerollComplete();
                return;
            }
            showNoTVMessage();
        }
    }

    private void showNoTVMessage() {
        String tvStationName = mService.getName();
        String noTVMessage = String.format(getString(R.string.no_tv_message), tvStationName);
        // Pressing OK finishes the activity, since there is nothing left to play.
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setMessage(noTVMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    private void _play(Uri streamUri) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        Log.i(TAG, "play: "+streamUri.toString());
        // A reused player must be reset before setDataSource, so this always runs first.
        stop();
        mSurfaceHolder.setKeepScreenOn(true);

        // The player, its listeners and the impression timer are set up once, on the first play,
        // which is the ad whenever one is available.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // The surface already exists here, because the first play follows the ad fetch that
            // surfaceCreated starts.
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion matters only for the ad: it pings the "complete" tracking URI,
                    // then moves on to the stream.
                    if (mPrerollIsPlaying) {
                        new TouchURLEndpoint().execute(mPrerollData.get("complete"));
                        prerollComplete();
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (mPrerollIsPlaying) {
                        prerollComplete();
                    } else {
                        showNoTVMessage();
                    }
                    // Returning false makes MediaPlayer also call the completion listener. By then
                    // prerollComplete has cleared the flag, so that listener does nothing more.
                    return false;
                }
            });

            mHandler.removeCallbacks(triggerPrerollImpression);
            mHandler.postDelayed(triggerPrerollImpression, PREROLL_IMPRESSION_DELAY);
        }
        mMediaPlayer.setDataSource(getBaseContext(), streamUri);
        // Returns at once; onPrepared starts playback once the source is ready.
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPrepared");

        mMediaPlayer.start();

        // The controls are posted so they are shown on the UI thread after start returns, and they
        // then auto-hide unless an ad is playing.
        mHandler.post(new Runnable(){
            public void run() {
                showExtraControls();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        stop();
        // There is no resume path: leaving the screen ends the activity, and onDestroy releases
        // the player.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        Log.d(TAG, "releaseMediaPlayer");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;

            // Called only when a player existed, i.e. after something was played.
            mMediaServiceClient.mediaPlayMaybe();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged");

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated");

        // Picks the ad XML URL by device type; any type other than "Tablet" uses the handheld URL.
        int preroll_selector = R.string.ad_tv_preroll_url_handheld;
        if (GRCommon.DEVICE_TYPE.equals("Tablet")) {
            preroll_selector = R.string.ad_tv_preroll_url_tablet;
        }
        // Runs each time the surface is created; nothing plays until this task delivers its map.
        mFetchAdXMLTask = new FetchAdXMLTask().execute(mContext.getResources().getString(preroll_selector));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed");
        mHandler.removeCallbacks(triggerPrerollImpression);
        // Cancelling with true stops onPostExecute from running, so no play call reaches a
        // destroyed surface.
        mFetchAdXMLTask.cancel(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        // Shows the controls on rotation, then refits the video to the new display size.
        showExtraControls();

        super.onConfigurationChanged(newConfig);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        resizeVideo(size.x, size.y);
    }

    public void resizeVideo(int availableScreenWidth, int availableScreenHeight) {
        // Fits the video inside the screen while keeping its ratio. A 640x360 video (1.78) on a
        // 1280x800 screen (1.6) is wider, so it becomes 1280x720. On an 800x1280 screen it becomes
        // 800x450.
        float videoProportion = (float) mNativeVideoWidth / (float) mNativeVideoHeight;
        float screenProportion = (float) availableScreenWidth / (float) availableScreenHeight;

        int desiredVideoWidth;
        int desiredVideoHeight;

        if (videoProportion > screenProportion) {
            desiredVideoWidth = availableScreenWidth;
            desiredVideoHeight = (int) ((float) availableScreenWidth / videoProportion);
        } else {
            desiredVideoWidth = (int) ((float)availableScreenHeight * videoProportion);
            desiredVideoHeight = availableScreenHeight;
        }
        // Sets the surface buffer size; the SurfaceView layout decides where it is placed.
        mSurfaceHolder.setFixedSize(desiredVideoWidth, desiredVideoHeight);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
        Log.d(TAG, "onVideoSizeChanged");
        mNativeVideoHeight = h;
        mNativeVideoWidth = w;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Refits the video whenever the source size changes, such as when switching from the ad to
        // the stream.
        resizeVideo(size.x, size.y);
    }

    /**
     * Sends a GET to the first URI and discards the response; a failure is only logged. Each run
     * creates its own client and shuts it down.
     */
    public class TouchURLEndpoint extends AsyncTask<Uri, Integer, Object> {
        protected Object doInBackground(Uri... uris) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                Log.d(TAG, "TouchURLEndpoint: "+uris[0]);
                Uri uri = uris[0];
                HttpGet httpget = new HttpGet(uri.toString());

                httpclient.execute(httpget);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "TouchURLEndpoint Failed");
            } finally {
                // Runs whether or not the request succeeded, releasing the client's connections.
                httpclient.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    /**
     * Builds the preroll map from the first MediaFile, ClickThrough and Impression elements, plus
     * each Tracking element keyed by its event attribute. A missing element throws, and the catch
     * then empties the map.
     */
    public class FetchAdXMLTask extends AsyncTask<String, Integer, Map<String, Uri>> {
         protected Map<String, Uri> doInBackground(String... uris) {
             Log.d(TAG, "FetchXMLTask: "+uris[0]);
             Map<String, Uri> data = new HashMap<String, Uri>();

             try {
                  URL url = new URL(uris[0]);

                  DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                  DocumentBuilder db = dbf.newDocumentBuilder();
                  InputStream stream = url.openStream();
                  Document doc;
                  try {
                      doc = db.parse(new InputSource(stream));
                  } finally {
                      // Closed even if parsing throws.
                      stream.close();
                  }
                  // normalize merges adjacent text nodes so getTextContent returns each URI as one
                  // string.
                  doc.getDocumentElement().normalize();

                  data.put("video", Uri.parse(doc.getElementsByTagName("MediaFile").item(0).getTextContent().trim()));
                  data.put("click", Uri.parse(doc.getElementsByTagName("ClickThrough").item(0).getTextContent().trim()));
                  data.put("impression", Uri.parse(doc.getElementsByTagName("Impression").item(0).getTextContent().trim()));

                  NodeList nodelist = doc.getElementsByTagName("Tracking");
                  for (int i = 0; i < nodelist.getLength(); i++) {
                      Node node = nodelist.item(i);
                      String key = node.getAttributes().getNamedItem("event").getNodeValue();
                      Uri value = Uri.parse(node.getTextContent().trim());
                      // A repeated event name overwrites the earlier URI.
                      data.put(key, value);
                  }
             } catch (Exception e) {
                 e.printStackTrace();
                 Log.e(TAG, "FetchXMLTask Failed");
                 // Partial results are dropped, so the caller gets either a complete map or an
                 // empty one that makes it play the stream.
                 data.clear();
             }
             return data;
         }

         protected void onPostExecute(Map<String, Uri> data) {
             // Runs on the UI thread, so prerollDataReceived can touch the player and the views
             // directly.
             prerollDataReceived(data);
         }
    }
}
