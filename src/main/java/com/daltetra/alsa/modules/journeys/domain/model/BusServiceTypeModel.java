/*
 * Bus service types, each bound to a one-letter code; equalsType checks a raw code against that
 * letter exactly and case-sensitively.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

public enum BusServiceTypeModel {

    NORMAL("N"),
    SUPRA_ECONOMY("C"),
    SUPRA_PLUS("S"),
    EUROBUS("E"),
    PREMIUM("P");

    String codeType;

    BusServiceTypeModel(String code) {
        this.codeType = code;
    }

    public boolean equalsType(String type) {
        return codeType.equals(type);
    }

    public String getCodeType() {
        return codeType;
    }
}
