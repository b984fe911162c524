/*
 * Names three travel kinds; no code here reads or maps them.
 */
package com.daltetra.alsa.datamodel;

public enum TravelTypeEnum {

    ida,
    idaVuelta,
    vueltaAbierta

}
