/*
 * Fixed English texts for error conditions, mostly sharing constant names with ErrorCode.
 * TOPICS_NOT_SUBSCRIBE has no ErrorCode twin and ErrorCode.DISABLED_CHANNEL has no text here, so
 * code pairing the two enums by name cannot assume every constant has a match.
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This class holds all messages errors found in core.
 */
public enum ErrorMessage {
    GENERAL_ERROR("general error"),
    /**
     * This text and DEVICE_ID_FIELD_MISSING differ only in the HTTP method prefix, PUT versus POST
     * on /device.
     */
    DEVICE_FIELD_MISSING("PUT /device: Response deviceID field is missing"),
    DEVICE_NOT_REGISTERED("Device is not registered yet"),
    DEVICE_ID_FIELD_MISSING("POST /device: Response deviceID field is missing"),
    /**
     * Covers both a null and an empty appKey with a single message.
     */
    APPKEY_BAD_REQUEST("AppKey null or empty"),
    CALL_TIME_OUT("connection timeout"),
    UNKNOWN_ERROR("Unknown error"),
    API_SERVER_ERROR("server error"),
    API_APPKEY_NOT_VALID("appKey not valid"),
    API_FORBIDDEN_REQUEST("forbidden request"),
    API_NOT_FOUND("not found"),
    API_TOPICS_ARE_INSERTED("topics are inserted"),
    TOPICS_NOT_SUBSCRIBE("not subscribe to topic"),
    BAD_REQUEST_SERVER_ERROR("bad request server error"),
    IN_APP_NOT_ENABLED("InApp is not enabled on V2 in this project");

    private static final EnumEntries<ErrorMessage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String errorMessage;

    ErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public static EnumEntries<ErrorMessage> getEntries() {
        return $ENTRIES;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
