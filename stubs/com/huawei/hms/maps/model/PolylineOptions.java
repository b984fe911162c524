// Stand-in for HMS Map Kit (Huawei HMS is not served by any registry).
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Map Kit's PolylineOptions offers add methods for points; this stub has none, so points always
 * stays empty.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int jointType = JointType.DEFAULT;
    boolean geodesic;
    int color = 0xff000000;
    boolean clickable;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }
}
