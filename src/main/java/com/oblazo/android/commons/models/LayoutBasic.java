/*
 * Native inApp layouts with Integer values 0 and 1, equal to their ordinals.
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This class holds all layouts of the native inApp.
 */
public enum LayoutBasic {
    basic_native(0),
    custom(1);

    private static final EnumEntries<LayoutBasic> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Integer value;

    LayoutBasic(Integer value) {
        this.value = value;
    }

    public static EnumEntries<LayoutBasic> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns a boxed Integer, so compare results with equals or after unboxing rather than with
     * ==.
     */
    public final Integer getValue() {
        return value;
    }

}
