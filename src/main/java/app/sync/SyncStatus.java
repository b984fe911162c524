package app.sync;

import session.SessionState;

/**
 * Flags of the stored client model as they were before a sync reset them.
 */
public class SyncStatus implements SessionState {

    private final boolean syncRequired;
    private final boolean hasNotifications;
    private final boolean clientVerified;

    public SyncStatus(boolean syncRequired, boolean hasNotifications, boolean clientVerified) {
        this.syncRequired = syncRequired;
        this.hasNotifications = hasNotifications;
        this.clientVerified = clientVerified;
    }

    /**
     * True while the client still has to sync, which the start screen answers with the
     * onboarding and login before the home.
     */
    @Override
    public boolean isLoggedIn() {
        return syncRequired;
    }
}
