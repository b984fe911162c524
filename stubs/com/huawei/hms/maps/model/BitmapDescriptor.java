// Stand-in for HMS Map Kit (Huawei HMS is not served by any registry).
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
