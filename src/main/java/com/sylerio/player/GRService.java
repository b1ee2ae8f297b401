/*
 * Represents one station in a tree of services, carrying its stream, web, ad and transmitter
 * settings, a parent id, a list of children and an optional linked video service.
 * connectParentServices turns parent ids from a map into parent links, children and TV links, and
 * getNetwork, getDisplayName and getTVService then walk up those links. Equality and hashing use
 * only id, fqsn and name, while ordering uses the sort index and then the name. Parcelling writes
 * fields in a fixed order that the Parcel constructor reads back; the parent chain goes along
 * recursively, but children and the TV link do not.
 */
package com.sylerio.player;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GRService implements Serializable, Parcelable, Comparable<GRService> 
{	
	private static final long serialVersionUID = 2045739168614910428L;
	
	private int mId;
	private String mFqsn;
	private int mSortIndex;
	private String mName;
	private String mDescription;
	private String mArea;
	private String mStreamURL;
	private String mWebViewURL;
	private String mWebsiteURL;
	private String mAdPartnerId;
	private String mAdBanner;
	private String mAdSplash;
	/**
	 * Both start at -1 until a setter runs, and the parcel keeps whatever value they hold.
	 */
	private int mAdRefresh = -1;
	private int mAdSplashInterval = -1;
	private String mAdSplashResume;
	private String mPrerollWSURL;
	/**
	 * Only NO_PARENT_TOKEN (-1) means "no parent"; the field starts at 0 until setParentId runs.
	 * mParent is filled only by connectParentServices or by unparcelling.
	 */
	private int mParentId;
	private GRService mParent;
	/**
	 * Filled by addChild from connectParentServices; services of type "video" are kept out of this
	 * list.
	 */
	private List<GRService> mChildren = new ArrayList<GRService>();
	private String mType;
	private GRService mTVService;
	/**
	 * Null until setTransmitters runs or the service is unparcelled, so addTransmitter needs one
	 * of those to happen first.
	 */
	private ArrayList<GRLocation> mTransmitters;
	private boolean mGeolocateNetwork;
	
	/**
	 * Hashes the same three fields that equals compares, so services that are equal always share a
	 * hash.
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mFqsn == null) ? 0 : mFqsn.hashCode());
		result = prime * result + mId;
		result = prime * result + ((mName == null) ? 0 : mName.hashCode());
		return result;
	}


	/**
	 * Requires the exact same class, so a subclass instance never equals a GRService. A null fqsn
	 * or name matches only another null.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass()) 
		{
			return false;
		}
		GRService other = (GRService) obj;
		if (mFqsn == null) 
		{
			if (other.mFqsn != null)
			{
				return false;
			}
		} 
		else if (!mFqsn.equals(other.mFqsn))
		{
			return false;
		}
		if (mId != other.mId)
		{
			return false;
		}
		if (mName == null) 
		{
			if (other.mName != null)
			{
				return false;
			}
		} 
		else if (!mName.equals(other.mName))
		{
			return false;
		}
		return true;
	}

	/**
	 * Each constant supplies its own site id through getSiteid, and getSiteidForService falls back
	 * to the ad splash when that id is null or empty. REGULAR always returns null, so it always
	 * gets the splash. ON_RESUME with a resume value of "" also gets the splash.
	 */
	public enum InterstitialType 
	{
		REGULAR 
		{
			@Override
			protected String getSiteid(GRService service) 
			{
				return null;
			}
		},
		ON_RESUME 
		{
			@Override
			protected String getSiteid(GRService service) 
			{
				return service.getAdSplashResume();
			}
		};

		public String getSiteidForService(GRService service) 
		{
			if (service == null) 
			{
				// InvalidParameterException is an unchecked IllegalArgumentException subclass, so
				// callers are not forced to catch it.
				throw new InvalidParameterException("Null service");
			}
			String siteId = getSiteid(service);
			if (siteId == null || siteId.equals("")) 
			{
				siteId = service.getAdSplash();
			}
			return siteId;
		}

		protected abstract String getSiteid(GRService service);
	}
	
	public static final Parcelable.Creator<GRService> CREATOR = new Parcelable.Creator<GRService>() 
	{
		public GRService createFromParcel(Parcel source) 
		{
			return new GRService(source);
		}

		public GRService[] newArray(int size) 
		{
			return new GRService[size];
		}

	};

	/**
	 * Written to a parcel in place of a parent id when there is no parent, and also the mParentId
	 * value that means no parent.
	 */
	private static final int NO_PARENT_TOKEN = -1;

	public GRService(int id, String fqsn) 
	{
		mFqsn = fqsn;
		mId = id;
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; any added field must go in the
	 * same position in both methods.
	 */
	private GRService(Parcel in) 
	{
		mId = in.readInt();
		mFqsn = in.readString();
		mSortIndex = in.readInt();
		mName = in.readString();
		mDescription = in.readString();
		mArea = in.readString();
		mStreamURL = in.readString();
		mWebViewURL = in.readString();
		mWebsiteURL = in.readString();
		mAdPartnerId = in.readString();
		mAdBanner = in.readString();
		mAdSplash = in.readString();
		mAdRefresh = in.readInt();
		mAdSplashInterval = in.readInt();
		mAdSplashResume = in.readString();
		mPrerollWSURL = in.readString();
		mParentId = in.readInt();
		// A parent is present only when the token is not -1. readParcelable recurses through this
		// constructor for each ancestor, and the assertion checks that the id written first
		// matches the id the parent read back.
		if (mParentId != NO_PARENT_TOKEN) 
		{
			mParent = in.readParcelable(getClass().getClassLoader());
			GRUtil.assertState(mParent.getId() == mParentId, "Parent didn't unparcel correctly");
		}
		mType = in.readString();	
		// An unparcelled service always has a non-null transmitter list, unlike one built with the
		// public constructor.
		mTransmitters = new ArrayList<GRLocation>();
		in.readList(mTransmitters, GRLocation.class.getClassLoader());	
		
		// The flag travels as 1 or 0, and any value other than 1 reads back as false.
		int readInt = in.readInt();
		if(readInt==1)
		{
			mGeolocateNetwork=true;
		}
		else
		{
			mGeolocateNetwork=false;
		}
	}

	@Override
	public String toString() 
	{
		return getDisplayName();
	}

	public int getId() 
	{
		return mId;
	}

	public String getFqsn() 
	{
		return mFqsn;
	}
	
	public int getSortIndex() 
	{
		return mSortIndex;
	}
	
	public void setSortIndex(int sortIndex)
	{
		this.mSortIndex = sortIndex;
	}

	public String getArea() 
	{
		return mArea;
	}
	
	public void setArea(String area) 
	{
		mArea = area;
	}

	public String getType() 
	{
		return mType;
	}
	
	public void setType(String type) 
	{
		mType = type;
	}

	/**
	 * Falls back to the nearest ancestor that has a TV service, and returns null if none does. For
	 * example, a child of a network with a linked video service returns the network's one.
	 */
	public GRService getTVService() 
	{
		return mTVService != null ? mTVService : (mParent != null ? mParent.getTVService() : null);
	}
	
	public void setTVService(GRService tvService) 
	{
		mTVService = tvService;
	}
	
	public String getWebsite() 
	{
		return mWebsiteURL;
	}
	
	public void setWebsiteURL(String url) 
	{
		mWebsiteURL = url;
	}

	public String getWebViewURL() 
	{
		return mWebViewURL;
	}
	
	public void setWebViewURL(String url) 
	{
		mWebViewURL = url;
	}

	public ArrayList<GRLocation> getTransmitters() 
	{
		return mTransmitters;
	}
	
	public void setTransmitters(ArrayList<GRLocation> transmitters) 
	{
		mTransmitters = transmitters;
	}
	
	public void addTransmitter(GRLocation transmitter) 
	{
		mTransmitters.add(transmitter);
	}
	
	public boolean getGeolocateNetwork() 
	{
		return mGeolocateNetwork;
	}
	
	public void setGeolocateNetwork(boolean geolocateNetwork) 
	{
		mGeolocateNetwork = geolocateNetwork;
	}


	/**
	 * Needs GRCommon.initDeviceInfo to have run first. For example, a pattern ending "%d_%d" with
	 * id 12 and DPI 480 ends in "12_480".
	 */
	public String getIconUrl() 
	{
		return String.format(GRCommon.DYNAMIC_LIST_URL, getId(), GRCommon.DEVICE_DPI);
	}

	public String getAdPartnerId() 
	{
		return mAdPartnerId;
	}

	public void setAdPartnerId(String partnerId) 
	{
		mAdPartnerId = partnerId;
	}

	public String getAdBanner() 
	{
		return mAdBanner;
	}

	public void setAdBanner(String adBanner) 
	{
		mAdBanner = adBanner;
	}

	public String getAdSplash() 
	{
		return mAdSplash;
	}
	
	public void setAdSplash(String splashCode) 
	{
		mAdSplash = splashCode;
	}

	public int getAdRefresh() 
	{
		return mAdRefresh;
	}

	public void setAdRefresh(int adRefresh) 
	{
		mAdRefresh = adRefresh;
	}

	public String getAdSplashResume() 
	{
		return mAdSplashResume;
	}
	
	public void setAdSplashResume(String adSplashResume) 
	{
		mAdSplashResume = adSplashResume;
	}

	public int getAdSplashInterval() 
	{
		return mAdSplashInterval;
	}
	
	public void setAdSplashInterval(int adSplashInterval) 
	{
		mAdSplashInterval = adSplashInterval;
	}
	
	public void setStreamURL(String streamURL) 
	{
		mStreamURL = streamURL;
	}

	public String getStreamURL() 
	{
		return mStreamURL;
	}
	
	public void setName(String name) 
	{
		mName = name;
	}

	public String getName() 
	{
		return mName;
	}
	
	/**
	 * Prefixes the root network's name when it differs. For example, network "Alpha" and service
	 * "Beta" give "Alpha - Beta", while a root service is its own network and keeps its plain
	 * name. toString returns this value.
	 */
	public String getDisplayName()
	{
		String serviceName = getName();
		String networkName = getNetwork().getName();
		
		if(networkName != null && !serviceName.equals(networkName))
		{
			serviceName = networkName + " - " + serviceName;
		}
		return serviceName;
	}

	public void setDescription(String description) 
	{
		mDescription = description;
	}
	
	public String getDescription() 
	{
		return mDescription;
	}

	public String getPrerollWSURL() 
	{
		return mPrerollWSURL;
	}
	
	public void setPrerollWSURL(String prerollWSURL) 
	{
		mPrerollWSURL = prerollWSURL;
	}

	public List<GRService> getChildren() 
	{
		return mChildren;
	}

	public int getParentId() 
	{
		return mParentId;
	}
	
	public void setParentId(int parentId) 
	{
		mParentId = parentId;
	}

	/**
	 * The assertion catches a service that has a parent id but whose link has not yet been
	 * resolved by connectParentServices or unparcelling.
	 */
	public GRService getParent() 
	{
		GRUtil.assertState(mParentId == NO_PARENT_TOKEN || mParent != null,	"Service has a parentId but no reference to it");
		return mParent;
	}
	
	public void setParent(GRService parent) 
	{
		mParent = parent;
	}
	
	public void setChildren(List<GRService> children) 
	{
		mChildren = children;
	}
	
	/**
	 * contains uses equals, so a child with the same id, fqsn and name is added only once. The
	 * check is a linear scan.
	 */
	public void addChild(GRService child) 
	{
		if(!mChildren.contains(child))
		{
			mChildren.add(child);
		}
	}
	
	/**
	 * Sorts depth-first by compareTo at every level below this service.
	 */
	public void sortChildren() 
	{
		Collections.sort(mChildren);
		for (GRService child : mChildren) 
		{
			child.sortChildren();
		}
	}

	public boolean isPlayableService() 
	{
		return mStreamURL != null && !mStreamURL.equals("");
	}
	
	/**
	 * True only when at least one non-video child is attached.
	 */
	public boolean isNetworkService() 
	{
		return mChildren.size() > 0;
	}

	/**
	 * Climbs through getParent to the topmost ancestor, so the assertion in getParent applies at
	 * each step. A service without a parent is its own network.
	 */
	public GRService getNetwork() 
	{
		GRService network = this;
		if (mParent != null) 
		{
			GRService finalAncestor = mParent;
			while (finalAncestor.getParent() != null) 
			{
				finalAncestor = finalAncestor.getParent();
			}
			network = finalAncestor;
		}
		return network;
	}

	/**
	 * Direct children come first, followed by each child's subtree in turn. For example, A with
	 * children B and C, where B has D and E and D has F, gives [B, C, D, E, F]. TV services are
	 * not included.
	 */
	public List<GRService> getDescendants() 
	{
		List<GRService> descendants = new ArrayList<GRService>(mChildren);
		for (GRService child : mChildren) 
		{
			descendants.addAll(child.getDescendants());
		}
		return descendants;
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeInt(mId);
		dest.writeString(mFqsn);
		dest.writeInt(mSortIndex);
		dest.writeString(mName);
		dest.writeString(mDescription);
		dest.writeString(mArea);
		dest.writeString(mStreamURL);
		dest.writeString(mWebViewURL);
		dest.writeString(mWebsiteURL);
		dest.writeString(mAdPartnerId);
		dest.writeString(mAdBanner);
		dest.writeString(mAdSplash);
		dest.writeInt(mAdRefresh);
		dest.writeInt(mAdSplashInterval);
		dest.writeString(mAdSplashResume);
		dest.writeString(mPrerollWSURL);	
		// Writing the parent writes its own parent in turn, so the whole chain up to the root goes
		// into the parcel, but none of their children do.
		if (mParent != null) 
		{
			dest.writeInt(mParent.getId());
			dest.writeParcelable(mParent, flags);
		} 
		else
		{
			dest.writeInt(NO_PARENT_TOKEN);
		}
		dest.writeString(mType);
		dest.writeList(mTransmitters);
		dest.writeInt(mGeolocateNetwork?1:0);
	}
	
	/**
	 * Sort index -1 means no explicit position; such services follow those with an explicit index.
	 * If both indices are -1, or the two are equal,
	 * services are ordered by name; a null name throws NullPointerException. Example: 2 against 5
	 * gives -1.
	 */
	public int compareTo(GRService another) 
    {
    	GRService otherService = (GRService) another;
        if (getSortIndex() != -1 && otherService.getSortIndex () != -1) 
        {
        	
        	if (getSortIndex() > otherService.getSortIndex()) 
        	{
                return 1;
             }
        	else if (getSortIndex() < otherService.getSortIndex()) 
        	{
                return -1;
             } 
        }
    	
        if (getSortIndex() != otherService.getSortIndex() && (getSortIndex() == -1 || otherService.getSortIndex() == -1))
        {
            // Only one index is -1 here, and that side sorts last; for example, this at -1 against
            // another at 3 returns 1.
            return getSortIndex() == -1 ? 1 : -1;
        }
        return getName().compareTo(otherService.getName());
    }
	
	
	/**
	 * Links each service to the service in the same array whose id matches its parent id, in array
	 * index order. A parent absent from the array leaves the link unset. When several video
	 * services share a parent, the last one visited becomes its TV service.
	 */
	public static void connectParentServices(SparseArray<GRService> services) {
		for (int i = 0; i < services.size(); i++) {
			GRService service = services.valueAt(i);
			if (service.getParentId() != GRService.NO_PARENT_TOKEN) 
			{
				GRService parentService = services.get(service.getParentId());
				if (parentService != null) 
				{
					service.setParent(parentService);
					//TV services are attached to the parent separately and
					//kept out of the child hierarchy.
					if(service.getType().equals("video"))
					{
						parentService.setTVService(service);
					}
					else
					{
						parentService.addChild(service);
					}
				}
			}
		}
	}

	
}
