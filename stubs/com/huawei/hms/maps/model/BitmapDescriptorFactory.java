// Stand-in for HMS Map Kit (Huawei HMS is not served by any registry).
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
