/*
 * Converts seat types in both directions between the integer codes used by the API and SeatType
 * values, using each constant's own code.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;

import mapper.ReversibleMapper;

public class SeatTypeMapper implements ReversibleMapper<Integer, SeatType> {
    @Override
    public Integer reverseMap(SeatType value) {
        // Any type outside the four listed cases, including BUS_CORRIDOR itself, falls to
        // BUS_CORRIDOR's code. A null value throws NullPointerException at the switch.
        switch (value) {
            case FREE:
                return SeatType.FREE.getCodeType();
            case OCCUPIED:
                return SeatType.OCCUPIED.getCodeType();
            case SELECTED:
                return SeatType.SELECTED.getCodeType();
            case BUS_OCIO:
                return SeatType.BUS_OCIO.getCodeType();
            default:
                return SeatType.BUS_CORRIDOR.getCodeType();
        }
    }

    @Override
    public SeatType map(Integer value) {
        // The checks run in order and the first match wins. For example, a code equal to
        // OCCUPIED's code passes the FREE check and returns OCCUPIED.
        if (SeatType.FREE.equalsType(value)) return SeatType.FREE;
        if (SeatType.OCCUPIED.equalsType(value)) return SeatType.OCCUPIED;
        if (SeatType.SELECTED.equalsType(value)) return SeatType.SELECTED;
        if (SeatType.BUS_OCIO.equalsType(value)) return SeatType.BUS_OCIO;
        // Any unmatched code is treated as corridor space
        return SeatType.BUS_CORRIDOR;
    }
}
