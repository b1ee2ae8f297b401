/*
 * Loads podcast ads on a background thread and schedules their playback tracking on the main
 * thread. A request goes through fetchAds, which either uses a caller-supplied URL or builds one
 * from zone, referrer and server settings, then hands it to an AdInfoLoader whose listener turns
 * the parsed ads into AdResponse objects while adLoadLock is held; the BackgroundTask's
 * onPostExecute passes the list or an error to the handlers. Once playback starts, startAdTracking
 * posts five delayed runnables (impression, three quartiles, complete) on the main looper and
 * keeps them in scheduledTasks, so pause and resume can cancel them and post them again with the
 * remaining delay. A session id is stored in SharedPreferences and reused by later requests once
 * the static flag marks it as initialized.
 */
package com.obleno.sdk.csapi.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.obleno.sdk.AdData;
import com.obleno.sdk.OblenoAdEvent;
import com.obleno.sdk.OblenoSDK;
import com.obleno.sdk.OblenoSDKError;
import com.obleno.sdk.OblenoSDKServer;
import com.obleno.sdk.csapi.AdRequestParameters;
import com.obleno.sdk.csapi.AdResponse;
import com.obleno.sdk.csapi.AdResponseImpl;
import com.obleno.sdk.csapi.AdsLoader;
import com.obleno.sdk.csapi.ProxySettings;
import com.obleno.sdk.csapi.UrlAdRequestParameters;
import com.obleno.sdk.csapi.adinfo.AdInfoListener;
import com.obleno.sdk.csapi.adinfo.loader.AdInfoLoader;
import com.obleno.sdk.csapi.adinfo.query.model.AdQuery;
import com.obleno.sdk.csapi.handlers.AdMultiRequestHandlerInterface;
import com.obleno.sdk.csapi.handlers.AdRequestHandlerInterface;
import com.obleno.sdk.csapi.task.TaskRunnable;
import com.obleno.sdk.csapi.tracking.AdTracker;
import com.obleno.sdk.csapi.tracking.TrackingEvent;
import com.obleno.sdk.csapi.tracking.TrackingEventInfo;
import com.obleno.sdk.csapi.tracking.TrackingInfo;
import com.obleno.sdk.debug.Logger;
import com.obleno.sdk.debug.LoggingBehavior;
import com.obleno.sdk.util.UrlUtils;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves two roles: the AdsLoader that fetches and parses ads, and the tracker that fires timed
 * playback events for one ad at a time.
 */
public class PodcastAdLoader implements AdsLoader
{
    /**
     * Tag for Logger calls; getLogTag exposes it to the anonymous listener and background task.
     */
    private final static String logTag = "b";
    
    /**
     * Tracking tasks of the current ad that have not run yet. Each runnable removes its own entry
     * when it fires, so after a pause the list holds only the pending tasks, and resume posts
     * those again.
     */
    private ArrayList<DelayedTask> scheduledTasks = new ArrayList<DelayedTask>();
    
    private String emptyText = "";
    /**
     * Last value built or read by updateSessionId; it is overwritten on every built request.
     */
    private String sessionId = "";
    /**
     * Path of a directory under the app's files directory, created in the constructor.
     */
    public String cacheDir = "";
    
    /**
     * May be null, and dispatchEvent then sends nothing.
     */
    private OblenoAdEvent.AdEventListener eventListener = null;
    /**
     * Ad whose tracking was last started; trackClick dispatches CLICKED against this field, so a
     * click before startAdTracking dispatches with null ad data.
     */
    private AdData currentAd = null;
    
    /**
     * Written by the loader listener and read back by the request methods under adLoadLock; they
     * return whatever it holds once load returns, so it is only non-null if onCompleted has filled
     * it by then.
     */
    private ArrayList<AdResponse> adResponses;
    private AdInfoLoader adInfoLoader;
    /**
     * Query passed to getResult().getAds; a new one is made for every load.
     */
    private AdQuery adInfoRequest;
    /**
     * Keeps one load at a time, so concurrent requests cannot replace adInfoLoader or adResponses
     * while another load is running.
     */
    private final Object adLoadLock = new Object();
    /**
     * Thread started by the last request; each request replaces it.
     */
    private Thread loaderThread;
    
