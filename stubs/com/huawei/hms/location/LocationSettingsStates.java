// Stand-in for the HMS location settings states (Huawei HMS is not served by any registry).
package com.huawei.hms.location;

public class LocationSettingsStates {
}
