/*
 * Gives each of the two seat positions an integer code. equalsType compares a raw code with a
 * constant, so WINDOW.equalsType(1) is true.
 */
package com.daltetra.alsa.modules.additionalservices.seats.domain.models;

public enum SeatLocation {

    BUS_CORRIDOR(0),
    WINDOW(1),
    ;

    /*******
     * PROPERTIES
     *******/
    final int codeType;

    /*******
     * CREATOR
     ******/
    SeatLocation(int codeType) {
        this.codeType = codeType;
    }

    public boolean equalsType(int seatLocationCodeType) {
        return this.codeType == seatLocationCodeType;
    }

    /*******
     * GETTERS & SETTERS
     ******/
    public int getCodeType() {
        return codeType;
    }
}
