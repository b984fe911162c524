/*
 * Gives each push failure kind a numeric id read through getErrorId; InitCallBack forwards that id
 * as the int errorId argument of its hook. ENTRIES is built once from values().
 */
package com.oblazo.android.push.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * enum with Push error code
 */
public enum PushErrorCode {

    PUSH_INITIALIZATION_ERROR(1000),
    PUSH_RECEPTION_ERROR(1200),
    PUSH_TOPICS_ERROR(1400),
    PUSH_DEVICE_ERROR(1500),
    PUSH_EVENT_ERROR(1600),
    PUSH_TOKEN_ERROR(1700),
    PUSH_FCM_REGISTRATION(1701),
    PUSH_FCM_GET_INSTANCE(1702),
    PUSH_BAD_REQUEST(1704),
    PUSH_DISABLED_CHANNEL(4404),
    PUSH_EXTERNAL_APPS(1802);

    private static final EnumEntries<PushErrorCode> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Boxed, and unboxed when passed to an int parameter.
     */
    private final Integer errorId;

    PushErrorCode(Integer id) {
        this.errorId = id;
    }

    public static EnumEntries<PushErrorCode> getEntries() {
        return ENTRIES;
    }

    public final Integer getErrorId() {
        return errorId;
    }
}
