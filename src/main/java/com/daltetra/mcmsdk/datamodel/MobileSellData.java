package com.daltetra.mcmsdk.datamodel;

/**
 * A purchase event, sent to the sales metrics.
 */
public class MobileSellData extends MobileMetricsData {

    public MobileSellData(String appId, String udid, String status, long startDate, long date, Object data) {
        super(appId, udid, status, startDate, date, data);
    }
}
