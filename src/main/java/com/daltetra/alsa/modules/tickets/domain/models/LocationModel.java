package com.daltetra.alsa.modules.tickets.domain.models;

/**
 * Where a ticket's journey starts or ends: the stop's address and its coordinates.
 */
public class LocationModel {

    private final String address;

    private final double latitude;

    private final double longitude;

    public LocationModel(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
