package analytics;

/**
 * Hianalytics report types and their numeric codes.
 */
public enum AnalyticsType {
    HIANALYTICS_OPERATION(0),
    HIANALYTICS_MAINTENANCE(1),
    /**
     * Codes are not contiguous; no type uses code 2.
     */
    HIANALYTICS_DIFF(3);

    private final int type;

    AnalyticsType(int type) {
        this.type = type;
    }

    public int getCode() {
        return type;
    }
}
