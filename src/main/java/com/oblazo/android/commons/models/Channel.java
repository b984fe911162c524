/*
 * Delivery channels, each mapped by getType to the lowercase text "push", "inapp", "chat" or
 * "none".
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Channel {
    PUSH("push"),
    INAPP("inapp"),
    CHAT("chat"),
    NONE("none");

    private static final EnumEntries<Channel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    Channel(String type) {
        this.type = type;
    }

    public static EnumEntries<Channel> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
