package preferences;

import app.client.AppModel;
import app.net.exception.SessionException;

/**
 * Keeps the client of the session between launches.
 */
public interface PreferencesStore {

    void saveSession(AppModel user) throws SessionException;

    AppModel loadSession() throws SessionException;
}