    private Context context = null;
    
    /**
     * Static, so it is shared by all loaders; every constructor sets it back to false, and the
     * next built request then stores a fresh session id.
     */
    private static boolean sessionInitialized = false;

    /**
     * Tracking runnables run on the main looper; removeCallbacksAndMessages(null) on this handler
     * removes only what this handler posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean paused = false;

    /**
     * Wall-clock start of the current play stretch; totalPlayedMillis adds up the stretches
     * between pauses and is zeroed by reset.
     */
    private long playStartMillis;
    private long totalPlayedMillis;
    
    /**
     * Creates the files-directory subfolder and keeps its path in cacheDir.
     */
    public PodcastAdLoader(final Context context)
    {
        sessionInitialized = false;
        this.context = context;
        File cacheDirFile = new File(context.getFilesDir(), "obleno/podcastVast");
        cacheDirFile.mkdirs();
        cacheDir = cacheDirFile.getPath();
    }

    /**
     * Builds a candidate id, then either stores it or reuses the stored one, and refreshes the
     * stored time in every branch; the computed diff is only logged. On the first call after the
     * flag is cleared the candidate is stored; on later calls a stored id that differs from the
     * new candidate is reused.
     */
    private String updateSessionId(final Context context)
    {
        // The leading empty string makes this string concatenation, not addition: millis 5000 and
        // random 42 give "500042".
        sessionId = "" + System.currentTimeMillis() + (new Random().nextInt(1000));
        SharedPreferences settingsSession = context.getSharedPreferences("OblenoSessionId", 0);
        SharedPreferences settingsTime = context.getSharedPreferences("OblenoTimeId", 0);
        // If no time is stored yet, the default is the current time, so diff logs as about 0.
        long sessionTime = settingsTime.getLong("OblenoTimeId", System.currentTimeMillis());
        long diff = System.currentTimeMillis() - sessionTime;
        Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "_sessionTime=" + sessionTime);
        Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "diff=" + diff);
        if (sessionInitialized == false)
        {
            Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "_sessionId generate new value");
            SharedPreferences.Editor prefEditor = settingsSession.edit();
            prefEditor.remove("OblenoSessionId");
            prefEditor.putString("OblenoSessionId", sessionId);
            prefEditor.apply();
            prefEditor = settingsTime.edit();
            prefEditor.remove("OblenoTimeId");
            prefEditor.putLong("OblenoTimeId", System.currentTimeMillis());
            prefEditor.apply();
            sessionInitialized = true;
        }
        else
        {
            Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "_sessionId read last value");
            // The default is the new candidate, so a missing stored id compares equal and takes
            // the else branch, which stores the candidate.
            String lastTempId = settingsSession.getString("OblenoSessionId", sessionId);
            if (!lastTempId.equals(sessionId))
            {
                sessionId = lastTempId;
                Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "we use the last sessionId:" + sessionId);
                long currentTime = System.currentTimeMillis();
                Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "we update the currentTimeMillis:" + currentTime);
                SharedPreferences.Editor prefEditor = settingsTime.edit();
                prefEditor.remove("OblenoTimeId");
                prefEditor.putLong("OblenoTimeId", currentTime);
                prefEditor.apply();
            }
            else
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "_sessionId write new value");
                SharedPreferences.Editor prefEditor = settingsSession.edit();
                prefEditor.remove("OblenoSessionId");
                prefEditor.putString("OblenoSessionId", sessionId);
                prefEditor.apply();
                prefEditor = settingsTime.edit();
                prefEditor.remove("OblenoTimeId");
                prefEditor.putLong("OblenoTimeId", System.currentTimeMillis());
                prefEditor.apply();
            }
        }
        return sessionId;
    }

    /**
     * Maps VAST and DAAST to their request type names; any other type yields null, which string
     * concatenation writes into the URL as "null".
     */
    private String getRequestType(AdRequestParameters.OblenoProtocolType protocolType)
    {
        if (protocolType == AdRequestParameters.OblenoProtocolType.VAST)
            return "AdsSetup";
        if (protocolType == AdRequestParameters.OblenoProtocolType.DAAST)
            return "AdRequest";
        return null;
    }

    /**
     * Same mapping for the path after the host; other protocol types give null as well.
     */
    private String getUrlPath(AdRequestParameters.OblenoProtocolType protocolType)
    {
        if (protocolType == AdRequestParameters.OblenoProtocolType.VAST)
            return "/www/delivery/swfIndex.php?";
        if (protocolType == AdRequestParameters.OblenoProtocolType.DAAST)
            return "/daastIndex?";
        return null;
    }

    /**
     * Returns null without sending a request if no usable URL can be built. The catch in
     * requestAdAsync handles any encoding exception thrown here.
     */
    private ArrayList<AdResponse> fetchAds(final AdRequestParameters requestParams, final Context context) throws UnsupportedEncodingException
    {
        Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "requestAd");
        String requestUrl = null;
        UrlAdRequestParameters adRequestParams = null;
        AdData.SourceType source = AdData.SourceType.CLIENT_SIDE;
        // adRequestParams stays null for other parameter types; the short-circuit || below stops
        // it from being dereferenced in that case.
        boolean adRequestParamsInstance = requestParams instanceof UrlAdRequestParameters;
        if (adRequestParamsInstance)
            adRequestParams = (UrlAdRequestParameters) requestParams;
        if (!adRequestParamsInstance || (adRequestParams.url == null) || (adRequestParams.url.isEmpty()))
        {

            if (!((requestParams.referrer != null) && ((requestParams.referrer.indexOf("http://") != -1) || (requestParams.referrer.indexOf("https://") != -1)) && (((requestParams.zoneId != null) && !emptyText.equals(requestParams.zoneId)) || ((requestParams.zone_alias != null) && !emptyText.equals(requestParams.zone_alias)))))
                return null;

            //generate the URL
            OblenoSDKServer oblenoSDKServer = OblenoSDK.getOblenoServer();
            // The request is built only when the configured server contains ".obleno.com". Any
            // other host yields null.
            if ((oblenoSDKServer.server != null) && !emptyText.equals(oblenoSDKServer.server) && (oblenoSDKServer.server.indexOf(".obleno.com") != -1))
            {
                // The host itself is URL-encoded. Java accepts "UTF8" as an alias of "UTF-8", so
                // both spellings pick the same charset.
                String server = oblenoSDKServer.getProtocolString() + "://" + URLEncoder.encode(oblenoSDKServer.server, "UTF8") + getUrlPath(requestParams.oblenoProtocolType) + "reqType=" + getRequestType(requestParams.oblenoProtocolType) + "&protocolVersion=" + requestParams.protocolVersion + "&componentVersion=SDK_" + URLEncoder.encode(OblenoSDK.getInternalVersion(), "UTF-8");

                requestUrl = server;
                // From here each parameter ends with "&" so the next one can be appended directly;
                // zoneId "5" and alias "a" give "...SDK_x&zoneId=5&zone_alias=a&".
                if ((requestParams.zoneId != null) && !emptyText.equals(requestParams.zoneId))
                    requestUrl += "&zoneId=" + URLEncoder.encode(requestParams.zoneId, "UTF8") + "&";
                if ((requestParams.zone_alias != null) && !emptyText.equals(requestParams.zone_alias))
                {
                    // Without a zoneId the base URL has no trailing separator, so one is added
                    // before zone_alias.
                    if ((requestParams.zoneId == null) || emptyText.equals(requestParams.zoneId))
                        requestUrl += "&";
                    requestUrl += "zone_alias=" + URLEncoder.encode(requestParams.zone_alias, "UTF8") + "&";
                }
                // companionZones and tagsArray are compared directly with equals, so these fields
                // must be non-null.
                if (!requestParams.companionZones.equals(""))
                    requestUrl += "companionZones=" + URLEncoder.encode(requestParams.companionZones, "UTF8") + "&";
                requestUrl += "referrer=" + URLEncoder.encode(requestParams.referrer, "UTF8") + "&";
                if (!requestParams.tagsArray.equals(""))
                    requestUrl += "tagsArray=" + URLEncoder.encode(requestParams.tagsArray, "UTF8") + "&";
                // Appended without encoding, so the caller must pass ready-made "key=value" pairs.
                if ((requestParams.additionalCustomParameters != null) && (!requestParams.additionalCustomParameters.equals("")))
                    requestUrl += requestParams.additionalCustomParameters + "&";
                // A duration of 0 leaves the parameter out.
                if (requestParams.durationInMilliseconds != 0)
                    requestUrl += "duration=" + URLEncoder.encode(String.valueOf(requestParams.durationInMilliseconds), "UTF8") + "&";
                // Sent only for DAAST; the leading "&" after the previous trailing "&" gives "&&"
                // in the URL.
                if(requestParams.oblenoProtocolType == AdRequestParameters.OblenoProtocolType.DAAST && (requestParams.protocolAnswer != null && !requestParams.protocolAnswer.isEmpty())){
                    requestUrl += "&protocolAnswer=" + URLEncoder.encode(requestParams.protocolAnswer, "UTF8") + "&";
                }
                // Building a URL refreshes the stored session time through updateSessionId.
                requestUrl += "sessionId=" + updateSessionId(context) + "&";
                // Cache-buster made of millis joined with a random number from 0 to 99; it ends
                // the URL, so it has no trailing "&".
                requestUrl += "cb=" + System.currentTimeMillis() + (new Random().nextInt(100));
                requestUrl = OblenoSDK.decorateURL(requestUrl);
                Logger.log(LoggingBehavior.INFORMATIONAL, logTag, OblenoSDK.getInternalVersion() + " ad Request " + "requestUrl=" + requestUrl);
            }
            else
                return null;
        }
        else
        {
            // A caller-supplied URL skips the referrer and zone checks and keeps the caller's
            // source type.
            requestUrl = adRequestParams.url;
            source = adRequestParams.source;
        }

        return requestAdFromUrl(requestUrl, source, requestParams.timeout);
    }

    /**
     * Runs on the loader thread and holds adLoadLock across setup and load, so the result read at
     * the end belongs to this request.
     */
    private ArrayList<AdResponse> requestAdFromUrl(final String requestUrl, final AdData.SourceType source, int timeout)
    {
        Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "request ad url=" + requestUrl);

        synchronized (adLoadLock)
        {
            // Cleared first so a load whose listener reports an error or never fills it returns
            // null, not the previous request's list.
            adResponses = null;

            //request Ad:
            startAdLoad(timeout);
            adInfoLoader.load(requestUrl, source);

            return adResponses;
        }
    }

    /**
     * Same flow as requestAdFromUrl but reads from a stream with timeout 0 and runs on the
     * caller's thread.
     */
    public ArrayList<AdResponse> requestAdFromStream(final InputStream in, final AdData.SourceType source)
    {
        synchronized (adLoadLock)
        {
            adResponses = null;

            //request Ad:
            startAdLoad(0);
            adInfoLoader.load(in, source);

            return adResponses;
        }
    }


    /**
     * Must run before each load: it builds the listener, a fresh query and a fresh loader.
     * redirectCount and timeout are static on AdInfoLoader, so they are reset here for every load
     * and apply to all loaders.
     */
    private void startAdLoad(int timeOut)
    {
        AdInfoListener adInfoListener = new AdInfoListener()
        {
            @Override
            public void onCompleted()
            {
                adResponses = null;
                // A null result, a null list or an empty list all leave adResponses null, and
                // requestAdAsync reports the generic error for them.
                if ((adInfoLoader.getResult() != null) && (adInfoLoader.getResult().getAds(adInfoRequest) != null))
                {
                    int adResponsesSize = adInfoLoader.getResult().getAds(adInfoRequest).size();
                    if (adResponsesSize > 0)
                    {
                        adResponses = new ArrayList<AdResponse>();
                        for (int i = 0; i < adResponsesSize; i++)
                        {
                            // This local shadows the currentAd field; it only builds one response.
                            AdResponse currentAd = new AdResponseImpl();
                            Logger.log(LoggingBehavior.ERRORS, getLogTag(), "adResponseCompleted() length: " + adResponsesSize);
                            currentAd.mediaFile = adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.mediaFile;
                            currentAd.duration = adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.duration;
                            currentAd.clickThru = "";
                            // Only the first click-through URL is used, cleaned through UrlUtils;
                            // without one clickThru stays empty.
                            if (adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.clickThroughs.size() > 0)
                                currentAd.clickThru = UrlUtils.cleanUrl(adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.clickThroughs.get(0));
                            currentAd.context = adInfoLoader.getResult().getAds(adInfoRequest).get(i).context;
                            currentAd.position = adInfoLoader.getResult().getAds(adInfoRequest).get(i).position;
                            currentAd.extraInfo = adInfoLoader.getResult().getAds(adInfoRequest).get(i).extraInfo;
                            TrackingInfo tracking = new TrackingInfo();
                            tracking.clickThrough = currentAd.clickThru;
                            tracking.customClicks = adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.customClicks;
                            tracking.clickTrackings = adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.clickTrackings;
                            // Starts as an empty list, so this tracker has no extra URLs.
                            tracking.extraUrls = new ArrayList<String>();
                            tracking.errorUrls = adInfoLoader.getResult().getAds(adInfoRequest).get(i).errorUrls;
                            tracking.impressionUrls = adInfoLoader.getResult().getAds(adInfoRequest).get(i).impressionUrls;
                            tracking.trackingEvents = adInfoLoader.getResult().getAds(adInfoRequest).get(i).linear.trackingEvents;
                            // Companions are copied only when present, and companion tracking
                            // comes from the first companion only.
                            if (adInfoLoader.getResult().getAds(adInfoRequest).get(i).companions.size() > 0)
                            {
                                ((AdResponseImpl) currentAd).companions = adInfoLoader.getResult().getAds(adInfoRequest).get(i).companions;
                                tracking.companionTracking = adInfoLoader.getResult().getAds(adInfoRequest).get(i).companions.get(0).getTracking();
                            }
                            currentAd.adID = adInfoLoader.getResult().getAds(adInfoRequest).get(i).adId;
                            currentAd.adSystem = adInfoLoader.getResult().getAds(adInfoRequest).get(i).adSystem;
                            currentAd.adTitle = adInfoLoader.getResult().getAds(adInfoRequest).get(i).adTitle;
                            Logger.log(LoggingBehavior.INFORMATIONAL, getLogTag(), "The impression tracking url =" + tracking.impressionUrls);
                            // Each response gets its own AdTracker, which trackEvent later uses
                            // for all its events.
                            currentAd.setTracker(new AdTracker(tracking));
                            adResponses.add(currentAd);
                        }
                    }


                }
            }

            @Override
            public void onError(final String errorMessage)
            {
                // A failed load leaves null, which the request methods return.
                adResponses = null;
            }
        };
        adInfoRequest = new AdQuery();
        AdInfoLoader.redirectCount = 0;
        adInfoLoader = new AdInfoLoader();
        AdInfoLoader.timeout = timeOut;
        adInfoLoader.setListener(adInfoListener);
    };

    /**
     * Package-level access lets the anonymous listener and background task log with the same tag.
     */
    static String getLogTag()
    {
        return logTag;
    }

    /**
     * Stores the proxy in ProxySettings and also in the JVM-wide http.proxyHost and http.proxyPort
     * properties, which apply to all java.net HTTP connections in the process.
     */
    @Override
    public void setProxy(final String host, final int port)
    {
        ProxySettings.host = host;
        ProxySettings.port = port;
        setSystemProxy(host, Integer.toString(port));
    }

    private void setSystemProxy(final String host, final String port)
    {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
    }

    /**
     * Stops all tracking of the previous ad: clears currentAd, removes every callback this handler
     * posted, empties the task list and zeroes the played time. The paused flag is left as it is.
     */
    private void reset(final AdResponse adResponse)
    {
        this.currentAd = null;

        if (this.mainHandler != null)
            this.mainHandler.removeCallbacksAndMessages(null);
        // scheduledTasks belongs to this instance, so only this loader's tasks are cleared.
        if (scheduledTasks != null)
            scheduledTasks.clear();

        this.totalPlayedMillis = 0;
    }

    /**
     * Schedules tracking from the ad's duration in seconds. For 30 s, adDuration is 30000 ms and
     * the tasks fire at 0, 7500, 15000, 22500 and 30000 ms. A duration above 2147483 s overflows
     * the int and wraps around.
     */
    public void startAdTracking(final AdData adData)
    {
        this.paused = false;
        this.currentAd = adData;
        final AdResponse adResponse = adData.getAdResponse();

        final int adDuration = adResponse.duration * 1000;

        // This return happens before reset, so tasks of a previous ad stay scheduled, while
        // currentAd already points to the new ad.
        if (adDuration <= 0)
        {
            Logger.log(LoggingBehavior.ERRORS, "OblenoCSAPI", "Ad duration should not be zero or negative!");
            return;
        }

        Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "aData.getDurationMiliseconds()=" + adData.getDurationMilliseconds());

        /*
         launch tracking events at the right time from impression event to complete event
         */
        final PodcastAdLoader loader = this;

        // Fires at delay 0: it sends impression and creative view, then start, and dispatches
        // IMPRESSION then STARTED.
        Runnable adImpression = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdImpression");
                loader.trackEvent(adResponse, "AdImpression");

                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdVideoStart");
                loader.trackEvent(adResponse, "AdVideoStart");

                // Inside the anonymous class, this is the Runnable itself, which is the reference
                // removeTask compares with == against the stored entries.
                removeTask(this);

                // Dispatch events:
                dispatchEvent(adData, OblenoAdEvent.AdEventType.IMPRESSION);
                dispatchEvent(adData, OblenoAdEvent.AdEventType.STARTED);
            }
        };

        Runnable adVideoFirstQuartile = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdVideoFirstQuartile");
                loader.trackEvent(adResponse, "AdVideoFirstQuartile");
                removeTask(this);

                dispatchEvent(adData, OblenoAdEvent.AdEventType.FIRST_QUARTILE);
            }
        };

        Runnable adVideoMidpoint = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdVideoMidpoint");
                loader.trackEvent(adResponse, "AdVideoMidpoint");
                removeTask(this);

                dispatchEvent(adData, OblenoAdEvent.AdEventType.MIDPOINT);
            }
        };

        Runnable adVideoThirdQuartile = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdVideoThirdQuartile");
                loader.trackEvent(adResponse, "AdVideoThirdQuartile");
                removeTask(this);

                dispatchEvent(adData, OblenoAdEvent.AdEventType.THIRD_QUARTILE);
            }
        };

        Runnable adVideoComplete = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Track Event! eventName = AdVideoComplete");
                loader.trackEvent(adResponse, "AdVideoComplete");
                removeTask(this);

                dispatchEvent(adData, OblenoAdEvent.AdEventType.COMPLETED);
            }
        };

        // make sure that previous tracking is resetted:
        reset(null);
        this.currentAd = adData;


        // The clock starts just before posting; pause measures elapsed play time from here.
        playStartMillis = System.currentTimeMillis();


        DelayedTask impressionTask = new DelayedTask(adImpression, 0);
        DelayedTask firstQuartileTask = new DelayedTask(adVideoFirstQuartile, adDuration / 4);
        DelayedTask midPointTask = new DelayedTask(adVideoMidpoint, adDuration / 2);
        // Multiplying before dividing keeps the value exact; adDuration is a multiple of 1000, so
        // all five delays are whole and distinct, e.g. 250, 500, 750 and 1000 for a 1 s ad.
        DelayedTask thirdQuartileTask = new DelayedTask(adVideoThirdQuartile, (adDuration * 3) / 4);
        DelayedTask completeTask = new DelayedTask(adVideoComplete, adDuration);

        // Entries are added before posting, so a runnable can always find and remove its own entry
        // when it runs.
        scheduledTasks.add(impressionTask);
        scheduledTasks.add(firstQuartileTask);
        scheduledTasks.add(midPointTask);
        scheduledTasks.add(thirdQuartileTask);
        scheduledTasks.add(completeTask);

        mainHandler.postDelayed(impressionTask.task, impressionTask.delayMillis);
        mainHandler.postDelayed(firstQuartileTask.task, firstQuartileTask.delayMillis);
        mainHandler.postDelayed(midPointTask.task, midPointTask.delayMillis);
        mainHandler.postDelayed(thirdQuartileTask.task, thirdQuartileTask.delayMillis);
        mainHandler.postDelayed(completeTask.task, completeTask.delayMillis);
    }


    /**
     * Matches the event name to one AdTracker call; the names are distinct, so at most one branch
     * runs, and an unknown name does nothing.
     */
    public void trackEvent(final AdResponse adResponse, final String eventName)
    {
        Logger.log(LoggingBehavior.INFORMATIONAL, logTag, "TRACK EVENT " + "eventName=" + eventName);
        final AdTracker adResponseAdTracking = adResponse.getTracker();

        if (eventName.equals("AdImpression"))
        {
            // An impression also counts as a creative view.
            adResponseAdTracking.trackImpression(new TrackingEvent(eventName));
            adResponseAdTracking.trackCreativeView(new TrackingEvent(eventName));
        }
        if (eventName.equals("AdClickTracking"))
        {
            TrackingEventInfo info = new TrackingEventInfo(0, true, 0);
            adResponseAdTracking.trackClick(new TrackingEvent(eventName, info));
        }
        if (eventName.equals("AdVideoStart"))
            adResponseAdTracking.trackStart(new TrackingEvent(eventName));
        if (eventName.equals("AdVideoFirstQuartile"))
            adResponseAdTracking.trackFirstQuartile(new TrackingEvent(eventName));
        if (eventName.equals("AdVideoMidpoint"))
            adResponseAdTracking.trackMidpoint(new TrackingEvent(eventName));
        if (eventName.equals("AdVideoThirdQuartile"))
            adResponseAdTracking.trackThirdQuartile(new TrackingEvent(eventName));
        if (eventName.equals("AdVideoComplete"))
            adResponseAdTracking.trackComplete(new TrackingEvent(eventName));
        if (eventName.equals("AdReport"))
            adResponseAdTracking.trackReport(new TrackingEvent(eventName));
        if (eventName.equals("AdCustomClick"))
            adResponseAdTracking.trackCustomClick(new TrackingEvent(eventName));

    }

    public void setEventListener(OblenoAdEvent.AdEventListener listener)
    {
        this.eventListener = listener;
    }

    /**
     * Tracks the click on the given response but dispatches CLICKED with the currentAd field.
     */
    public void trackClick(final AdResponse adResponse)
    {
        trackEvent(adResponse, "AdClickTracking");

        //Dispatch  CLicked event:
        dispatchEvent(currentAd, OblenoAdEvent.AdEventType.CLICKED);
    }

    /**
     * A second call does nothing. All posted tracking runnables are removed, but their entries
     * stay in scheduledTasks so resume can post them again.
     */
    public void pause()
    {
        // already paused:
        if (this.paused)
            return;

        this.paused = true;

        // cancel all tasks:
        synchronized (this.mainHandler)
        {
            this.mainHandler.removeCallbacksAndMessages(null);
        }

        //store elapsed time:
        totalPlayedMillis += System.currentTimeMillis() - this.playStartMillis;
        Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "xxxxxxxxxxxxxxxx <<<<<>>>>> AdTotalPlayedTime=" + totalPlayedMillis);
    }

    /**
     * Posts each pending task again with its offset minus the time already played. A 30 s ad
     * paused at 10000 ms gets its midpoint in 5000 ms and complete in 20000 ms.
     */
    public void resume()
    {
        // not paused!
        if (!this.paused)
            return;

        this.paused = false;

        // A new play stretch starts now, so the next pause adds only time played since this
        // resume.
        this.playStartMillis = System.currentTimeMillis();

        synchronized (this.mainHandler)
        {

            for (final DelayedTask task : scheduledTasks)
            {
                long delay = task.delayMillis - totalPlayedMillis;
                // A task already overdue is posted with a 1 ms delay instead, so it still fires
                // right away.
                if (delay < 0)
                {
                    Logger.log(LoggingBehavior.INFORMATIONAL, "OblenoCSAPI", "Delay cannot be negative!");
                    delay = 1;
                }
                mainHandler.postDelayed(task.task, delay);
            }
        }
    }

    /**
     * The synchronized lock only covers scheduling; the request itself runs later on the loader
     * thread.
     */
    @Override
    public synchronized void requestAd(final AdRequestParameters parameters, final AdMultiRequestHandlerInterface requestHandler)
    {
        requestAdAsync(parameters, requestHandler, null);
    }

    @Override
    public synchronized void requestAd(final AdRequestParameters parameters, final AdRequestHandlerInterface requestHandler)
    {
        requestAdAsync(parameters, null, requestHandler);
    }

    /**
     * fetchAds runs in doInBackground on a new daemon thread, and onPostExecute sends the outcome
     * to whichever handlers are not null. The thread is always started from the main thread.
     */
    private void requestAdAsync(final AdRequestParameters parameters, final AdMultiRequestHandlerInterface multiRequestHandler, final AdRequestHandlerInterface requestHandler)
    {
        final BackgroundTask task = new BackgroundTask()
        {
            private OblenoSDKError error = null;
            private ArrayList<AdResponse> responses;

            @Override
            public void doInBackground()
            {
                try
                {
                    // A null result means fetchAds gave up before sending or the load produced no
                    // ads.
                    responses = fetchAds(parameters, context);
                    //responses may be null

                } catch (Exception exception)
                {
                    // Any exception, including an encoding failure, becomes an OblenoSDKError
                    // built from its class name and text.
                    Logger.log(LoggingBehavior.ERRORS, getLogTag(), exception.getClass().getSimpleName() + ": " + exception.getMessage());
                    error = new OblenoSDKError(exception.getClass().getSimpleName() + " e=" + exception.toString());
                }
            }

            @Override
            public void onPostExecute()
            {
                // A non-null list always holds at least one ad, since onCompleted creates it only
                // when size is above zero, so get(0) is safe to call; the single handler receives
                // only that first ad.
                if ((error == null) && (responses != null))
                {
                    // success:
                    if (requestHandler != null)
                    {
                        requestHandler.onResponseReady(responses.get(0));
                    }
                    if (multiRequestHandler != null)
                    {
                        multiRequestHandler.onMultiResponseReady(responses);
                    }
                    return;
                }

                // error:
                if (error == null)
                    error = new OblenoSDKError("no response from the ad request: the request timed out or host unreachable, etc");

                if (requestHandler != null)
                {
                    requestHandler.onResponseError(error);
                }
                if (multiRequestHandler != null)
                {
                    multiRequestHandler.onResponseError(error);
                }
            }
        };

        /*
         We start the thread to load the ad async:
         */
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            // already on the UI thread: start the loader thread directly
            startThread(task, true, "RequestWizz");
        } else
        {
            // A new Handler for the main looper posts the thread start when the caller is on
            // another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                public void run()
                {
                    // not on the UI thread: start the loader thread from the UI thread
                    startThread(task, true, "RequestWizz");
                }
            });
        }
    }

    /**
     * Calls the listener directly on the calling thread; tracking runnables call it on the main
     * thread. The anonymous event captures the given type and ad data.
     */
    private void dispatchEvent(final AdData adData, final OblenoAdEvent.AdEventType type)
    {
        if (eventListener != null)
        {
            eventListener.onAdEvent(new OblenoAdEvent()
            {
                @Override
                public AdEventType getType()
                {
                    return type;
                }

                @Override
                public AdData getAdData()
                {
                    return adData;
                }
            });
        }
    }

    /**
     * A daemon thread does not keep the process alive; loaderThread is replaced on each call.
     */
    private void startThread(BackgroundTask task, boolean daemon, String name)
    {
        this.loaderThread = new Thread(new TaskRunnable(task));

        this.loaderThread.setDaemon(daemon);
        this.loaderThread.setName(name);
        this.loaderThread.start();
    }

    /**
     * Looks up by reference and removes the first match only; if reset has already cleared the
     * list, nothing is removed.
     */
    private void removeTask(final Runnable task)
    {
        DelayedTask found = null;
        for (final DelayedTask delayedTask : scheduledTasks)
        {
            if (delayedTask.task == task)
            {
                found = delayedTask;
                break;
            }
        }
        if (found != null)
        {
            scheduledTasks.remove(found);
        }
    }
}
