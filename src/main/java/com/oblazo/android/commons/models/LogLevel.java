/*
 * Log levels ordered by severity, DEBUG at 1 up to ERROR at 4, so a larger getLevel means a more
 * severe level.
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This class holds all options of to show logs.
 */
public enum LogLevel {
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4);

    private static final EnumEntries<LogLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Integer level;

    LogLevel(Integer level) {
        this.level = level;
    }

    public static EnumEntries<LogLevel> getEntries() {
        return $ENTRIES;
    }

    public final Integer getLevel() {
        return level;
    }
}
