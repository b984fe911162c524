// Stand-in for the HMS location report record (Huawei HMS is not served by any registry).
package com.huawei.location.lite.common.report;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportBuilder {
    private final Map<String, String> fields = new LinkedHashMap<>();
    private long callTime = SystemClock.elapsedRealtime();

    public ReportBuilder setApiName(String apiName) {
        fields.put("apiName", apiName);
        return this;
    }

    public ReportBuilder setTransactionID(String id) {
        fields.put("transactionId", id);
        return this;
    }

    public ReportBuilder setPackage(String packageName) {
        fields.put("package", packageName);
        return this;
    }

    public ReportBuilder setCpAppVersion(String version) {
        fields.put("cpAppVersion", version);
        return this;
    }

    public ReportBuilder setResult(String result) {
        fields.put("result", result);
        return this;
    }

    public ReportBuilder setErrorCode(String errorCode) {
        fields.put("errorCode", errorCode);
        return this;
    }

    /** Time since the last setCallTime (or since creation). */
    public ReportBuilder setCostTime() {
        fields.put("costTime", String.valueOf(SystemClock.elapsedRealtime() - callTime));
        return this;
    }

    public ReportBuilder setCallTime() {
        callTime = SystemClock.elapsedRealtime();
        return this;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
