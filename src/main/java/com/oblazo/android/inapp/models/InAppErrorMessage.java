/*
 * Human-readable texts for in-app and popup failures, each constant carrying its message and read
 * through getErrorMessage; getEntries returns the constants as a Kotlin EnumEntries list in
 * declaration order. Most constant names match those of InAppErrorCode, but the no-more-pages
 * entry is INAPP_TOPIC_NO_MORE_PAGES here and INAPP_TOPIC_LIST_NO_MORE_PAGES there, so those two
 * cannot be paired by name.
 */
package com.oblazo.android.inapp.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InAppErrorMessage {
    INAPP_ERROR("inApp error"),
    INAPP_NOT_APPKEY("AppKey was not configurated"),
    INAPP_CONTENT_MESSAGE("InApp error with content"),
    INAPP_TOPIC_EMPTY("There is no inApp topic subscription"),
    INAPP_TOPIC_NO_MORE_PAGES("No more pages for inApp topics"),
    INAPP_CAMPAIGN_NOT_EXIST("Campaign doesn't exist with the code"),


    INAPP_SHOW_INAPP_ERROR("show inApp error"),
    INAPP_POPUP_ERROR("popup error"),
    INAPP_SHOW_POPUP_ERROR("show popup error"),

    INAPP_WAS_EXPIRED("InApp cache has timed out"),
    INAPP_WAS_SHOWN_MANY_TIMES("InApp was shown many times"),
    INAPP_WAS_CLICKED_MANY_TIMES("InApp was clicked many times"),

    INAPP_FORM_TYPE_NOT_CORRECT("Input type is not correct"),
    INAPP_FORM_FIELD_IS_EMPTY("Field is empty"),

    POPUP_WAS_EXPIRED("Popup cache has timed out"),
    POPUP_WAS_SHOWN_MANY_TIMES("Popup was shown many times"),
    POPUP_WAS_CLICKED_MANY_TIMES("Popup was clicked many times"),
    POPUP_DISMISSED_FOREVER("Popup was dismissed forever");

    private final String errorMessage;

    InAppErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the fixed text given to the constant, e.g. POPUP_DISMISSED_FOREVER gives "Popup was
     * dismissed forever".
     */
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public static EnumEntries<InAppErrorMessage> getEntries() {
        return ENTRIES;
    }

    /**
     * Built after the constants during class initialization, so getEntries sees the full list.
     */
    private static final EnumEntries<InAppErrorMessage> ENTRIES = EnumEntriesKt.enumEntries(values());
}
