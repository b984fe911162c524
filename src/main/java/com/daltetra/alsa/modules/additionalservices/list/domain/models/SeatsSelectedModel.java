/*
 * Holds selected-seat text as one header string plus a list of body strings, each set and read
 * through plain accessors; both stay null until set.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import java.util.List;

public class SeatsSelectedModel {

    private List<String> bodyBlockSeats;

    private String headerBlockSeats;

    public List<String> getBodyBlockSeats() {
        return bodyBlockSeats;
    }

    public String getHeaderBlockSeats() {
        return headerBlockSeats;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setBodyBlockSeats(List<String> bodyBlockSeats) {
        this.bodyBlockSeats = bodyBlockSeats;
    }

    public void setHeaderBlockSeats(String headerBlockSeats) {
        this.headerBlockSeats = headerBlockSeats;
    }
}
