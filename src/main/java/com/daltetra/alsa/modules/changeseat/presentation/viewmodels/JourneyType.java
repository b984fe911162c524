/*
 * Four journey kinds, each with an int code from 0 to 3; equalsType matches a raw code, so
 * TYPE_RETURN.equalsType(2) is true.
 */
package com.daltetra.alsa.modules.changeseat.presentation.viewmodels;

public enum JourneyType {
    TYPE_OUTGOING(0),
    TYPE_OUTGOING_TRANSFER(1),
    TYPE_RETURN(2),
    TYPE_RETURN_TRANSFER(3);

    int codeType;

    JourneyType(int i) {
        this.codeType = i;
    }

    public boolean equalsType(int i) {
        if (codeType == i) return true;
        return false;
    }

    public int getCodeType() {
        return this.codeType;
    }
}
