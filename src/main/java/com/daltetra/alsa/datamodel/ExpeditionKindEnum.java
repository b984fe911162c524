/*
 * Journey kinds. getContentDescription maps them, in this order, to expedition_kinds entries.
 */
package com.daltetra.alsa.datamodel;

public enum ExpeditionKindEnum {
    None, Combined, Transfer
}
