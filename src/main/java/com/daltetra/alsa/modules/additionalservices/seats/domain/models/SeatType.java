/*
 * Gives each seat state an integer code for comparison with raw values. The codes are not
 * contiguous (BUS_OCIO is 7), so ordinal() cannot replace getCodeType.
 */
package com.daltetra.alsa.modules.additionalservices.seats.domain.models;

public enum SeatType {

    SELECTED(0),
    FREE(1),
    OCCUPIED(2),
    BUS_CORRIDOR(3),
    BUS_OCIO(7);
    ;

    /*******
     * PROPERTIES
     *******/
    final int codeType;

    /*******
     * CREATOR
     ******/
    SeatType(int codeType) {
        this.codeType = codeType;
    }

    public boolean equalsType(int seatTypeCodeType) {
        return this.codeType == seatTypeCodeType;
    }

    /*******
     * GETTERS & SETTERS
     ******/
    public int getCodeType() {
        return codeType;
    }
}
