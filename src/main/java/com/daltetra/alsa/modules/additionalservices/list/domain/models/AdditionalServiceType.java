/*
 * Maps service kinds to the integer codes given in their constructors. Declaration order does not
 * follow code order, so use getCodeType rather than ordinal. equalsType compares a raw code:
 * PETS.equalsType(1) is true, and UNKNOWN carries -1.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

public enum AdditionalServiceType {
    CHANGE_SEAT(0),
    PETS(1),
    SPORT_MATERIAL(2),
    TRAVEL_INSURANCE(999),
    ADJ_SEAT(6),
    PREMIUM(1000),
    UNKNOWN(-1);

    int codeType;

    AdditionalServiceType(int codeType) {
        this.codeType = codeType;
    }

    public boolean equalsType(int codeTypeToCompare) {
        return codeType == codeTypeToCompare;
    }

    public int getCodeType() {
        return codeType;
    }
}
