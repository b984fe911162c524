/*
 * Service types. LinkDM's constructor turns each ordinal into a letter, in this order.
 */
package com.daltetra.alsa.datamodel;

public enum LineTypeEnum {
    SupraEconomy, Normal, Eurobus, Supra, Premium
}
