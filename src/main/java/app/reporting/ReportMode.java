/*
 * Reporting modes. BaseReporter treats only REPORT_ALWAYS specially.
 */
package app.reporting;

public enum ReportMode {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE
}
