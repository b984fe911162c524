package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This class holds all layouts of the inApp.
 */
public enum Layout {
    /**
     * Constant names are lowercase, so valueOf and name() match lowercase strings exactly.
     */
    layout_native,
    custom,
    half_width,
    full_width;

    private static final EnumEntries<Layout> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Layout> getEntries() {
        return $ENTRIES;
    }
}
