/*
 * Three background-request states, each paired with the lowercase text returned by getType.
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundRequestsState {
    /**
     * NO_ASSIGN carries "none" rather than a lowercased form of its own name.
     */
    NO_ASSIGN("none"),
    ENABLED("enabled"),
    DISABLED("disabled");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<BackgroundRequestsState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    BackgroundRequestsState(String type) {
        this.type = type;
    }

    public static EnumEntries<BackgroundRequestsState> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
