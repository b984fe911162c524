/*
 * Lists the three identity document kinds that a PassengerDM can carry.
 */
package com.daltetra.alsa.datamodel;

public enum DocumentTypeEnum {
    NIF, NIE, Pasaporte
}
