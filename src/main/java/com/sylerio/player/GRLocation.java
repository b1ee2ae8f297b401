/*
 * Immutable latitude and longitude pair that GRService carries in its transmitter list, usable
 * with both Java serialization and Android parcels.
 */
package com.sylerio.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GRLocation implements Serializable, Parcelable {
	
	static final public Parcelable.Creator<GRLocation> CREATOR = new Parcelable.Creator<GRLocation>() 
	{
		public GRLocation createFromParcel(Parcel source) 
		{
			return new GRLocation(source);  
		}
		
		public GRLocation[] newArray(int size) 
		{
			return new GRLocation[size];
		}
		
	};
	
	public final Double latitude;
	public final Double longitude;
	
	public GRLocation(final Double latitude, final Double longitude) 
	{
		this.latitude = latitude;
		this.longitude = longitude;	
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		// The order, latitude then longitude, must match the Parcel constructor. Unboxing a null
		// coordinate throws NullPointerException.
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
	}
	
    private GRLocation(Parcel in) 
    {
    	 this.latitude = in.readDouble();
         this.longitude = in.readDouble();   
    }

}
