package preferences;

import app.client.Client2;
import app.net.exception.SessionException;

/**
 * Keeps the client of the session between launches.
 */
public interface PreferencesStore {

    void saveSession(Client2 user) throws SessionException;

    Client2 loadSession() throws SessionException;
}
