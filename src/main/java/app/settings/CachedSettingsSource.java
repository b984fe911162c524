package app.settings;

import app.cache.Cache;
import app.net.exception.SessionException;

/**
 * Reads the booking jobs' settings from the app's cache. A value that is not stored (or cannot be
 * read) counts as 0 days, so no delay applies between two tracked bookings.
 */
public class CachedSettingsSource implements SettingsSource {

    private static final String KEY_TRACKING_DELAY_DAYS = "key_tracking_delay_days";

    private final Cache cache;

    public CachedSettingsSource(Cache cache) {
        this.cache = cache;
    }

    @Override
    public Settings getSettings() {
        return this::readDelayDays;
    }

    private int readDelayDays() {
        try {
            Integer days = (Integer) cache.get(KEY_TRACKING_DELAY_DAYS, Integer.class);
            return days != null ? days : 0;
        } catch (SessionException e) {
            return 0;
        }
    }
}
