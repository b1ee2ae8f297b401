// Stand-in for the Cast SDK framework (it needs Google Play services' cast module, which can't start here):
// a connection to a cast device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected;

    public final boolean isConnected() {
        return connected;
    }
}
