// Stand-in for HMS Map Kit (Huawei HMS is not served by any registry).
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
