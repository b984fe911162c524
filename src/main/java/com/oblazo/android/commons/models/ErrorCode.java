/*
 * Numeric error ids passed to ErrorUtils.showErrorMessage, as BaseRequest does with
 * GENERAL_ERROR.getErrorId().
 */
package com.oblazo.android.commons.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This class holds all errors codes.
 */
public enum ErrorCode {
    /**
     * Ids are neither sorted nor contiguous: 600 to 606 come first, then values equal to HTTP
     * statuses 500, 401, 403, 404 and 409, then 4800, 4801 and 4404.
     */
    GENERAL_ERROR(600),
    DEVICE_FIELD_MISSING(601),
    DEVICE_NOT_REGISTERED(602),
    DEVICE_ID_FIELD_MISSING(603),
    APPKEY_BAD_REQUEST(604),
    CALL_TIME_OUT(605),
    UNKNOWN_ERROR(606),
    API_SERVER_ERROR(500),
    API_APPKEY_NOT_VALID(401),
    API_FORBIDDEN_REQUEST(403),
    API_NOT_FOUND(404),
    API_TOPICS_ARE_INSERTED(409),
    BAD_REQUEST_SERVER_ERROR(4800),
    IN_APP_NOT_ENABLED(4801),
    DISABLED_CHANNEL(4404);

    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Integer errorId;

    ErrorCode(Integer errorId) {
        this.errorId = errorId;
    }

    public static EnumEntries<ErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final Integer getErrorId() {
        return errorId;
    }
}
