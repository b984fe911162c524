// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
    public static final int FAILURE = -1;
    public static final int SUCCESS = 1;

    private final int status;
    private final Throwable cause;

    public InitializationStatus(int status, Throwable cause) {
        this.status = status;
        this.cause = cause;
    }

    public int getStatus() {
        return status;
    }

    public Throwable getCause() {
        return cause;
    }
}
