/*
 * Mutable holder pairing an HMS location status with the location settings states. Both fields
 * start null and are filled only through their setters, so callers must set them before reading.
 */
package app.location;

import com.huawei.hms.location.LocationSettingsStates;

/**
 *  LocationSettingsResult
 */

public final class LocationSettingsResult {


    public final com.huawei.hms.support.api.client.Status getStatus() {
        return status;
    }

    public final LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }

    public final void setLocationSettingsStates(LocationSettingsStates locationSettingsStates) {
        this.locationSettingsStates = locationSettingsStates;
    }

    public final void setStatus(com.huawei.hms.support.api.client.Status status) {
        this.status = status;
    }

    private com.huawei.hms.support.api.client.Status status;
    private LocationSettingsStates locationSettingsStates;
}
