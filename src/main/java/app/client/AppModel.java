package app.client;

/**
 * Locally stored state of this installation. A client that was never synced requires a sync,
 * which sends the user through the onboarding and login first.
 */
public class AppModel {

    private boolean syncRequired;
    private boolean notifications;
    private boolean verified;

    public AppModel() {
        this(true);
    }

    public AppModel(boolean syncRequired) {
        this.syncRequired = syncRequired;
    }

    public boolean isSyncRequired() {
        return syncRequired;
    }

    public boolean hasNotifications() {
        return notifications;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Pending notifications are consumed once read.
     */
    public void resetState() {
        notifications = false;
    }
}
