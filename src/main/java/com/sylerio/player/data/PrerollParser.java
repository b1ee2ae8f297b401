/*
 * Reads the preroll XML string given at construction and turns each audio element of an active
 * campaign into a media item with a URL, a format and an integer cost. It then picks one item,
 * favouring MP3 and then the lowest cost. The type "audio/aacp" maps to AAC, "audio/mpeg" maps to
 * MP3, and any other type gives -1. A read or XPath failure is printed, and the method returns
 * null in that case or when no element qualifies.
 */
package com.sylerio.player.data;

import com.sylerio.player.media.AudioPlayer;
import com.sylerio.player.media.MediaItem;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;
import org.jaxen.dom4j.Dom4jXPath;
import org.xml.sax.SAXException;

public class PrerollParser {
	
    private static final String TAG = "PrerollParser";
    
    String mPrerollData;
    
    /**
     * Only stores the text; each parsePreroll call parses it again from the start.
     */
    public PrerollParser(String data) {
    	mPrerollData = data;
	}
	
    @SuppressWarnings("unchecked")
	public MediaItem parsePreroll() {
    	
    	MediaItem chosenPreroll = null;
    	
		try {
	        SAXReader reader = new SAXReader();
	        // don't resolve external entities in the downloaded document
	        try {
	            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        } catch (SAXException e) { e.printStackTrace(); }
	    	Document document = reader.read(new StringReader(mPrerollData));
	    	
	        // Matches only campaigns whose status is exactly 'active', directly under the root
	        // preroll element.
	        Dom4jXPath xPathAudioNodes = new Dom4jXPath("/preroll/campaign[@status='active']/audio");        
	        Dom4jXPath xPathAudioSource = new Dom4jXPath("@src");
	        Dom4jXPath xPathAudioType = new Dom4jXPath("@type");
	        Dom4jXPath xPathAudioCost = new Dom4jXPath("@cost");
	        
	        int format = -1;
	                    	
	    	List<DefaultElement> audioNodes = (List<DefaultElement>) xPathAudioNodes.selectNodes(document);
	    	List<MediaItem> prerolls = new ArrayList<MediaItem>();
	    	
	    	for(DefaultElement audioNode : audioNodes) {
	    		try {
		    		String prerollUrl = (String) xPathAudioSource.stringValueOf(audioNode);
		    		if (prerollUrl != null) {
			    		String prerollType = (String) xPathAudioType.stringValueOf(audioNode);
			    		if (prerollType != null) {		    		
			    			String prerollCost = (String) xPathAudioCost.stringValueOf(audioNode);
			    			if (prerollCost != null) {	
		    			
				                // Reset for each node so an unrecognised type gets -1 rather than
				                // the previous node's format.
				                format = -1;
				                if (prerollType.equals("audio/aacp")) {
				                    format = AudioPlayer.MEDIA_FORMAT_AAC;
				                } else if (prerollType.equals("audio/mpeg")) {
				                    format = AudioPlayer.MEDIA_FORMAT_MP3;
				                }
			                    
				                try {
				                    // A cost that is not a plain integer, such as "2.5" or an
				                    // absent attribute read as an empty string, throws here and
				                    // the element is silently dropped.
				                    prerolls.add(new MediaItem(prerollUrl, format, Integer.parseInt(prerollCost)));
			    				} catch(Exception e) {}
			    			}
		    			}
		    		}
	    		} catch (Exception e) { e.printStackTrace(); }
	    	}
	    	
	    	// prefer mp3 prerolls, then the cheapest of the same format
	    	for (MediaItem preroll : prerolls) {
	    		
	    		// The first item seeds the choice; an empty list leaves it null.
	    		if (chosenPreroll == null) {
	    			chosenPreroll = preroll;
	    			continue;
	    		}
	    		
	    		// An MP3 item replaces any non-MP3 choice, and a same-format item wins only if
	    		// strictly cheaper, so ties keep the earlier one. Items [AAC cost 5, MP3 cost 9,
	    		// MP3 cost 3] end with MP3 cost 3.
	    		if ((preroll.format == AudioPlayer.MEDIA_FORMAT_MP3 &&
	    				chosenPreroll.format != AudioPlayer.MEDIA_FORMAT_MP3) ||
	    				(preroll.format == chosenPreroll.format && preroll.cost < chosenPreroll.cost)) {
	    			chosenPreroll = preroll;
	    		}
	    	}
	    	
		} catch(Exception e) { e.printStackTrace(); }
		
		return chosenPreroll;
    }
}
