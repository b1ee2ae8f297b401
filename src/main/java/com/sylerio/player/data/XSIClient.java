package com.sylerio.player.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRLocation;
import com.sylerio.player.GRService;
import com.sylerio.player.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;
import org.jaxen.JaxenException;
import org.jaxen.SimpleNamespaceContext;
import org.jaxen.dom4j.Dom4jXPath;
import org.xml.sax.SAXException;

/**
 * Loads the service list XML from the xsi_url string resource as soon as it is constructed, parses
 * it in a second background task, and publishes the result through the listener.
 */
public class XSIClient {
	
    private static String TAG = "XSIClient";
	
    private boolean mReady;
    private Context mCtx;
    // callback interface to notify the client activity of changes
    private onXSIResponseListener mOnXSIResponseListener;
    /**
     * Null until the parser task has finished. It stays null if the download fails, because
     * parsing is then never started.
     */
    private SparseArray<GRService> mServices;
    
    /**
     * onXSIParsed is called on the UI thread from onPostExecute. onLoadError and onParseError are
     * called from doInBackground, on the worker thread.
     */
    public interface onXSIResponseListener {
        public void onXSIParsed(SparseArray<GRService> services);
        public void onLoadError(Exception e);
        public void onParseError(Exception e);
    }
    
	/**
	 * Construction starts the download immediately, and AsyncTask.execute must be called from the
	 * UI thread, so construct this there.
	 */
	public XSIClient(Context context, onXSIResponseListener loadListener) {
	    
	    mCtx = context;
	    mReady = false;
	    
		// save the listener for later
		mOnXSIResponseListener = loadListener;
    	    
		String xsiUri = mCtx.getResources().getString(R.string.xsi_url);		
		new XSILoaderTask().execute(xsiUri);
	}
    
    /**
     * True only after onPostExecute of the parser task. It is never reset, and it never becomes
     * true when the download fails.
     */
    public boolean isReady() {
        return mReady;
    }
    
    public SparseArray<GRService> getServices() {
        return mServices;
    }
	
	/* -------------------------
	Java AsyncTask class to load the XSI fragment
	------------------------- */
	public class XSILoaderTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected String doInBackground(String... params) {
		    
			// get the xsi url
			String xsiUrl = params[0];
			Log.d(TAG, "XSILoader url:" + xsiUrl);
		  
			// create a buffer for incoming data
			String fragment = null;
			
