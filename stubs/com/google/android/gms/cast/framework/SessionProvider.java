// Stand-in for the Cast SDK framework (it needs Google Play services' cast module, which can't start here):
// makes sessions of one more kind of device.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
