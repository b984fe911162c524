// Stand-in for the HMS API exception (Huawei HMS is not served by any registry).
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    /** The error every HMS call gets here: HMS Core is not installed (code 1, SERVICE_MISSING). */
    public static ApiException servicesMissing() {
        return new ApiException(new Status(1, "HMS Core is not available"));
    }
}
