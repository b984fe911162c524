/*
 * Seat kinds for SeatDM; only libre makes a seat selectable.
 */
package com.daltetra.alsa.datamodel;

public enum SeatTypeEnum {

    libre,
    ocupado,
    seleccionado,
    salida,
    pasillo

}
