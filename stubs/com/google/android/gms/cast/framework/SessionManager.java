// Stand-in for the Cast SDK framework (it needs Google Play services' cast module, which can't start here):
// keeps the listeners and the current session. No cast device is found here, so a session starts only when a
// stand-in device (or a test) calls startSession(), as the framework does when a device is picked in the cast
// button's route chooser; endCurrentSession() ends it.
package com.google.android.gms.cast.framework;

import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("unchecked")
public class SessionManager {
    private final CopyOnWriteArrayList<SessionManagerListener<?>> listeners = new CopyOnWriteArrayList<>();
    private Session currentSession;

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.addIfAbsent(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public void startSession() {
        Session session = new Session() {
        };
        for (SessionManagerListener<?> listener : listeners) {
            ((SessionManagerListener<Session>) listener).onSessionStarting(session);
        }
        session.connected = true;
        currentSession = session;
        for (SessionManagerListener<?> listener : listeners) {
            ((SessionManagerListener<Session>) listener).onSessionStarted(session, "standin-session");
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        Session session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<?> listener : listeners) {
            ((SessionManagerListener<Session>) listener).onSessionEnding(session);
        }
        session.connected = false;
        currentSession = null;
        for (SessionManagerListener<?> listener : listeners) {
            ((SessionManagerListener<Session>) listener).onSessionEnded(session, 0);
        }
    }
}
