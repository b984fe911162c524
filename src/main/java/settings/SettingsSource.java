package settings;

/**
 * Log sink of the network layer: HTTP traffic lines and errors of the local caches.
 */
public interface SettingsSource {

    void log(String message);

    void logError(Throwable error);
}
