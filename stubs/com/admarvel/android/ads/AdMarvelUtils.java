// Stand-in for the AdMarvel ad SDK (not served by any registry): the ad failure reasons.
package com.admarvel.android.ads;

public class AdMarvelUtils {

    public enum ErrorReason {
        NO_AD_FOUND
    }
}
