/*
 * Mutable holder for a single ad-visibility flag, starting false.
 */
package com.sylerio.player;

public class GRPeroState 
{
	private Boolean adVisible = false;
	
	public void setAdVisible(final Boolean isVisible) 
	{
		adVisible = isVisible;
	}
	
	public Boolean getAdVisible()
	{
		return adVisible;
	}
}
