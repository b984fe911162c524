package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds the last lifecycle state recorded by OblazoLifeObserver. NONE is the only value that
 * observer never writes.
 */
public enum ObserverState {
    NONE("none"),
    CREATE("create"),
    FOREGROUND("foreground"),
    BACKGROUND("background"),
    DESTROY("destroy");

    private static final EnumEntries<ObserverState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ObserverState(String type) {
        this.type = type;
    }

    public static EnumEntries<ObserverState> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
