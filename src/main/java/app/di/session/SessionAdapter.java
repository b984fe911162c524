/*
 * Adapts a ScreenTracker to the PreferencesStore interface. saveSession hands the AppModel to the
 * tracker's put, and loadSession returns the tracker's get. Both methods declare SessionException.
 */
package app.di.session;

import app.net.exception.SessionException;

import app.client.AppModel;

import preferences.PreferencesStore;

import modules.tracking.ScreenTracker;

public class SessionAdapter implements PreferencesStore {

    private final ScreenTracker delegate;

    public SessionAdapter(ScreenTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void saveSession(AppModel user) throws SessionException {
        this.delegate.put(user);
    }

    @Override
    public AppModel loadSession() throws SessionException {
        return delegate.get();
    }
}
