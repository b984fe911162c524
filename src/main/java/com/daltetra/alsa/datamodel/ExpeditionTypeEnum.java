/*
 * The two directions an ExpeditionDM can have, stored as its type.
 */
package com.daltetra.alsa.datamodel;

public enum ExpeditionTypeEnum {
    Ida, Vuelta
}
