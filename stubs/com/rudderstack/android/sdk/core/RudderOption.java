// Stand-in for the RudderStack Android SDK (not served by any registry): per-call options (none are used).
package com.rudderstack.android.sdk.core;

public class RudderOption {
}
