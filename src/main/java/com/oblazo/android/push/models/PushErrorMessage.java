/*
 * Holds the text for push failures, read through getErrorMessage; InitCallBack forwards it as the
 * errorMessage argument of onErrorInitialized. ENTRIES is the enum entries view built once from
 * values().
 */
package com.oblazo.android.push.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * enum with Push error message
 */
public enum PushErrorMessage {

    PUSH_INITIALIZATION_ERROR("initialization error"),
    PUSH_RECEPTION_ERROR("reception push error"),
    PUSH_TOPICS_ERROR("topics error"),
    PUSH_DEVICE_ERROR("device error"),
    PUSH_EVENT_ERROR("event error"),
    PUSH_TOKEN_ERROR("token error"),
    PUSH_FCM_REGISTRATION("Fetching FCM registration token failed"),
    PUSH_FCM_GET_INSTANCE("get Instance token error"),
    /**
     * One message covers both a missing app key and a missing device id, so the text alone does
     * not tell which was absent.
     */
    PUSH_BAD_REQUEST("AppKey or deviceId null or empty"),
    PUSH_EXTERNAL_APPS("Push notifications permissions are declined");

    private static final EnumEntries<PushErrorMessage> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String errorMessage;

    PushErrorMessage(String message) {
        this.errorMessage = message;
    }

    public static EnumEntries<PushErrorMessage> getEntries() {
        return ENTRIES;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
