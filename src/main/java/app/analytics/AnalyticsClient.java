package app.analytics;

/**
 * The analytics backend the booking screen's tracker reports to.
 */
public class AnalyticsClient {
}
