/*
 * Immutable event record whose fields are set once in the constructor and have no getters. status
 * is a plain string and data any payload object.
 */
package com.daltetra.mcmsdk.datamodel;

/**
 * One usage event of the app (start, pause, notification received...) for the metrics server.
 */
public class MobileMetricsData {

    private final String appId;
    private final String udid;
    private final String status;
    private final long startDate;
    private final long date;
    private final Object data;

    public MobileMetricsData(String appId, String udid, String status, long startDate, long date, Object data) {
        this.appId = appId;
        this.udid = udid;
        this.status = status;
        this.startDate = startDate;
        this.date = date;
        this.data = data;
    }

    @Override
    public String toString() {
        // Leaves out udid, startDate and data, so logging it prints neither the device id nor the
        // payload.
        return "MobileMetricsData{appId=" + appId + ", status=" + status + ", date=" + date + "}";
    }
}
