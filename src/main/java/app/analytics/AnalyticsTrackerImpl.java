package app.analytics;

/**
 * Tracker of the booking screen, bound to one analytics client.
 */
public class AnalyticsTrackerImpl {

    private final AnalyticsClient analyticsClient;

    public AnalyticsTrackerImpl(AnalyticsClient analyticsClient) {
        this.analyticsClient = analyticsClient;
    }
}
