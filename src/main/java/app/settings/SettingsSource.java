package app.settings;

/**
 * App settings read by the booking jobs (not the log sink settings.SettingsSource).
 */
public interface SettingsSource {

    Settings getSettings();

    /**
     * Settings values the jobs read.
     */
    interface Settings {
        /** Days that must pass between two tracked bookings. */
        int getDelayDays();
    }
}
