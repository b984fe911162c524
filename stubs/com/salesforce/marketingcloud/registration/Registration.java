// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.registration;

public final class Registration {
    private final String deviceId;
    private final String contactKey;
    private final String systemToken;

    public Registration(String deviceId, String contactKey, String systemToken) {
        this.deviceId = deviceId;
        this.contactKey = contactKey;
        this.systemToken = systemToken;
    }

    public String deviceId() {
        return deviceId;
    }

    public String contactKey() {
        return contactKey;
    }

    public String systemToken() {
        return systemToken;
    }

    @Override
    public String toString() {
        return "Registration{deviceId=" + deviceId + ", contactKey=" + contactKey + "}";
    }
}
