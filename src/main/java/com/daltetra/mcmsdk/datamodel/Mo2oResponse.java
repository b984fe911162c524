package com.daltetra.mcmsdk.datamodel;

/**
 * Status answer of the metrics server.
 */
public class Mo2oResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
