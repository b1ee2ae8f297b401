// Stand-in for the Cast SDK framework (it needs Google Play services' cast module, which can't start here):
// one shared context per application (per process; a test's new application gets a new one), with its session manager.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;
    private static Context sharedContext;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null || sharedContext != context.getApplicationContext()) {
            sharedInstance = new CastContext();
            sharedContext = context.getApplicationContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