			// create the http client
			HttpClient httpclient = new DefaultHttpClient();
			// Only ClientProtocolException and IOException are handled here. After either,
			// fragment stays null and the listener is told.
			try {
		        // create the http get for retrieving the xsi list
				HttpGet httpget = new HttpGet(xsiUrl);
				// add the component user agent string for the client type
				httpget.setHeader("User-Agent", GRCommon.DEVICE_USER_AGENT);
				// issue the get request
				HttpResponse response = httpclient.execute(httpget);
				// only a successful response carries the service list
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode < 200 || statusCode >= 300) {
					throw new IOException("Unexpected HTTP status " + statusCode + " for " + xsiUrl);
				}
				// read the contents of the response
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				// The whole body is buffered in memory and decoded as UTF-8, whatever charset the
				// response declares.
				response.getEntity().writeTo(buffer);
				// read out the entire thing
				fragment = buffer.toString("UTF-8");
			} 
			// catch the exception
			catch (ClientProtocolException e) { 
	            // Notify the listener		    
			    if (mOnXSIResponseListener != null) {
			        mOnXSIResponseListener.onLoadError(e);
			    }
			}
			// catch the exception
			catch (IOException e) { 
	            // Notify the listener		    
			    if (mOnXSIResponseListener != null) {
			        mOnXSIResponseListener.onLoadError(e);
			    }
			}
			finally {
				httpclient.getConnectionManager().shutdown();
			}
			// return xsi fragment
			return fragment;
		}
		@Override
		protected void onPostExecute(String result) {
			// A null result means the load failed and onLoadError has already been called, so
			// nothing is parsed and the ready flag stays false.
			if (result != null) {
				XSIParserTask parser = new XSIParserTask();
				parser.execute(result);				
			}
		}		
	}
	
    /* -------------------------
    Java AsyncTask class to Parse the XSI fragment
    ------------------------- */
    public class XSIParserTask extends AsyncTask<String, Integer, SparseArray<GRService>> {
    	
        @Override
        protected SparseArray<GRService> doInBackground(String... params) {
            
            String XSIData = params[0];
            SAXReader reader = new SAXReader();
            // don't resolve external entities in the downloaded document
            try {
                // If either feature cannot be set the error is only printed, and parsing
                // continues.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) { e.printStackTrace(); }
            
            // Every XPath below uses the r, epg and g prefixes mapped here, so each must get
            // setNamespaceContext or its prefixed names cannot be resolved.
            String RDNS = "http://schemas.radiodns.org/epg/10";
            String EPG = "http://www.worlddab.org/schemas/epgDataTypes/14";
            String GR = "http://www.sylerio.com/radio/apps/10";
            
            Map<String, String> nsCtxRdns = new HashMap<String, String>();
            nsCtxRdns.put("r", RDNS);
            nsCtxRdns.put("epg", EPG);
            nsCtxRdns.put("g", GR);
            SimpleNamespaceContext sNsCtx = new SimpleNamespaceContext(nsCtxRdns);
            
            SparseArray<GRService> services = new SparseArray<GRService>();
            
            try {
            	
            	// get document
            	Document document = reader.read(new StringReader(XSIData));
            	            	
            	// Groups come through the same loop as services. They may lack a stream URL but
            	// still need an id and a name.
            	Dom4jXPath xPathServiceNodes = new Dom4jXPath("/r:serviceInformation/r:services/r:service | /r:serviceInformation/r:groups/r:group");
            	xPathServiceNodes.setNamespaceContext(sNsCtx);
            	
            	// stringValueOf takes the first matching serviceID in document order, so only that
            	// one becomes the stream URL.
            	Dom4jXPath xPathStreamURL = new Dom4jXPath("r:serviceID[@mime='audio/aacp' or @mime='video/x-mpegURL' or @mime='vnd.apple.mpegURL']/@id");
            	xPathStreamURL.setNamespaceContext(sNsCtx);
            	
            	// Accepts the id in the g namespace or without one. Whichever comes first is used.
            	Dom4jXPath xPathServiceId = new Dom4jXPath("@g:id|@id");
            	xPathServiceId.setNamespaceContext(sNsCtx);
            	
                // booleanValueOf on an attribute node-set is true whenever the attribute exists,
                // whatever its text.
                Dom4jXPath xPathGeolocateNetwork = new Dom4jXPath("@g:geolocate");
                xPathGeolocateNetwork.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathSortIndex = new Dom4jXPath("@g:sortIndex|@sortIndex");
            	xPathSortIndex.setNamespaceContext(sNsCtx);
            	
                Dom4jXPath xPathLongName = new Dom4jXPath("epg:longName");
                xPathLongName.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathMediumName = new Dom4jXPath("epg:mediumName");
                xPathMediumName.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathShortName = new Dom4jXPath("epg:shortName");
                xPathShortName.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathDescription = new Dom4jXPath("r:mediaDescription/epg:shortDescription");
                xPathDescription.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathArea = new Dom4jXPath("g:area[@class='editorial']");
                xPathArea.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathWebsiteURL = new Dom4jXPath("r:link[@class='website']/@url | r:link[@g:class='website']/@url");
                xPathWebsiteURL.setNamespaceContext(sNsCtx);
                
                // The four alternatives are merged in document order before the first is taken, so
                // a device-targeted link wins only if it appears before a generic app link.
                Dom4jXPath xPathWebViewURL = new Dom4jXPath(String.format(
                		"r:link[@g:class='app' and @g:target='%s']/@url | r:link[@class='app' and @target='%s']/@url | r:link[@g:class='app']/@url | r:link[@class='app']/@url", 
                		GRCommon.DEVICE_TYPE.toLowerCase(), GRCommon.DEVICE_TYPE.toLowerCase()
                		));
                xPathWebViewURL.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathAdPartnerId = new Dom4jXPath("g:commercial[@class='admarvel_partnerid']");
                xPathAdPartnerId.setNamespaceContext(sNsCtx);
                
                // The class name embeds the lowercased DEVICE_TYPE. A DEVICE_TYPE of "Tablet"
                // selects admarvel_android_tablet_banner_siteid. The splash, resume and interval
                // queries follow the same pattern.
                Dom4jXPath xPathAdBanner = new Dom4jXPath(String.format(
                		"g:commercial[@class='admarvel_android_%s_banner_siteid']", GRCommon.DEVICE_TYPE.toLowerCase()
                		));
                xPathAdBanner.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathAdSplash = new Dom4jXPath(String.format(
                		"g:commercial[@class='admarvel_android_%s_splash_siteid']", GRCommon.DEVICE_TYPE.toLowerCase()
                		));
                xPathAdSplash.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathAdSplashResume = new Dom4jXPath(String.format(
                		"g:commercial[@class='admarvel_android_%s_splash_resume_siteid']", GRCommon.DEVICE_TYPE.toLowerCase()
                		));
                xPathAdSplashResume.setNamespaceContext(sNsCtx);                
                
                Dom4jXPath xPathAdSplashInterval = new Dom4jXPath(String.format(
                		"g:commercial[@class='admarvel_android_%s_splash_interval']", GRCommon.DEVICE_TYPE.toLowerCase()
                		));
                xPathAdSplashInterval.setNamespaceContext(sNsCtx);                
                
                Dom4jXPath xPathFsRefresh = new Dom4jXPath("g:commercial[@class='admarvel_refresh']");
                xPathFsRefresh.setNamespaceContext(sNsCtx);                
                
                Dom4jXPath xPathPrerollWSUrl = new Dom4jXPath("g:commercial[@class='preroll']");
                xPathPrerollWSUrl.setNamespaceContext(sNsCtx);                
                
                Dom4jXPath xPathTransmitters = new Dom4jXPath("g:transmitter");
                xPathTransmitters.setNamespaceContext(sNsCtx);
                
                Dom4jXPath xPathServiceMemberOf = new Dom4jXPath("r:memberOf/@id | g:memberOf/@id");
                xPathServiceMemberOf.setNamespaceContext(sNsCtx);
                
            	// create a list to hold the service nodes
            	@SuppressWarnings("unchecked")
				List<DefaultElement> serviceNodes = (List<DefaultElement>) xPathServiceNodes.selectNodes(document);
            	// loop through the service and group nodes
            	for(DefaultElement serviceNode: serviceNodes) {
            		
            		// Any exception while reading one node drops only that service or group, and
            		// the loop carries on with the next.
            		try {
                		// get the service audio url
                		String streamUrl = (String) xPathStreamURL.stringValueOf(serviceNode);
                		// if there's no audio url this is not playable (but only for services, not groups)
                        if ((streamUrl == null || streamUrl.equals("")) && serviceNode.getName().equals("service")) continue;
                        
                		// get the service id
                		String serviceIdStr = (String) xPathServiceId.stringValueOf(serviceNode);
                        // if there's no service id, it's no good 
                        if (serviceIdStr == null || serviceIdStr.equals("")) continue;
                        // A non-numeric id throws here, and the node is skipped by the catch
                        // around this body.
                        int serviceId = Integer.parseInt(serviceIdStr);
                        
                		// get the sort index
                		int sortIndex = -1;
                		String sortIndexStr = (String) xPathSortIndex.stringValueOf(serviceNode);
                        if (sortIndexStr != null && !sortIndexStr.equals("")) {
                        	// A sort index that is present but not a whole number drops the whole
                        	// service, not just the index. The same holds for the refresh, splash
                        	// interval and parent id values below.
                        	sortIndex = Integer.valueOf(sortIndexStr);
                        }
                        
                        // go through each name option until one is found, or bail
                        String name = null;
                        // try for long name
                        String nameStr = (String) xPathLongName.stringValueOf(serviceNode);
                        // The first non-empty name wins, in the order long, medium, short.
                        if (nameStr != null && !nameStr.equals("")) name = nameStr;
                        else {
                            // try for medium name
                            nameStr = (String) xPathMediumName.stringValueOf(serviceNode);
                            if (nameStr != null && !nameStr.equals("")) name = nameStr;
                            else {
                                // try for short name
                                nameStr = (String) xPathShortName.stringValueOf(serviceNode);
                                if (nameStr != null && !nameStr.equals("")) name = nameStr;
                            }
                        }
                        // if there's none available, then skip and don't publish the service
                        if (name == null) {
                            // A node with no name is never published, even if it has a stream URL.
                            continue;
                        }
                        
                        // get description
                        String description = (String) xPathDescription.stringValueOf(serviceNode);
                        
                        // get the editorial regional area
                        String area = (String) xPathArea.stringValueOf(serviceNode);
                        
                        // get the service type, audio by default
                        String type = serviceNode.attributeValue("class", "audio");                        
                        
                		// get the associated website url
                		String websiteUrl = (String) xPathWebsiteURL.stringValueOf(serviceNode);
                		// get the associated web view url
                		String webViewUrl = (String) xPathWebViewURL.stringValueOf(serviceNode);
                		
                		// stash admarvel ad id
                		String adPartnerId = (String) xPathAdPartnerId.stringValueOf(serviceNode);
                		// stash admarvel banner site id
                		String adBanner = (String) xPathAdBanner.stringValueOf(serviceNode);
                		// stash admarvel splash site id
                		String adSplash = (String) xPathAdSplash.stringValueOf(serviceNode);
                		// stash admarvel fullscreen refresh interval timer
                        int adRefresh = -1;
                        String adRefreshStr = (String) xPathFsRefresh.stringValueOf(serviceNode);
                        if (adRefreshStr != null && !adRefreshStr.equals("")) {
                        	// The value is in whatever unit the ad code expects. -1 means it was
                        	// absent.
                        	adRefresh = Integer.valueOf(adRefreshStr);
                        }
                        // stash admarvel splash interval timer
                        int adSplashInterval = -1;
                        String adSplashIntervalStr = (String) xPathAdSplashInterval.stringValueOf(serviceNode);
                        if (adSplashIntervalStr != null && !adSplashIntervalStr.equals("")) {
                        	adSplashInterval = Integer.valueOf(adSplashIntervalStr);
                        }
                        // stash admarvel splash resume site id
                		String adSplashResume = (String) xPathAdSplashResume.stringValueOf(serviceNode);
                        
                		// stash the transmitter nodes, turned into locations further down
                		List<DefaultElement> transmitterList = xPathTransmitters.selectNodes(serviceNode);
                		
                        // geolocalize network flag
                        boolean geolocateNetwork = xPathGeolocateNetwork.booleanValueOf(serviceNode);
                        
                		// stash the preroll web service url template
                		String prerollWsUrl = (String) xPathPrerollWSUrl.stringValueOf(serviceNode);
                		
                		// parent id
                		int parentId = -1;
                		// When memberOf appears in both namespaces, the first id in document order
                		// is taken. -1 means no parent.
                		String parentIdStr = (String) xPathServiceMemberOf.stringValueOf(serviceNode);
                        if (parentIdStr != null && !parentIdStr.equals("")) {
                        	parentId = Integer.valueOf(parentIdStr);
                        }
                        
                        // create a service - note that the title is deliberately a placeholder
                        GRService service = new GRService(serviceId, "temp");
                        
                        // set the sort index, name, description, area and type
                        service.setSortIndex(sortIndex);
                        // This replaces the placeholder passed to the constructor, so it must stay
                        // after construction.
                        service.setName(name);
                        service.setDescription(description);
                        service.setArea(area);
                        service.setType(type);
                        
                        // set the stream url
                        service.setStreamURL(streamUrl);
                        // set the website and weburl
                        service.setWebsiteURL(websiteUrl);
                        service.setWebViewURL(webViewUrl);
                        // set the ad ids
                        service.setAdPartnerId(adPartnerId);
                        service.setAdBanner(adBanner);
                        service.setAdSplash(adSplash);
                        service.setAdRefresh(adRefresh);
                        service.setAdSplashResume(adSplashResume);
                        service.setAdSplashInterval(adSplashInterval);
                        // set the preroll web service url template
                        service.setPrerollWSURL(prerollWsUrl);
                        // set the parent id or -1 for none
                        service.setParentId(parentId);
                        
                        // set the geolocation flag
                        service.setGeolocateNetwork(geolocateNetwork);
                        
                        // create a list to hold the transmitters
                        ArrayList<GRLocation> transmitters = new ArrayList<GRLocation>();
                        
                        // loop through each of the transmitters for this service 
                        for(DefaultElement transmitterNode: transmitterList) {
                            
                            // A non-numeric lat or lon drops only this transmitter, not the
                            // service.
                            try {
                                // grab the lat and lon
                                String latStr = transmitterNode.attributeValue("lat");
                                String lonStr = transmitterNode.attributeValue("lon");
                                // a transmitter without both coordinates is skipped
                                if (latStr == null || lonStr == null) continue;
                                Double lat = new Double(latStr);
                                Double lon = new Double(lonStr);
                                // add the transmitter to the list for this service
                                transmitters.add(new GRLocation(lat, lon));
                            } catch(NumberFormatException exc) {
                                Log.e(TAG, "Failed to parse lat/lon for transmitter on " + name + " because " + exc.getMessage());
                            }                                            
                        }
                        
                        // assign the geo locations
                        service.setTransmitters(transmitters);
                        
                        // append the service to the collection
                        services.append(service.getId(), service);
                        
            		} catch(Exception e) { e.printStackTrace(); }                        
            	}
            	
                // now connect the parent services
                GRService.connectParentServices(services);   				            	
            	
            } 
            // catch the xpath exception
            catch (JaxenException eXPath) { 
                // Notify the listener                    
                if (mOnXSIResponseListener != null) {
                    // The listener hears of the error, yet the services array is still returned,
                    // so onXSIParsed follows with whatever was parsed, often empty.
                    mOnXSIResponseListener.onParseError(eXPath);
                }
            } 
            // catch the xml exception
            catch (DocumentException eXml) { 
                // Notify the listener                    
                if (mOnXSIResponseListener != null) {
                    mOnXSIResponseListener.onParseError(eXml);
                }
            }
        	
        	// Never null. It is empty when the document could not be read.
        	return services;
        }

        /**
         * Runs on the UI thread. mServices is assigned before mReady, so isReady() being true
         * means getServices() returns the array.
         */
        @Override
        protected void onPostExecute(SparseArray<GRService> services) {
            
            // assign the services to class-level array property
            mServices = services;
            
            // flag it as ready
            mReady = true;
                        
            // Notify the listener
            if (mOnXSIResponseListener != null) {
                mOnXSIResponseListener.onXSIParsed(services);
            }                
        }       
        
    }	
	
}
