package com.oblazo.android.hms.models

/**
 * errorId is nullable, but every constant here supplies a number. The 17xx codes share the token,
 * registration and bad request failures.
 */
enum class HMSErrorCode(val errorId: Int?) {
    /**
     * Error code 1000
     * The Push is not initializated yet
     */
    PUSH_INITIALIZATION_ERROR(1000),

    /**
     * Error code 1200
     */
    PUSH_RECEPTION_ERROR(1200),

    /**
     *  Error code 1400
     */
    PUSH_TOPICS_ERROR(1400),

    /**
     * Error code 1500
     */
    PUSH_DEVICE_ERROR(1500),

    /**
     * Error code 1600
     * The event was not sent
     */
    PUSH_EVENT_ERROR(1600),

    /**
     * Error code 1700
     * Token is not available
     */
    PUSH_TOKEN_ERROR(1700),

    /**
     * Error code 1701
     * Error on FCM registration
     */
    PUSH_FCM_REGISTRATION(1701),

    /**
     * Error code 1702
     * Error getting FCM instance
     */
    PUSH_FCM_GET_INSTANCE(1702),

    /**
     * Error code 1704
     * Error http bad request
     */
    PUSH_BAD_REQUEST(1704);

    /** The code's name followed by the text, as the log lines of the HMS module write it. */
    operator fun plus(text: String?): String = toString() + text
}
