/*
 * Six ways of running work, numbered 1 to 6 in declaration order, so getValue equals ordinal()
 * plus one; nothing checks that a new value is unique.
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExecutorType {
    THREAD(1),
    ASYNC_RUNNABLE(2),
    ASYNC_BACKGROUND(3),
    ASYNC_EXECUTOR(4),
    EXECUTOR_RUNNABLE(5),
    EXECUTOR_THREAD(6);

    private static final EnumEntries<ExecutorType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    
    ExecutorType(int value) {
        this.value = value;
    }

    public static EnumEntries<ExecutorType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

}
