// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.sfmcsdk;

public enum InitializationState {
    NOT_INITIALIZED,
    READY,
    FAILED
}
